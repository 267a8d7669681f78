/*
 * Draws a discount label inside a caller's Row: the bold 12sp percentage text, then an icon. The
 * class keeps the percentage, and its RowScope invoke emits both children in that order.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.brinera.nobinoapp.R

private class SubscriptionDiscountBadge(
    private val discountPercentage: Int?
) {
    @Composable
    fun RowScope.invoke() {
        // A null percentage renders as "٪null".
        Text(
            text = "٪$discountPercentage",
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )

        // The icon is emitted after the text, so it sits on the text's end side within the Row.
        Icon(
            painterResource(R.drawable.mobile_icon),
            contentDescription = ""
        )
    }
}
