package com.brinera.nobinoapp.details

import android.app.Application
import com.brinera.nobinoapp.data.repository.FavoriteRepository
import com.brinera.nobinoapp.data.signedInStore
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.viewmodel.FavoritesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavouritesPagingTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun favouritesComePageByPageFromTheFirst() {
        val vm = FavoritesViewModel(FavoriteRepository(stubApi(signedInStore("09120000001"))))
        assertEquals(listOf(2, 20, 5, 8, 12), vm.getUserFavorites(page = 1, pageSize = 2).allItems().map { it.id })
    }
}
