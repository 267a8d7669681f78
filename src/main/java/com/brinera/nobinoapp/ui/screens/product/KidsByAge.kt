/*
 * Shows one kids age group as a paged two-column grid of titles and opens the matching detail
 * screen on click. KidsByAgeScreen reads the route arguments and passes them to KidsAgeSection.
 * KidsAgeSection gets a Hilt-scoped KidsSectionViewModel, sends the age codes into it as the
 * category filter and collects its paged flow. The collected LazyPagingItems go to
 * ShowAgeSectionData, which picks a card for each item by its category and reports clicks back to
 * the caller.
 */
package com.brinera.nobinoapp.ui.screens.product

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.component.NobinoSpecialRowWithText
import com.brinera.nobinoapp.ui.theme.kidsPageColor
import com.brinera.nobinoapp.viewmodel.KidsSectionViewModel

/**
 * The KidsByAge/{ageRange}/{age} route: ageRange is the comma-joined list of age codes.
 */
@Composable
fun KidsByAgeScreen(navController: NavHostController, entry: NavBackStackEntry) {
    // A path value such as "3,7" becomes ["3","7"], while the age code is passed on as it is.
    val ageRange = entry.arguments?.getString("ageRange").orEmpty().split(",")
    KidsAgeSection(navController, ageRange, entry.arguments?.getString("age").orEmpty())
}

/**
 * Layers a loading spinner, a header row and the grid in one Box, and turns clicks into navigation
 * based on the item's category.
 */
@Composable
fun KidsAgeSection(navController: NavHostController, ageRange: List<String>, age: String) {
    // Hilt scopes the view model to the current back stack entry, so the filters set below outlive
    // recomposition.
    val viewModel: KidsSectionViewModel = hiltViewModel()
    val data = viewModel.kidsProductFlow.collectAsLazyPagingItems()

    // Only the first or refreshed load counts here; loading of later pages is checked inside the
    // grid.
    val isLoading = data.loadState.refresh is LoadState.Loading
    Log.d("KidsAgeSection",ageRange.toString())

    // Keyed on the joined age range so filters reload only when the range changes
    LaunchedEffect(ageRange.joinToString(",")) {
        // The age codes are sent as the category, and the tag is fixed, so every age section
        // shares the same tag filter.
        viewModel.updateFilters(
            tag = "46afb95f-b982-4042-a9aa-f6991c37ff25",
            age = listOf(""),
            category = ageRange
        )
    }

    // Maps the age code to a fixed header label; any code other than 1, 2 or 3 gives an empty
    // label.
    val sectionName = when (age) {
        "1" -> "کودکان 3-10 سال"
        "2"-> "کودکان 10-15 سال"
        "3" -> "کودکان 15 سال به بالا"
        else -> ""
    }


    // Box stacks its children instead of placing them one after another, so the header and grid
    // overlap, and the grid relies on its own top padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.kidsPageColor)
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {

        // Shown only while the refresh load runs, centred above the other children.
        if (isLoading) {
            CircularProgressIndicator(color = Color.Red)
        }


        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            NobinoSpecialRowWithText(text = sectionName, navController =navController )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The category is compared as a string, so a null category becomes "null" and, like any
        // value other than SERIES or MOVIE, opens no screen.
        ShowAgeSectionData(data,
            onMovieClick = { item ->
                Log.d("category", "Clicked movie: ${item.name}")
                val movieId = item.id

                Log.d("category", "Clicked movie: $movieId")

                if ("${item.category}" == "SERIES") {
                    Log.d("Catis", "cat is .... ${item.category}")
                    // A series opens the series detail route with the item id as its only
                    // argument.
                    navController.navigate(Screen.SeriesDetailScreen.withArgs("$movieId"))
                }

                else if ("${item.category}" == "MOVIE"){
                    Log.d("Catis", "cat is .... MOVIE Or Other")
                    Log.d("Catis", "cat is .... ${item.category}")
                    Log.d("Catis", "cat is .... MovieId${movieId}")
                    // A movie opens the product details route, using the same id argument.
                    navController.navigate(Screen.ProductDetails.withArgs("$movieId"))
                }
            }

        )

    }
}




/**
 * Renders the paged items in two fixed columns and leaves what a click does to the caller.
 */
@Composable
fun ShowAgeSectionData(
    data: LazyPagingItems<MovieResult.DataMovie.Item>,
    modifier: Modifier = Modifier,
    onMovieClick: (MovieResult.DataMovie.Item) -> Unit
) {

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxSize().padding(top = 32.dp),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each key comes from the item's id, asserted non-null, so each cell stays tied to its
        // title while pages load.
        items(
            count = data.itemCount,
            key = data.itemKey { it.id!! }
        ) { index ->
            val item = data[index]
            // Reading data[index] lets the paging library fetch more pages as the grid scrolls; a
            // null placeholder falls into the else branch and draws nothing.
            when(item?.category){
                "MOVIE" ->{
                    // The click lambda reads data[index] again when tapped, so it acts on whatever
                    // item is at that index at that moment.
                    data[index]?.let { MovieCard(movie = it, onClick = {data[index]?.let { it1 ->
                        onMovieClick(
                            it1
                        ) }}) }
                }
                "SERIES" ->{
                    // Series use InfoCard; movies and any other category use MovieCard.
                    data[index]?.let { InfoCard(movie = it, onClick = {data[index]?.let { it1 ->
                        onMovieClick(
                            it1
                        ) }})
                    Log.d("category", "Movies")
                    Log.d("category", "Movies")
                    }
                }
                else -> {
                    data[index]?.let { MovieCard(movie = it, onClick = {data[index]?.let { it1 ->
                        onMovieClick(
                            it1
                        ) }})
                    Log.d("category", "others")
                    }
                }

            }

        }



        // Adds a row spanning both columns while the next page is loading.
        if (data.loadState.append is LoadState.Loading) {
            item(span = { GridItemSpan(maxLineSpan) }) {
            }
        }
    }
}
