/*
 * bannerData and each imagePath are required, while product and its id may both be absent.
 */
package com.brinera.nobinoapp.data.model.prducts

data class SpecialBanner(
    val bannerData: List<BannerData>,
) {
    data class BannerData(
        val imagePath: String,
        val product: Product? = null,
    ) {
        data class Product(val id: Int? = null)
    }
}
