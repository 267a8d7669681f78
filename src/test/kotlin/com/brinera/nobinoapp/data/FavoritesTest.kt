package com.brinera.nobinoapp.data

import android.app.Application
import com.brinera.nobinoapp.data.repository.FavoriteRepository
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun theAccountsFavouritesComeInPages() = runBlocking {
        val repository = FavoriteRepository(stubApi(signedInStore("09120000001")))
        val pages = (0..2).map { repository.getUserFavorites(2, it).data!!.data!! }
        assertEquals(listOf(listOf(2, 20), listOf(5, 8), listOf(12)), pages.map { page -> page.items!!.map { it.id } })
        assertEquals(5, pages[0].total)
        assertEquals("SERIES", pages[0].items!![1].category)
    }
}
