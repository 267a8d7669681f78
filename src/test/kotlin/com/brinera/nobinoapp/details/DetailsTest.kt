package com.brinera.nobinoapp.details

import android.app.Application
import com.brinera.nobinoapp.data.model.prducts.UserInteractionRequest
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.ProductDetailsRepository
import com.brinera.nobinoapp.data.signedInStore
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel.LikeStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    // Without the interceptor: the like and dislike carry only the token the view model reads.
    private fun viewModel(phone: String) = signedInStore(phone).let { ProductDetailsViewModel(ProductDetailsRepository(stubApi()), it) }

    @Test
    fun aFilmWithItsPeopleAndRelatedFilms() {
        val vm = viewModel("09120000001")
        vm.fetchProductDetails(2)
        waitFor { vm.relatedProducts.value !is NetworkResult.Loading }
        val film = vm.productDetails.value.data!!.movieInfo!!
        assertEquals("The Last Tram", film.translatedName)
        assertEquals(listOf("Nima Tehrani", "Sara Karimi"), film.actors!!.map { it.name }.sorted())
        val related = vm.relatedProducts.value.data!!.movieInfo!!.items!!.map { it!!.id }
        assertTrue(related.isNotEmpty() && 2 !in related)
    }

    @Test
    fun aSeriesSeasonsThenTheChosenSeasonsEpisodes() {
        val vm = viewModel("09120000001")
        vm.fetchSeasons(20)
        vm.fetchEpisodes(20, 1)
        waitFor { vm.seasons.value is NetworkResult.Success && vm.episodes.value is NetworkResult.Success }
        assertEquals(listOf("City of Rain S1", "City of Rain S2"), vm.seasons.value.data!!.movieInfo!!.items!!.map { it!!.translatedName })
        assertEquals(listOf("City of Rain S2E1", "City of Rain S2E2", "City of Rain S2E3"), vm.episodes.value.data!!.map { it.translatedName })
        vm.fetchFirstEpisode(vm.episodes.value.data!!.first().id!!)
        waitFor { vm.firstEpisode.value != null }
        assertEquals("http://127.0.0.1/video/city-of-rain-s2e1.m3u8", vm.firstEpisode.value!!.movieInfo!!.videoUrl)
    }

    @Test
    fun likeThenDislikeReachTheServerWithTheStoredToken() {
        val vm = viewModel("09120000001")
        fun stored() = server.data.getAsJsonArray("likes").map { it.asJsonObject }
            .filter { it["userId"].asInt == 1 && it["productId"].asInt == 2 }.map { it["type"].asString }
        vm.fetchProductDetails(2)
        waitFor { vm.productDetails.value is NetworkResult.Success }
        vm.onUserInteraction(UserInteractionRequest(2, "LIKE"))
        waitFor { !vm.interactionState.value.isLoading && stored() == listOf("LIKE") }
        vm.onUserInteraction(UserInteractionRequest(2, "DISLIKE"))
        waitFor { !vm.interactionState.value.isLoading && stored() == listOf("DISLIKE") }
        assertEquals(LikeStatus.DISLIKED, vm.likeStatus.value)
        vm.fetchProductDetails(2)
        waitFor { vm.productDetails.value.data?.movieInfo?.userInteraction == "DISLIKE" }
    }
}
