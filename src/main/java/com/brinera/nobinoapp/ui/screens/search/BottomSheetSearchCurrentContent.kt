package com.brinera.nobinoapp.ui.screens.search

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.viewmodel.SearchViewModel

@Composable
private fun BottomSheetSearchCurrentContent(movies:  LazyPagingItems<MovieResult.DataMovie.Item>,
                                            searchViewModel: SearchViewModel,
                                            searchText: State<String>,
                                            appliedFilters: MutableState<List<Filter>>,
                                            isParentSheetVisible: MutableState<Boolean>,
                                            searchQuery: MutableState<String>,
                                            selectedGenreIds: MutableState<Set<String>>,) {

    // Runs on every recomposition, so the count is logged again whenever the paging data changes.
    Log.d("saerch","Composite "+movies.itemCount)
    // The badge shows how many filters are applied. The filter icon only reopens the parent sheet
    // and changes no filter. Genre ids are passed as one comma-joined string, in set iteration
    // order.
    SearchBarWithBadge1(
        query = searchText.value,
        filterCount = appliedFilters.value.size,
        onFilterClick = { isParentSheetVisible.value = true },
        onSuggestionClick = { selectedMovie ->
            searchQuery.value = selectedMovie.name.toString()
        },
        searchViewModel = searchViewModel,
        selectedMovie=selectedGenreIds.value.joinToString(","),
    )

}
