package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieCat
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TagsMappingFlow(
    private val upstream: Flow<NetworkResult<MovieCat>>,
    private val viewModel: HomeViewModel
) : Flow<NetworkResult<MovieResult>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<MovieResult>>) {
        // Each upstream value starts one repository call, and the next value waits until this emit
        // returns. A null tags list gives the tag string "null", and an empty list throws.
        upstream.collect { value ->
            val tag = value.data?.movieCatData?.tags?.get(0).toString()
            val categoryName = value.data?.movieCatData?.title
            val apiFlow: NetworkResult<MovieResult> = viewModel.repository.getMoveListBySize(tag)
            collector.emit(apiFlow)
        }
    }
}
