/*
 * Draws the product page's tab bar and, below it, the body for the selected tab. The selected
 * index and the change callback both come from the caller, which owns tab state and must recompose
 * this section with the new index.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.ui.theme.primaryDark

class ProductTabsSection(
    private val selectedTabIndex: Int,
    private val productDescription: String,
    private val relatedMovies: NetworkResult<MovieResult>,
    private val productId: Int,
    private val navController: NavHostController,
    private val product: ProductModel.MovieInfo,
    private val onTabSelected: (Int) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        // Titles are resolved during composition so they follow the current locale, and their
        // count sets how many tabs appear.
        val tabTitles = listOf(
            stringResource(id = R.string.Description),
            stringResource(id = R.string.RelatedMovies)
        )
        // The red content color applies to the tab row's indicator, while each label's color is
        // chosen separately in TabTitleText.
        TabRow(
            selectedTabIndex = selectedTabIndex,
            backgroundColor = primaryDark,
            contentColor = Color.Red,
            tabs = { TabItems(tabTitles, selectedTabIndex, onTabSelected).Content() }
        )
        // Index 0 shows the description with extras, 1 the related movies and 2 the plain
        // description, and any other index leaves the area below the tabs empty.
        when (selectedTabIndex) {
            0 -> {
                ProductDescriptionWithExtras(product = product, navController = navController)
            }

            1 -> {
                RelatedTab(relatedMovies, productId, navController = navController)
            }

            2 -> {
                ProductDescription(content = productDescription)
            }

        }
    }
}
