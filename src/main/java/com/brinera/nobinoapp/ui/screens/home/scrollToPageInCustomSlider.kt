package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.pager.PagerState

// Function to handle the scroll logic manually
suspend fun scrollToPageInCustomSlider(
    pagerState: PagerState,
    index: Int
) {
    // Suspends until the page animation finishes, so call it from a coroutine.
    pagerState.animateScrollToPage(// Scroll to the selected page index
        index
    )
}
