/*
 * Draws the entry at an index as a MovieScreenSection, handing it the shared view model,
 * navigation controller and layout id.
 */
package com.brinera.nobinoapp.ui.screens.movie

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.viewmodel.ProductsViewModel

class SectionListScreenItemsContent(
    private val items: List<Any?>,
    private val viewModel: ProductsViewModel,
    private val navController: NavHostController,
    private val screenLayoutId: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An element that is not a MovieScreenSection throws ClassCastException; scope is never
        // read.
        MovieScreenSectionItem(items[index] as MovieScreenSection, viewModel, navController, screenLayoutId)
    }
}
