/*
 * A click handler that, when called, sends the held controller to the route Screen.Actors.withArgs
 * builds from the director's id, so it can serve directly as onClick.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.navigation.Screen

internal class DirectorNavigation(
    private val navController: NavHostController,
    private val director: ProductModel.MovieInfo.Director,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Actors.withArgs(director.id))
    }
}
