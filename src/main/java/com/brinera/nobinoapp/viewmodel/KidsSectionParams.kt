/*
 * Holds a tag plus category and age lists, all empty by default.
 */
package com.brinera.nobinoapp.viewmodel

data class KidsSectionParams(
    val tag: String = "",
    val category: List<String> = emptyList(),
    val age: List<String> = emptyList()
)
