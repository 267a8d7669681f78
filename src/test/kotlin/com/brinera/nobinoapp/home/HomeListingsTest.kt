package com.brinera.nobinoapp.home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.HomeRepository
import com.brinera.nobinoapp.data.repository.ProductCategoriesRepository
import com.brinera.nobinoapp.data.repository.ProductsRepository
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.ui.screens.movie.MovieScreenSection
import com.brinera.nobinoapp.viewmodel.HomeViewModel
import com.brinera.nobinoapp.viewmodel.MainViewModel
import com.brinera.nobinoapp.viewmodel.ProductCategoriesViewModel
import com.brinera.nobinoapp.viewmodel.ProductsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubServer
import stubs.backend.fail

/** The home, films, series, categories and listing view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeListingsTest {
    private var server: StubServer = startStubBackend()

    @After fun stop() = server.stop()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun ids(items: List<MovieResult.DataMovie.Item?>?) = items.orEmpty().map { it?.id }

    @Test
    fun homeLayoutLoadsItsBlocksAndA401TitleEmptiesIt() {
        val home = MainViewModel(HomeRepository(stubApi()))
        home.fetchMainScreenData()
        val rows = (1..9).toList()
        waitFor("the home blocks") {
            home.mainBannerState.value is NetworkResult.Success && home.specialSeriesState.value is NetworkResult.Success &&
                rows.all { home.sectionTitles.value[it] is NetworkResult.Success && home.moviesByTagId3.value[it] is NetworkResult.Success } &&
                listOf(1, 2).all { home.delimiterBanners.value[it] is NetworkResult.Success }
        }
        assertEquals(13, home.screenLayout.value.size)
        assertEquals(listOf(2, 22, 12), home.mainBannerState.value.data?.data?.map { it.productId })
        assertEquals("ده فیلم برتر", home.sectionTitles.value[1]?.data?.movieCat?.title)
        assertEquals(listOf(2, 4, 8, 10, 12, 22), ids(home.moviesByTagId3.value[6]?.data))
        assertEquals("6", home.delimiterBanners.value[2]?.data?.imageData?.buttonLink)
        // the special series' last two episodes
        assertEquals(2, home.specialSeriesState.value.data?.products?.size)

        // A session the backend no longer accepts: the row titles come back as "401".
        server.stop()
        server = StubServer().apply { route("GET", "api/tags/{}") { fail(401, "not signed in") } }.start()
        System.setProperty("nobino.baseUrl", server.baseUrl)
        val expired = MainViewModel(HomeRepository(stubApi()))
        expired.fetchMainScreenData()
        waitFor("the 401 title") { expired.sectionTitles.value[1] is NetworkResult.Error }
        assertEquals(401, expired.sectionTitles.value[1]?.code)
        assertTrue(expired.screenLayout.value.isEmpty())
    }

    @Test
    fun filmLayout31IsAHeaderSliderAndRowsWithTheirFilms() {
        val films = ProductsViewModel(ProductsRepository(stubApi()), SavedStateHandle())
        films.fetchScreenLayout(31)
        films.fetchHeaderSlider("31")
        waitFor("the layout") { films.screenLayout.value is NetworkResult.Success }
        val layout = films.screenLayout.value.data!!
        assertTrue(layout[0] is MovieScreenSection.HeaderSlider)
        val rows = layout.drop(1).map { it as MovieScreenSection.MovieRow }
        assertEquals(listOf("311", "312", "313", "314", "315", "316"), rows.map { it.id })
        rows.forEach { films.fetchMoviesForTags(it.tags) }
        waitFor("the rows' films") { rows.all { films.moviesByTags2.value[it.tags.joinToString(",")] is NetworkResult.Success } }
        assertEquals(listOf(1, 2, 7, 10, 11, 20), ids(films.moviesByTags2.value["drama"]?.data))
        waitFor("the header slider") { films.slider.value is NetworkResult.Success }
        assertEquals(listOf(4, 7, 10), films.slider.value.data?.sliderData?.map { it.productId })
    }

    @Test
    fun seriesSectionsGetTheirProducts() {
        val series = ProductsViewModel(ProductsRepository(stubApi()), SavedStateHandle())
        series.fetchSections(32)
        waitFor("the sections") { series.sections.value is NetworkResult.Success }
        series.fetchAllMovies(series.sections.value.data!!)
        waitFor("the sections' products") { series.moviesByTags.value is NetworkResult.Success }
        val byTitle = series.moviesByTags.value.data!!
        assertEquals(listOf("سریال\u200cهای برتر", "سریال\u200cهای تازه", "سریال خانوادگی"), byTitle.keys.toList())
        assertEquals(listOf(1, 2, 8, 12, 20), ids(byTitle["سریال\u200cهای برتر"]))
    }

    @Test
    fun categoriesLoad() {
        val categories = ProductCategoriesViewModel(ProductCategoriesRepository(stubApi()))
        waitFor("the categories") { !categories.isLoading.value && categories.categories.value !is NetworkResult.Loading }
        assertEquals(listOf(1, 2, 3, 4, 5), categories.categories.value.data?.map { it.id })
    }

    @Test
    fun aTagListingPagesThroughTheCategoryListing() {
        val listing = HomeViewModel(HomeRepository(stubApi()))
        val presenter = object : PagingDataPresenter<MovieResult.DataMovie.Item>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<MovieResult.DataMovie.Item>) {}
        }
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { listing.productByCategoryList.collectLatest { presenter.collectFrom(it) } }
        // a row's "show more": the products of its tag, all categories
        listing.setCategory("0", "drama")
        waitFor("the drama listing") { presenter.size == 6 }
        assertEquals(listOf(1, 2, 7, 10, 11, 20), presenter.snapshot().items.map { it.id })
        // a category, narrowed to one of its tags
        listing.setCategory("1", "classic")
        waitFor("the classic films of category 1") { presenter.snapshot().items.map { it.id } == listOf(7, 11, 23) }
        scope.cancel()
    }
}
