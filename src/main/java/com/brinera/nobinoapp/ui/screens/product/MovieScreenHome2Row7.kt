/*
 * Stores the navigation controller and view model for a home-screen list item and passes them,
 * with 7, to MovieSection each time the item composes.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.viewmodel.MainViewModel

/**
 * Renders this section as a lazy-list item by delegating to MovieSection with the fixed argument
 * 7.
 */
class MovieScreenHome2Row7(
    private val navController: NavHostController,
    private val viewModel: MainViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MovieSection(7, navController, viewModel)
    }
}
