/*
 * Wraps an Int flow so that each collection forwards only tag ids that are not yet in the view
 * model's processedTagIds set.
 */
package com.brinera.nobinoapp.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelTagFilterFlow(
    private val upstream: Flow<Int>,
    private val viewModel: HomeViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // That set lives on the view model, so collecting again skips ids seen in earlier runs.
        upstream.collect(
            HomeViewModelTagFilterCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
