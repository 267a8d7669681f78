package com.brinera.nobinoapp.search

import android.app.Application
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.search.Filter
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.ui.screens.search.FilterType
import com.brinera.nobinoapp.viewmodel.SearchViewModel
import com.brinera.nobinoapp.viewmodel.SearchViewModelGetMovieFlowPagingSource
import com.brinera.nobinoapp.viewmodel.SearchViewModelSearchedMoviesSource
import com.brinera.nobinoapp.viewmodel.YearSelectionType
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.StubServer

/** The search page's view model over the backend stand-in: its results and its suggestions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = startStubBackend() }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val vm = SearchViewModel(stubApi())

    private fun load(source: PagingSource<Int, MovieResult.DataMovie.Item>, key: Int? = null) = runBlocking {
        source.load(if (key == null) LoadParams.Refresh(null, 18, false) else LoadParams.Append(key, 18, false))
    } as PagingSource.LoadResult.Page

    /** The first page of results for the view model's filter state, as the results grid gets it. */
    private fun results() = load(SearchViewModelSearchedMoviesSource(vm, vm.filterState.value)()).data.map { it.id }.sortedBy { it }

    private fun chip(type: FilterType) = vm.filterState.value.appliedFilters.single { it.filterType == type }

    @Test
    fun aQueryReturnsItsMatchesPageByPage() {
        vm.onSearchQueryChanged("tram")
        assertEquals(listOf(2), results())
        vm.onSearchQueryChanged("ربات")
        assertEquals(listOf(21), results())

        // a blank query matches every film and series: all 18 fit the first page of 18; a page
        // asked for from an offset holds the matches after it
        vm.onSearchQueryChanged("")
        val source = SearchViewModelSearchedMoviesSource(vm, vm.filterState.value)()
        val first = load(source)
        assertEquals(18, first.data.size)
        assertNull(first.nextKey)
        assertEquals(first.data.drop(12), load(source, 12).data)
    }

    @Test
    fun eachFilterNarrowsTheResultsAndRemovingItsChipWidensThemAgain() {
        val all = results()
        assertEquals(18, all.size)

        vm.addFilter(Filter("کمدی", FilterType.GENRE, "comedy", "comedy"))
        assertEquals(listOf(3, 9, 13, 23), results())
        vm.addFilter(Filter("ایران", FilterType.COUNTRY, "1", "1"))
        assertEquals(listOf(3, 13, 23), results())
        vm.onSelectYear(YearSelectionType.FROM)
        vm.onYearSelected(2015)
        vm.onSelectYear(YearSelectionType.TO)
        vm.onYearSelected(2020)
        assertEquals("2015 - 2020", chip(FilterType.YEAR).filterName)
        assertEquals(listOf(3), results())

        // each chip takes away its own filter only
        vm.removeFilter(chip(FilterType.GENRE))
        assertEquals(listOf(2, 3, 20), results())
        vm.removeFilter(chip(FilterType.YEAR))
        assertEquals(listOf(1, 2, 3, 7, 11, 13, 20, 23), results())
        vm.removeFilter(chip(FilterType.COUNTRY))
        assertEquals(all, results())
        assertEquals(emptyList<Filter>(), vm.filterState.value.appliedFilters)
    }

    @Test
    fun suggestionsFollowTheTextWithinTheChosenGenres() {
        fun suggestions(genres: String, text: String) =
            load(SearchViewModelGetMovieFlowPagingSource(vm, genres, text)()).data.map { it.id }.sortedBy { it }
        assertEquals(listOf(3, 4), suggestions("", "باد"))
        assertEquals(listOf(4), suggestions("", "باد بیابان"))
        assertEquals(listOf(3), suggestions("comedy", "باد"))
    }
}
