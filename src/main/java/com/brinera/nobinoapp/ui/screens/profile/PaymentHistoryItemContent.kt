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
    // Throws if this slot is still an unloaded placeholder, which paging returns as null.
    val payment = paymentData[index]!!
    PaymentHistory(payment = payment)
}
