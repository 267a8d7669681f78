/*
 * Every field is nullable and defaults to null, so the banner can be built empty.
 */
package com.brinera.nobinoapp.data.model.prducts

/**
 * A wide banner placed between the home rows.
 */
data class Delimiter(
    val imageData: ImageData? = null,
) {
    data class ImageData(
        val rightImagePath: String? = null,
        val buttonLink: String? = null,
    )
}
