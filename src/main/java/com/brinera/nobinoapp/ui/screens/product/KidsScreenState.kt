/*
 * Kids screen state: product category and id, plus loading and error flags.
 */
package com.brinera.nobinoapp.ui.screens.product

data class KidsScreenState(
    val productCategory: String,
    val productId: Int,
    val isLoading: Boolean = false,
    val error: String? = null
)
