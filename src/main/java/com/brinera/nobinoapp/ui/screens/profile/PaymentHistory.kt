/*
 * Shows the account's payment history. On first composition the page asks the view model to start
 * the history load. It then collects the paging flow with collectAsLazyPagingItems and lays out a
 * title, a four-column header, and a LazyColumn with one UserTableRow per index. A separate card
 * composable renders a single payment on its own.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.payment.PaymentHistory.PaymentHistoryData.Payment
import com.brinera.nobinoapp.ui.theme.nobinoLarge
import com.brinera.nobinoapp.viewmodel.ProfileViewModel
import com.brinera.nobinoapp.viewmodel.getPaymentHistory

/**
 * The PaymentHistory route: the account's payments as a table, loaded page by page as it scrolls.
 */
@Composable
fun PaymentHistoryPage(navController: NavHostController, viewModel: ProfileViewModel = hiltViewModel()) {
    // Keyed on Unit, so the load request runs once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { getPaymentHistory(viewModel) }
    val payments = viewModel.paymentHistoryData.collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize().padding(vertical = 16.dp)) {
        Text(stringResource(R.string.payment_history), Modifier.padding(16.dp), style = MaterialTheme.typography.nobinoLarge)
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // Each header cell gets weight 1f, so the four titles split the row evenly, a quarter
            // of the width each.
            listOf("شرح", "مبلغ", "وضعیت", "تاریخ").forEach { TableCell(it, Modifier.weight(1f)) }
        }
        LazyColumn {
            // The count comes from the paging items, so it grows as further pages are loaded and
            // the list gains rows.
            items(payments.itemCount) { index -> UserTableRow(index, payments) }
        }
    }
}

@Composable
fun TableCell(text: String, modifier: Modifier) {
    // The caller's modifier goes first, so the Row weight it carries is kept, and padding and
    // wrapping are added after it.
    Text(text, modifier.padding(4.dp).wrapContentHeight(), textAlign = TextAlign.Center)
}

/** One payment as a card. */
@Composable
fun PaymentHistory(payment: Payment) {
    Card(Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(payment.description.orEmpty())
            // Price, status and date go into one line through string templates as they are, with
            // no currency or digit formatting.
            Text("${payment.price} · ${payment.status} · ${payment.createdAt}")
        }
    }
}
