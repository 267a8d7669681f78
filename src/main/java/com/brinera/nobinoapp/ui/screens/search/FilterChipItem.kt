/*
 * Renders one entry of an applied-filter list as a removable chip, and undoes that filter when the
 * chip is removed. The caller owns the five per-type selection sets and the applied list as
 * MutableState. On removal, the handler clears the matching checkbox in FilterViewModel, replaces
 * the matching set with a copy that lacks the id, drops the filter from the applied list, and then
 * rebuilds the SearchViewModel query from all five sets. The sets must be updated before the query
 * is built, because the query reads their new values.
 */
package com.brinera.nobinoapp.ui.screens.search

import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.ui.screens.demo.FilterChip
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import com.brinera.nobinoapp.viewmodel.SearchViewModel

/**
 * Shows one applied filter as a chip. Removing it unchecks its checkbox, drops its id from the
 * matching selection set, removes the chip and searches again with the remaining selections.
 */
@Composable
fun LazyItemScope.FilterChipItem(
    items: List<Filter>,
    index: Int,
    filterViewModel: FilterViewModel,
    searchViewModel: SearchViewModel,
    selectedGenreIds: MutableState<Set<String>>,
    selectedCountryIds: MutableState<Set<String>>,
    selectedActorsIds: MutableState<Set<String>>,
    selectedAudioIds: MutableState<Set<String>>,
    selectedSubtitleIds: MutableState<Set<String>>,
    appliedFilters: MutableState<List<Filter>>
) {
    // Throws if index is outside items, so the caller must pass an index that is valid for this
    // list.
    val filter = items[index]
    // The handler is cached per filter and view models only; the selection states are read through
    // value when it runs, so it still sees their current contents.
    FilterChip(
        text = filter.filterName,
        onRemove = remember(filter, filterViewModel, searchViewModel) {
            {
                when (filter.filterType) {
                    // Genre clears the checkbox by filterId but removes filterTagid from the set;
                    // for example, a set {"a","b"} with filterTagid "a" becomes {"b"}.
                    FilterType.GENRE -> {
                        Log.d("Filter2", "removing ${filter.filterTagid}")
                        filterViewModel.updateGenreCheckBoxState(filter.filterId, false)
                        Log.d("Filter2", "before removing ${selectedGenreIds.value}")
                        // A new set is assigned instead of mutating the old one, so the state
                        // holds a changed value and readers recompose; removing an absent id
                        // yields an equal set.
                        selectedGenreIds.value =
                            selectedGenreIds.value.toMutableSet().apply { remove(filter.filterTagid) }
                        Log.d("Filter2", "after removing ${selectedGenreIds.value}")
                    }

                    FilterType.COUNTRY -> {
                        Log.d("Filter2", "removing ${filter.filterId}")
                        Log.d("Filter2", "before removing ${selectedCountryIds.value}")
                        // The country checkbox is addressed by filterName, while the set removal
                        // uses filterId.
                        filterViewModel.updateCountryCheckBoxState(filter.filterName, false)
                        selectedCountryIds.value =
                            selectedCountryIds.value.toMutableSet().apply { remove(filter.filterId) }
                        Log.d("Filter2", "after removing ${selectedCountryIds.value}")
                    }

                    // Year and sort change no selection set; only the applied entry goes away, and
                    // the query passes null for both.
                    FilterType.YEAR -> {}
                    FilterType.ACTOR -> {
                        filterViewModel.updateActorCheckBoxState(filter.filterId, false)
                        selectedActorsIds.value =
                            selectedActorsIds.value.toMutableSet().apply { remove(filter.filterId) }
                    }
                    FilterType.AUDIO -> {
                        filterViewModel.updateAudioCheckBoxState(filter.filterId, false)
                        selectedAudioIds.value =
                            selectedAudioIds.value.toMutableSet().apply { remove(filter.filterId) }
                    }
                    FilterType.SUBTITLE -> {
                        filterViewModel.updateSubtitleCheckBoxState(filter.filterId, false)
                        selectedSubtitleIds.value =
                            selectedSubtitleIds.value.toMutableSet().apply { remove(filter.filterId) }
                    }
                    FilterType.SORT -> {}
                }
                // Minus drops only the first element equal to filter. Genres reach the query as a
                // list and the other four sets as comma-joined strings, so {"3","7"} becomes
                // "3,7".
                appliedFilters.value = appliedFilters.value - filter

                // Search again with the filters that remain
                searchViewModel.updateSearchParams(
                    lang = "",
                    searchType = "",
                    genre = selectedGenreIds.value.toList(),
                    country = selectedCountryIds.value.joinToString(","),
                    actors = selectedActorsIds.value.joinToString(","),
                    audio = selectedAudioIds.value.joinToString(","),
                    subtitle = selectedSubtitleIds.value.joinToString(","),
                    year = null,
                    sortType = null
                )
            }
        }
    )
}
