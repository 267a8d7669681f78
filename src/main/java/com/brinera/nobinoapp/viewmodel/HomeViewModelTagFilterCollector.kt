package com.brinera.nobinoapp.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HomeViewModelTagFilterCollector(
    private val downstream: FlowCollector<Int>,
    private val viewModel: HomeViewModel
) : FlowCollector<Int> {
    // Lets each tag id through only the first time it is seen
    override suspend fun emit(value: Int) {
        // processedTagIds lives on viewModel, so a tag passed in any earlier collection stays
        // blocked for later ones too.
        val alreadyProcessed = viewModel.processedTagIds.contains(value)
        val shouldProcessResult = !alreadyProcessed
        if (!alreadyProcessed) {
            viewModel.processedTagIds.add(value)
        }
        Timber.d("Tag ID: $value, Should Process: $shouldProcessResult")
        if (shouldProcessResult) {
            downstream.emit(value) // Pass to the next stage only if shouldProcessResult is true
        }
    }
}
