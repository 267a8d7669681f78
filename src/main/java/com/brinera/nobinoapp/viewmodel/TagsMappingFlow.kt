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
        // Each upstream value with a first tag starts one repository call, and the next value waits
        // until this emit returns. A value without one is passed on as Loading or Error.
        upstream.collect { value ->
            val tag = value.data?.movieCatData?.tags?.firstOrNull()
            val result: NetworkResult<MovieResult> = when {
                tag != null -> viewModel.repository.getMoveListBySize(tag)
                value is NetworkResult.Loading -> NetworkResult.Loading()
                else -> NetworkResult.Error(value.message ?: "No tags", value.code)
            }
            collector.emit(result)
        }
    }
}
