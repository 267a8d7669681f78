/*
 * Wraps one page of a product list that several endpoints return: the items, the page size and the
 * total count, all nullable. A single item type describes films, series, seasons and episodes, so
 * category is what tells them apart. Items and their images may themselves be null, and
 * ProductModel reuses the nested Image type for its pictures.
 */
package com.brinera.nobinoapp.data.model.prducts

/**
 * One page of products (films, series, seasons or episodes) as the backend lists them.
 */
data class MovieResult(
    val movieInfo: DataMovie? = null,
) {
    data class DataMovie(
        val items: List<Item?>? = null,
        val size: Int? = null,
        val total: Int? = null,
    ) {
        data class Item(
            val id: Int? = null,
            val name: String? = null,
            val translatedName: String? = null,
            /** "MOVIE", "SERIES", "SEASON" or "EPISODE". */
            val category: String? = null,
            val images: List<Image?>? = null,
            val price: Int? = null,
            val tags: List<String?>? = null,
            val shortDescription: String? = null,
            val description: String? = null,
            val imdbRating: Double? = null,
            val logo: String? = null,
        ) {
            /** imageType is e.g. "POSTER" or "HORIZONTAL"; src is the image's path. */
            data class Image(
                val imageType: String? = null,
                val src: String? = null,
            )
        }
    }
}
