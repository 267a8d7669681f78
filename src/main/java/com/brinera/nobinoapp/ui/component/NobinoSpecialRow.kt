/*
 * Draws section headers whose "show more" button opens the Product route, with the section's tags,
 * kind and title as path arguments. NobinoSpecialRow reads the tags from a category object and
 * delegates to NobinoSpecialRowByTags, which lays out the title and the button.
 */
package com.brinera.nobinoapp.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.theme.nobinoVazir_14

/**
 * A home row's title with "show more", which lists the products of the row's tags; [data] is the
 * kind of product listed ("" for all).
 */
@Composable
fun NobinoSpecialRow(text: String, navController: NavHostController, movieCat: MovieCat.MovieCatData, data: String, title: String) {
    // A null tag list and null tags are dropped, so a category without tags still draws the row
    // and navigates with an empty tags segment. text becomes the row's title.
    NobinoSpecialRowByTags(text, navController, movieCat.tags.orEmpty().filterNotNull(), data)
}

/**
 * A section's title with "show more", which lists the products of its [tags] of the kind
 * [screenLayoutId] ("MOVIE" or "SERIES") under [title].
 */
@Composable
fun NobinoSpecialRowByTags(
    title: String,
    navController: NavHostController,
    tags: List<String>,
    screenLayoutId: String,
) {
    // SpaceBetween puts the title at the start and the button at the end, inside 8 dp of side
    // padding.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = Color.White, style = MaterialTheme.typography.nobinoVazir_14)
        // The tags are joined with commas into one segment. For example, ["a", "b"] with "MOVIE"
        // and the title "New" navigates to "Product/a,b/MOVIE/New". An empty screenLayoutId leaves
        // an empty segment: "Product/a,b//New".
        TextButton(onClick = {
            navController.navigate(Screen.Product.withArgs(tags.joinToString(","), screenLayoutId, title))
        }) {
            Text(text = stringResource(R.string.Show_More), color = Color.White)
        }
    }
}
