package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.pager.PagerState

// Function to handle the scroll logic manually
suspend fun scrollToPageInHomeBanner(
    pagerState: PagerState,
    index: Int
) {
    // Suspends the caller until the banner has animated to the page.
    pagerState.animateScrollToPage(// Scroll to the selected page index
        index
    )
}
