/*
 * Wraps the detail answer for one product, where every MovieInfo field is nullable. Tag, Actor and
 * Director, by contrast, require every field except the image paths. images reuses MovieResult's
 * image type, so list and detail screens read pictures the same way. Actor also serves as the
 * answer of the person endpoint.
 */
package com.brinera.nobinoapp.data.model.prducts

/**
 * The details of one film, series, season or episode, as the detail screens, the banner and the
 * player read them.
 */
data class ProductModel(
    val movieInfo: MovieInfo? = null,
) {
    data class MovieInfo(
        val id: Int? = null,
        val name: String? = null,
        val translatedName: String? = null,
        /** "MOVIE", "SERIES", "SEASON" or "EPISODE". */
        val category: String? = null,
        val description: String? = null,
        val images: List<MovieResult.DataMovie.Item.Image?>? = null,
        val imdbRating: Double? = null,
        /** The minimum age the product is approved for. */
        val approval: Int? = null,
        /** 0..100. */
        val popularityRate: Int? = null,
        val videoUrl: String? = null,
        val tags: List<Tag>? = null,
        val actors: List<Actor>? = null,
        val directors: List<Director>? = null,
        /** The signed-in account's reaction: "LIKE", "DISLIKE" or null. */
        val userInteraction: String? = null,
    ) {
        /** A tag of the product; invisible tags (section tags such as top10) are not shown as chips. */
        data class Tag(val id: String, val name: String, val invisible: Boolean)

        data class Actor(val id: Int, val name: String, val imagePath: String?)

        data class Director(val id: Int, val name: String, val imagePath: String?)
    }
}
