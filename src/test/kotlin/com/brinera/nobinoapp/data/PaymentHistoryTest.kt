package com.brinera.nobinoapp.data

import android.app.Application
import androidx.paging.PagingSource
import com.brinera.nobinoapp.data.source.PaymentDataSource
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
class PaymentHistoryTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun theAccountsPaymentsComeInPagesNewestFirst() = runBlocking {
        val source = PaymentDataSource(stubApi(signedInStore("09120000001")))
        val pages = mutableListOf<List<String?>>()
        var key: Int? = null
        do {
            val page = source.load(PagingSource.LoadParams.Refresh(key, 3, false)) as PagingSource.LoadResult.Page
            pages += page.data.map { it.id }
            key = page.nextKey
        } while (key != null)
        assertEquals(listOf(listOf("pay-8", "pay-7", "pay-6"), listOf("pay-4", "pay-3", "pay-2"), listOf("pay-1")), pages)
    }
}
