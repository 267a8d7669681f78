/*
 * Both the list and its entries may be null, so readers must skip missing pictures and missing
 * links.
 */
package com.brinera.nobinoapp.data.model.prducts

/**
 * The picture grid of the kids page; link is the id of the product a picture opens.
 */
data class KidsBannerPics(
    val bannerData: List<BannerData?>? = null,
) {
    data class BannerData(
        val imagePath: String? = null,
        val link: String? = null,
    )
}
