/*
 * Draws one row of a paged payment table for a lazy list. The row holds four equal-width cells for
 * description, price, status and creation time, split by thin vertical dividers. A gray horizontal
 * divider follows every row except the last one. Nothing is drawn for an index whose payment is
 * not loaded yet.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.brinera.nobinoapp.data.model.payment.PaymentHistory.PaymentHistoryData.Payment
import com.brinera.nobinoapp.ui.theme.ageSelectedButton
import com.brinera.nobinoapp.ui.theme.tablecell

@Composable
fun LazyItemScope.UserTableRow(
    index: Int,
    lazyPagingItems: LazyPagingItems<Payment>
) {
    // Reading an index of the paging items can make the pager load more pages; a slot that has not
    // arrived yet comes back as null.
    val payment = lazyPagingItems[index]
    payment?.let {
        // The first 8dp of padding, applied before the background, leaves an uncoloured margin
        // outside the band; the second 8dp insets the cells inside the colour.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp) // Add some horizontal padding
                .background(MaterialTheme.colorScheme.ageSelectedButton) // Optional: Add a background
                .padding(horizontal = 8.dp)
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A payment with no description shows the fixed fallback text instead of an empty
            // cell.
            TableCell(
                text =  payment.description ?: "NOT SUCCESS",
                modifier = Modifier
                    .weight(1f)
                    .height(height = 50.dp)
            )

            // The 70dp dividers are taller than the 50dp cells, so they set the row height, and
            // the cells sit centred within it.
            VerticalDivider(
                modifier = Modifier
                    .height(70.dp), // Set a fixed height
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.tablecell
            )

            TableCell(
                text = payment.price.toString(),
                modifier = Modifier
                    .weight(1f)
                    .height(height = 50.dp)
                    .align(Alignment.CenterVertically),
            )

            VerticalDivider(
                modifier = Modifier
                    .height(70.dp), // Set a fixed height
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.tablecell
            )

            TableCell(
                text = payment.status.toString(),
                modifier = Modifier
                    .weight(1f)
                    .height(height = 50.dp),
            )

            VerticalDivider(
                modifier = Modifier
                    .height(70.dp), // Set a fixed height
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.tablecell
            )

            // The timestamp is shown as its plain toString form, with no date formatting.
            TableCell(
                text = "${payment.createdAt.toString()}",
                modifier = Modifier
                    .weight(1f)
                    .height(height = 50.dp)
            )
        }
        // Divider only between items, not after the last one
        if (index < lazyPagingItems.itemCount - 1) {
            // With itemCount 5, indexes 0 to 3 draw this divider and index 4, the last, does not.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 8.dp),
                thickness = 2.dp,
                color = Color.Gray
            )
        }
    }
}
