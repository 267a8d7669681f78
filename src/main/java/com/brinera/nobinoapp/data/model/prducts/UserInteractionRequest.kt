package com.brinera.nobinoapp.data.model.prducts

/** A like or dislike of a product: interactionType is "LIKE" or "DISLIKE". */
data class UserInteractionRequest(
    val productId: Int,
    val interactionType: String,
)
