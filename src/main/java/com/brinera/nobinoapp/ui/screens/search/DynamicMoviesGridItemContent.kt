/*
 * Draws one cell of a paged product grid, picking the card from the item's category string and
 * forwarding clicks to onMovieClick. "SERIES" gets an InfoCard; "MOVIES" and every other value,
 * null included, get a MovieCard. If the item at index is null, nothing is drawn.
 */
package com.brinera.nobinoapp.ui.screens.search

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.ui.screens.product.InfoCard
import com.brinera.nobinoapp.ui.screens.product.MovieCard

internal class DynamicMoviesGridItemContent(
    private val products: LazyPagingItems<MovieResult.DataMovie.Item>,
    private val onMovieClick: (MovieResult.DataMovie.Item) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // Holds the whole item, not its category. It is null while that position is unloaded, so
        // the else branch runs and its let draws nothing.
        val category = products[index]

        when(category?.category){
            "MOVIES" ->{
                products[index]?.let {
                    // The click handler reads products[index] again when tapped, so it passes
                    // whatever item sits at that position then.
                    MovieCard(movie = it, onClick = {
                        products[index]?.let{
                            onMovieClick(it)
                        }
                        Log.d("category clicked..", products[index]?.name.toString())

                    })
                    Log.d("category", "Movies")
                }
            }
            "SERIES" -> {
                products[index]?.let{
                    InfoCard(
                        movie = it,
                        onClick = {

                            products[index]?.let{
                                onMovieClick(it)
                            }

                        }
                    )
                    Log.d("category", "Movies")
                }
            }
            else ->{
                // Catches any other category string and a null category, both shown as a
                // MovieCard.
                products[index]?.let {
                    MovieCard(movie = it, onClick = {
                        products[index]?.let{
                            onMovieClick(it)
                        }
                    })
                    Log.d("category", "others")
                }

            }
        }


    }
}
