/*
 * Lists the two product kinds; each constant's displayName equals its own name.
 */
package com.brinera.nobinoapp.data.model

/**
 * The product kinds the backend filters by; displayName is the value it expects.
 */
enum class Category(val displayName: String) {
    MOVIE("MOVIE"),
    SERIES("SERIES"),
}
