/*
 * The kids endpoint returns a list of these, and each one wraps a single image and link in data.
 */
package com.brinera.nobinoapp.data.model.prducts

/**
 * A banner of the kids page; buttonLink is the id of the product it opens.
 */
data class KidsBanner(
    val data: Data? = null,
) {
    data class Data(
        val rightImagePath: String? = null,
        val buttonLink: String? = null,
    )
}
