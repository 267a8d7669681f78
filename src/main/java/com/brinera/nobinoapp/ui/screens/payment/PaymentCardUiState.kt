/*
 * Immutable snapshot of the payment card screen: plan, price, VAT and total, request progress,
 * error and discount code.
 */
package com.brinera.nobinoapp.ui.screens.payment

import com.brinera.nobinoapp.data.model.profile.DiscountStatus

/**
 * All fields have defaults, so the no-argument form gives an idle, empty state.
 */
data class PaymentCardUiState(
    val planName: String? = null,
    val isNetworkCallSuccessful: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val imagePath: String = "",
    val subscriptionType: String = "",
    val price: String = "",
    val vat: String = "",
    val totalPrice: String = "",
    val discountCode: String = "",
    val discountStatus: DiscountStatus = DiscountStatus.IDLE,
    val planId: String = ""
)
