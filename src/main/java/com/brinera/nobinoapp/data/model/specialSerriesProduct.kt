/*
 * One product's image path and id, with a title defaulting to empty.
 */
package com.brinera.nobinoapp.data.model

data class specialSerriesProduct(
    val productImagesPath:String,
    val productId:String,
    val productTitle:String=""
)
