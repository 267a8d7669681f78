/*
 * Launches a coroutine in the receiver scope that animates the pager to the given page.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.scrollToPage(pagerState: PagerState, index: Int) {
    launch {
        pagerState.animateScrollToPage(index)
    }
}
