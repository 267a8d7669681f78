/*
 * Holds the category list; each entry's id, name, image path and tags may all be null.
 */
package com.brinera.nobinoapp.data.model.prducts

data class ProductCategories(
    val data: List<ProductCategoryData>? = null,
) {
    data class ProductCategoryData(
        val id: Int? = null,
        val name: String? = null,
        val imagePath: String? = null,
        val tags: List<String>? = null,
    )
}
