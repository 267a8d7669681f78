/*
 * Shows the home page's sections from MainViewModel and sends product taps to the series or
 * product page by category. It also watches the section title results so it can lay an error over
 * the page.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.screens.product.MovieScreenHome
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.MainViewModel

/**
 * The Home route: the home page of MainViewModel. A row title that comes back as "401" (the
 * session is no longer valid) empties the page and asks to log in again.
 */
@Composable
fun HomeScreen(
    navController: NavHostController,
    dataStoreViewModel: DataStoreViewModel,
    viewModel: MainViewModel = hiltViewModel(),
) {
    val sectionTitles by viewModel.sectionTitles.collectAsState()
    Box {
        // Asks for sections 1 to 9. The tapped product id is passed to withArgs as it arrives.
        MovieScreenHome(viewModel, navController, (1..9).toList()) { productId, category ->
            val route = if (category == "SERIES") Screen.SeriesDetailScreen else Screen.ProductDetails
            navController.navigate(route.withArgs(productId))
        }
        // One 401 among all the titles is enough, and the error is drawn on top of the sections,
        // since later Box children draw above earlier ones.
        if (sectionTitles.values.any { it.code == 401 }) ShowError(401)
    }
}
