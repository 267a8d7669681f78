/*
 * Shows the home screen's category rows by collecting the view model's section state and mapping
 * each NetworkResult to either a loading indicator or one row per section. Two remembered states,
 * a loading flag and the last successful list, survive recomposition between results.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.ui.component.NobinoSpecialRow
import com.brinera.nobinoapp.util.MovieSectionByTitle
import com.brinera.nobinoapp.viewmodel.HomeViewModel

@Composable
fun  ShowSectionHeader(model: HomeViewModel = hiltViewModel(),navController: NavHostController){
    var isLoading by remember {  mutableStateOf(false)}
    val getCategory = model.movieSectionsByTitle.collectAsState().value
    // Holds the last successful list, so it outlives later Loading or Error results.
    var data by remember { mutableStateOf<List<MovieSectionByTitle>>(emptyList())}

    when(getCategory){
        is NetworkResult.Success ->{
            isLoading = false
            // A Success with null data renders no rows.
            data = getCategory.data?: emptyList()
        }
        is NetworkResult.Error ->{
            // Error leaves data untouched, so rows from an earlier Success stay on screen.
            isLoading = false
        }
        is NetworkResult.Loading ->{
            isLoading = true

        }
    }

    if (isLoading){
        ShowLoading()
    }else{
        // Each section becomes one full-width row, in list order.
        data.forEach {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically){
                // The category title is passed twice, with an empty string between.
                NobinoSpecialRow("${it.movieCat.title}",navController,it.movieCat
                    ,"","${it.movieCat.title}")
            }

        }
   }

}
