package com.brinera.nobinoapp.details

import android.os.Looper
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/** Idles the main looper (where view models resume) until [check] holds. */
fun waitFor(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!check()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Every item of the paged flow, read the way a list scrolled to its end reads them. */
fun <T : Any> Flow<PagingData<T>>.allItems(): List<T> = runBlocking {
    val presenter = object : PagingDataPresenter<T>(coroutineContext) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }
    val job = launch { collectLatest(presenter::collectFrom) }
    withTimeout(10_000) {
        while (true) {
            delay(20)
            val states = presenter.loadStateFlow.value ?: continue
            check(states.refresh !is LoadState.Error && states.append !is LoadState.Error) { "load failed: $states" }
            if (states.refresh is LoadState.Loading || states.append is LoadState.Loading) continue
            if (states.append.endOfPaginationReached) break
            if (presenter.size > 0) presenter[presenter.size - 1]
        }
    }
    job.cancel()
    presenter.snapshot().items
}
