package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.brinera.nobinoapp.data.model.payment.PaymentHistory.PaymentHistoryData.Payment

@Composable
fun LazyItemScope.PaymentHistoryItemContent(
    index: Int,
    paymentData: LazyPagingItems<Payment>
) {
    // A slot paging has not loaded yet is null and draws nothing.
    val payment = paymentData[index] ?: return
    PaymentHistory(payment = payment)
}
