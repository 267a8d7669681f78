/*
 * Nests the favourites answer. Every level may be null, and each item lists its images as type and
 * source pairs, in the same shape as the product lists' images.
 */
package com.brinera.nobinoapp.data.model.favorit

/** One page of the account's favourites; total counts them all. */
data class Favorite(
    val data: FavoriteData?,
) {
    data class FavoriteData(
        val items: List<Item>?,
        val total: Int?,
    ) {
        data class Item(
            val id: Int?,
            val name: String?,
            val category: String?,
            val shortDescription: String?,
            val images: List<Image>?,
        )

        data class Image(
            val imageType: String?,
            val src: String?,
        )
    }
}
