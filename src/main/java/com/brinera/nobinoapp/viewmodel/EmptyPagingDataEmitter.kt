/*
 * Emits a single empty PagingData of MovieResult to the given collector and returns without
 * loading anything.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.paging.PagingData
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import kotlinx.coroutines.flow.FlowCollector

class EmptyPagingDataEmitter {
    suspend operator fun invoke(collector: FlowCollector<PagingData<MovieResult>>) {
        collector.emit(PagingData.empty())
    }
}
