/*
 * Unlike most models here, each section's id, title, tags and name are non-null; only the list
 * itself may be missing.
 */
package com.brinera.nobinoapp.data.model.prducts

/**
 * The sections of a screen layout (e.g. 31 for films): each shows the products of its tags.
 */
data class Section(
    val sectionData: List<Data>? = null,
) {
    data class Data(
        val id: Int,
        val title: String,
        val tags: List<String>,
        val name: String,
    )
}
