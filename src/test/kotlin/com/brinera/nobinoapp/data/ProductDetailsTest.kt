package com.brinera.nobinoapp.data

import android.app.Application
import com.brinera.nobinoapp.data.model.prducts.UserInteractionRequest
import com.brinera.nobinoapp.data.repository.ProductDetailsRepository
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun seriesEpisodesComeBySeason() = runBlocking {
        val repository = ProductDetailsRepository(stubApi())
        val seasons = repository.getSeriesEpisodes(20).data!!.movieInfo!!.items!!
        assertEquals(listOf("City of Rain S1", "City of Rain S2"), seasons.map { it!!.translatedName })
        val episodes = repository.getSeriesEpisodes(seasons[1]!!.id!!).data!!.movieInfo!!
        assertEquals(listOf("City of Rain S2E1", "City of Rain S2E2", "City of Rain S2E3"), episodes.items!!.map { it!!.translatedName })
        assertEquals(3, episodes.total)
    }

    @Test
    fun aPersonAndTheirProductsInPages() = runBlocking {
        val repository = ProductDetailsRepository(stubApi())
        assertEquals("Sara Karimi", repository.getPerson(101).data!!.name)
        val first = repository.getPersonProducts(101, 3, 0).data!!.movieInfo!!
        val rest = repository.getPersonProducts(101, 3, 3).data!!.movieInfo!!
        assertEquals(listOf(1, 2, 13, 20), (first.items!! + rest.items!!).map { it!!.id })
        assertEquals(4, first.total)
    }

    @Test
    fun detailsCarryPeopleAndTheStoredTokensLikeThenDislike() = runBlocking {
        val store = signedInStore("09120000001")
        val bearer = "Bearer " + store.getStringFlow("FLOW_USER_TOKEN_KEY").first()
        val repository = ProductDetailsRepository(stubApi(store))
        val film = repository.getProductDetails(2, bearer).data!!.movieInfo!!
        assertEquals(listOf("Nima Tehrani", "Sara Karimi"), film.actors!!.map { it.name }.sorted())
        assertEquals(1, film.directors!!.size)
        assertNull(film.userInteraction)

        repository.saveUserInteraction(UserInteractionRequest(2, "LIKE"), bearer)
        assertEquals("LIKE", repository.getProductDetails(2, bearer).data!!.movieInfo!!.userInteraction)
        repository.saveUserInteraction(UserInteractionRequest(2, "DISLIKE"), bearer)
        assertEquals("DISLIKE", repository.getProductDetails(2, bearer).data!!.movieInfo!!.userInteraction)
        assertNull(repository.getProductDetails(2, "").data!!.movieInfo!!.userInteraction)
        repository.removeUserInteraction(UserInteractionRequest(2, "DISLIKE"), bearer)
        assertNull(repository.getProductDetails(2, bearer).data!!.movieInfo!!.userInteraction)

        assertEquals(listOf(film.videoUrl), repository.getProductStream(2).data!!.streamUrls)
        assertEquals(401, ProductDetailsRepository(stubApi()).getProductStream(2).code)
    }
}
