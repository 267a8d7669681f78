package com.brinera.nobinoapp.kids

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.KidsRepository
import com.brinera.nobinoapp.data.repository.KidsSectionRepository
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.ui.screens.product.kidsAgeGroups
import com.brinera.nobinoapp.viewmodel.KidsSectionViewModel
import com.brinera.nobinoapp.viewmodel.KidsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KidsTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theKidsPageLoadsItsRowsBannersAndPictures() {
        val kids = KidsViewModel(KidsRepository(stubApi()))
        // section 99 does not exist: its row is dropped and the next rows keep their own sections
        kids.fetchAllDataforKids(listOf(99, 10, 13))
        waitFor { kids.kidsBannerPics.value !is NetworkResult.Loading && kids.movieDisplayData2.value !is NetworkResult.Loading }

        val rows = kids.movieDisplayData2.value.data!!
        assertEquals(listOf(10, 13), rows.map { it.movieCat.id })
        assertEquals(listOf(3, 5, 9, 14, 21), rows[0].movieItems.map { it?.id })
        rows.forEach { row -> kids.fetchSectionMoviesByTagID(row.movieCat.id!!) }
        waitFor { kids.moviesByTagId.value.values.none { it is NetworkResult.Loading } }
        rows.forEach { row -> assertEquals(row.movieItems, kids.moviesByTagId.value[row.movieCat.id]!!.data) }

        assertEquals(listOf("21", "9"), kids.kidsBanner.value.data!!.map { it.data?.buttonLink })
        assertEquals(listOf("3", "5", "14", "21"), kids.kidsBannerPics.value.data!!.bannerData!!.map { it?.link })
        assertEquals(NetworkResult.Success::class, kids.slider2.value::class)
    }

    @Test
    fun kidsByAgePagesThroughTheProfilesAgeGroups() {
        val codes = listOf("OVER2YEARS", "OVER3YEARS", "OVER10YEARS", "OVER13YEARS", "OVER15YEARS")
        assertEquals(listOf(listOf("OVER2YEARS", "OVER3YEARS")), kidsAgeGroups("AGE_3_TO_10", codes))
        val groups = kidsAgeGroups("AGE_10_TO_15", codes)
        assertEquals(listOf(listOf("OVER10YEARS", "OVER13YEARS")), groups.drop(1))
        assertEquals(3, kidsAgeGroups("", codes).size)

        // what KidsAgeSection asks for when group 1 and then group 2 is opened
        val expected = mapOf(0 to listOf(3, 5, 9, 14, 21), 1 to listOf(9, 14))
        expected.forEach { (group, ids) ->
            val byAge = KidsSectionViewModel(KidsSectionRepository(stubApi()))
            byAge.updateFilters(tag = "46afb95f-b982-4042-a9aa-f6991c37ff25", age = listOf(""), category = groups[group])
            val items = object : PagingDataPresenter<MovieResult.DataMovie.Item>() {
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<MovieResult.DataMovie.Item>) {}
            }
            byAge.viewModelScope.launch { byAge.kidsProductFlow.collectLatest { items.collectFrom(it) } }
            waitFor { items.size == ids.size }
            assertEquals(ids, items.snapshot().items.map { it.id })
        }
    }
}
