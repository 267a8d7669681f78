/*
 * Loads the genre and country lists once at creation and keeps a ticked-or-not map per filter
 * kind, keyed by caller-chosen strings. Genre and country ticks are exposed as read-only
 * StateFlows. Every update replaces the map with a copy, so collectors see a new value whenever a
 * tick changes.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.model.search.Countries
import com.brinera.nobinoapp.data.model.search.GenreInfo
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.FilterRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The choices of the filter sheets (genres, countries), loaded once, and the ticks of their
 * checkboxes by key.
 */
@HiltViewModel
class FilterViewModel @Inject constructor(
    private val filterRepository: FilterRepository,
) : ViewModel() {

    /**
     * Stays Loading until the init request returns; genres and countries are never fetched again.
     */
    private val _genres = MutableStateFlow<NetworkResult<List<GenreInfo>>>(NetworkResult.Loading())
    val genres: StateFlow<NetworkResult<List<GenreInfo>>> = _genres.asStateFlow()

    private val _contries = MutableStateFlow<NetworkResult<Countries>>(NetworkResult.Loading())
    val contries: StateFlow<NetworkResult<Countries>> = _contries.asStateFlow()

    private val _genreCheckBoxStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val genreCheckBoxStates: StateFlow<Map<String, Boolean>> = _genreCheckBoxStates.asStateFlow()

    private val _countryCheckBoxStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val countryCheckBoxStates: StateFlow<Map<String, Boolean>> = _countryCheckBoxStates.asStateFlow()

    private val actorCheckBoxStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private val audioCheckBoxStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private val subtitleCheckBoxStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    init {
        // The two requests run one after the other, so countries stay Loading until the genres
        // have returned.
        viewModelScope.launch {
            _genres.value = filterRepository.getGenres()
            _contries.value = filterRepository.getCountries()
        }
    }

    /**
     * Adding a pair replaces any earlier entry for the key: {"a" to true} updated with ("a",
     * false) becomes {"a" to false}, so unticking keeps the key. Setting a value the key already
     * has gives an equal map, and StateFlow does not emit equal values.
     */
    fun updateGenreCheckBoxState(stateKey: String, isChecked: Boolean) =
        _genreCheckBoxStates.update { it + (stateKey to isChecked) }

    fun updateCountryCheckBoxState(stateKey: String, isChecked: Boolean) =
        _countryCheckBoxStates.update { it + (stateKey to isChecked) }

    fun updateActorCheckBoxState(stateKey: String, isChecked: Boolean) =
        actorCheckBoxStates.update { it + (stateKey to isChecked) }

    fun updateAudioCheckBoxState(stateKey: String, isChecked: Boolean) =
        audioCheckBoxStates.update { it + (stateKey to isChecked) }

    fun updateSubtitleCheckBoxState(stateKey: String, isChecked: Boolean) =
        subtitleCheckBoxStates.update { it + (stateKey to isChecked) }
}
