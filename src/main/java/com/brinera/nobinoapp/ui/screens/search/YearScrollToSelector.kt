/*
 * Scrolls the lazy year list, with animation, by the distance to the selector that the given
 * progress reports; it is a suspend function, so it must run from a coroutine.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

import com.selletra.animatedlist.model.AnimationProgress

internal class YearScrollToSelector(private val lazyListState:LazyListState,
                                    private val progress: AnimationProgress){

    suspend fun scrollToSelector(){
        lazyListState.animateScrollBy(progress.distanceToSelector)
    }
}
