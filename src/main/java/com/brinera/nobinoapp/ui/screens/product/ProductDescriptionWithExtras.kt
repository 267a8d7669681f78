/*
 * Lays out a product's description tab in a padded column. It shows the HTML description, then an
 * actors heading, then two horizontal rows built from the product's actors and directors lists.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.ui.component.HtmlText

/**
 * The description tab: the product's description, then a row of its actors and a row of its
 * directors, each opening that person's page.
 */
@Composable
fun ProductDescriptionWithExtras(product: ProductModel.MovieInfo, navController: NavHostController) {
    // Null lists become empty, so a missing cast leaves its row with no items instead of failing.
    val actors = product.actors.orEmpty()
    val directors = product.directors.orEmpty()
    Column(Modifier.padding(8.dp)) {
        ProductDescription(content = product.description.orEmpty())
        Text(stringResource(R.string.Actors), color = Color.White, modifier = Modifier.padding(8.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Items are addressed by index only; each cell receives the whole list and its index
            // and looks up its own entry.
            items(actors.size) { index -> ProductDescriptionActorItem(actors, index, navController) }
        }
        LazyRow(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(directors.size) { index -> DirectorItemContentImpl(directors, navController, index) }
        }
    }
}

@Composable
fun ProductDescription(content: String) {
    // A null description arrives here as an empty string and is rendered as HTML in white.
    HtmlText(text = content, modifier = Modifier.padding(8.dp), textColor = Color.White)
}
