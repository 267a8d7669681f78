/*
 * Wraps navigation to the product details screen, with the movie's id as a string route argument,
 * in a no-argument callable usable as an onClick handler.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.navigation.Screen

class OpenMovieDetails(
    private val navController: NavHostController,
    private val movie: MovieResult.DataMovie.Item
) : () -> Unit {
    override fun invoke() {
        navigateToDetails()
    }

    private fun navigateToDetails() {
        navController.navigate(
            Screen.ProductDetails.withArgs(movie.id.toString())
        )
    }
}
