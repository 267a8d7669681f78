/*
 * Nests the payment history page. The list, the total and every payment field may be null, so
 * readers must supply their own defaults. url is the only field with a default, so payments built
 * in code may leave it out.
 */
package com.brinera.nobinoapp.data.model.payment

/** One page of the account's payments, newest first; total counts them all. */
data class PaymentHistory(
    val data: PaymentHistoryData?,
) {
    data class PaymentHistoryData(
        val payments: List<Payment>?,
        val total: Int?,
    ) {
        /** status is PAID or UNPAID; price is in Rial; url is the gateway page a new payment is paid at. */
        data class Payment(
            val id: String?,
            val planId: Int?,
            val description: String?,
            val price: Int?,
            val status: String?,
            val createdAt: String?,
            val url: String? = null,
        )
    }
}
