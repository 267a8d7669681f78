/*
 * The same request body without a discount field, reusing PaymentRequest.Plan so the plan JSON has
 * the same shape.
 */
package com.brinera.nobinoapp.data.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentRequestWithoutDiscount(
    @SerializedName("initiator") val initiator: String = "ANDROID",
    @SerializedName("plan") val plan: PaymentRequest.Plan?
)
