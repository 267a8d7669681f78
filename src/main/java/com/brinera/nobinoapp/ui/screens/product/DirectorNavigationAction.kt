package com.brinera.nobinoapp.ui.screens.product

import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.navigation.Screen

// Directors are shown on the same person screen as actors
internal class DirectorNavigationAction(
    private val navController: NavHostController,
    private val director: ProductModel.MovieInfo.Director
) : () -> Unit {
    /**
     * Passes director.id to the Actors route, so that screen receives a director id.
     */
    override fun invoke() {
        navController.navigate(Screen.Actors.withArgs(director.id))
    }
}
