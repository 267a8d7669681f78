/*
 * Immutable holder for a single image URL, with value-based equality.
 */
package com.brinera.nobinoapp.ui.screens.home

data class YourImageData(val imageUrl: String)
