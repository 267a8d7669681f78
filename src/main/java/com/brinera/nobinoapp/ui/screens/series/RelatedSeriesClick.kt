/*
 * A click callback for a related series card that opens the series detail screen for that card's
 * item, using the shared series navigation options.
 */
package com.brinera.nobinoapp.ui.screens.series

import android.util.Log
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.navigation.Screen

internal class RelatedSeriesClick(
    private val navController: NavHostController,
    private val movie: MovieResult.DataMovie.Item
) : () -> Unit {
    override fun invoke() {
        Log.d("related1", "related tab id.....")
        // The numeric id is passed as a string route argument. SeriesNavOptions pops back to the
        // series route before the detail screen is pushed.
        navController.navigate(
            route = Screen.SeriesDetailScreen.withArgs(movie.id.toString()),
            navOptions = navOptions(SeriesNavOptions)
        )

    }
}
