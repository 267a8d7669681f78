/*
 * Invoked as a no-argument click handler, this opens the person screen for one actor, passing the
 * actor's id as the route argument.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.navigation.Screen

private class ActorNavigationAction(
    private val navController: NavHostController,
    private val actor: ProductModel.MovieInfo.Actor
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Actors.withArgs(actor.id))
    }
}
