/*
 * Nests the plan list, whose entries may themselves be null, as may every price field. By the
 * definitions above, a totalAmount of 100000 with a discountAmount of 20000 gives an amount of
 * 80000, before VAT.
 */
package com.brinera.nobinoapp.data.model.plans

/**
 * The subscription plans. Amounts are in Rial: totalAmount is the list price, discountAmount what
 * the discount takes off, amount what is paid before VAT.
 */
data class Plans(
    val data: List<SubData?>?,
) {
    data class SubData(
        val id: Int?,
        val name: String?,
        val description: String?,
        val logo: String?,
        val price: Price?,
    )

    data class Price(
        val amount: Int?,
        val discountAmount: Int?,
        val totalAmount: Int?,
        val vat: Int?,
        val discount: Discount?,
    )

    data class Discount(
        val code: String?,
        val value: Double?,
    )
}
