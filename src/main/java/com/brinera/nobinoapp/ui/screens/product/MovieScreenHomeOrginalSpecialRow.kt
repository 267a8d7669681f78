/*
 * Draws a special series banner row as a lazy list item and opens the product details screen for
 * the product that is picked.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.data.model.specialSerriesBanner
import com.brinera.nobinoapp.navigation.Screen

class MovieScreenHomeOrginalSpecialRow(
    private val banner: specialSerriesBanner,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The picked product id is turned into a string route argument through
        // Screen.ProductDetails.withArgs.
        SpecialRow(banner) { productId ->
            navController.navigate(Screen.ProductDetails.withArgs(productId.toString()))
        }
    }
}
