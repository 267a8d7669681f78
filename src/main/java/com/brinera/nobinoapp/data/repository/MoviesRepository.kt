/*
 * Declares an injectable repository that holds a ProductsInterface and defines no members of its
 * own.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.remote.ProductsInterface
import javax.inject.Inject

class MoviesRepository @Inject constructor(
    private val api: ProductsInterface
)
