/*
 * Holds a product list, a main image path and a separate image count.
 */
package com.brinera.nobinoapp.data.model

data class specialSerriesBanner(
    val products: List<specialSerriesProduct>,
    val mainBannerImagePath:String,
    val numberOfImages:Int
)
