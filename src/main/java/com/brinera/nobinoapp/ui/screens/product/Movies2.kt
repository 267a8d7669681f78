/*
 * Compose screens that show movie data from HomeViewModel. MovieScreen2 starts a fetch for the
 * given tag IDs and reads the view model's loading flag and display data. It shows a centered
 * spinner while loading, logs the first entry's movie count once data arrives, and shows a
 * centered message when the data is null or empty. MovieItemsLazyColumn2 lists item names lazily.
 */
package com.brinera.nobinoapp.ui.screens.product

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.viewmodel.HomeViewModel

@Composable
fun MovieScreen2(
    model: HomeViewModel = hiltViewModel(),
    tagIds: List<Int> // The tag IDs you want to fetch
) {

    val isLoading by model.isLoading.collectAsState()
    val movieDisplayData1 = model.movieDisplayData.collectAsState()

    var products by remember { mutableStateOf<List<MovieResult.DataMovie.Item>>(emptyList()) }

    // Keyed on tagIds, so the fetch reruns only when the list changes, not on every recomposition.
    LaunchedEffect(tagIds) {
        model.fetchMovieDisplayData(tagIds)
    }

    // Handle loading state
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        val data = movieDisplayData1.value

        if (!data.isNullOrEmpty()) {
            // Only the first entry is inspected: with entries holding 3 and 5 items, this logs
            // size3.
            Log.d("test1","size"+data[0].movieItems.size)
        } else {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = "No movie data available")
            }
        }
    }
}


@Composable
fun test2(
    model: HomeViewModel = hiltViewModel()
) {
}




@Composable
fun MovieItem2(
    test:String
) {
    Text(test)
}

@Composable
fun MovieItemsLazyColumn2(data1: List<MovieResult.DataMovie.Item?>) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        Log.d("test1","size"+data1.size)
        items(data1.size) { index ->
            val item = data1[index]
            // A null entry or name shows the text null, because Kotlin's toString on a null
            // receiver returns that string.
            Text(item?.name.toString())  // Display the name
        }
    }
}
