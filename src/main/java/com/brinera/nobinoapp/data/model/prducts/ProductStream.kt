package com.brinera.nobinoapp.data.model.prducts

/** Where the player streams a product from. */
data class ProductStream(
    val streamUrls: List<String>? = null,
)
