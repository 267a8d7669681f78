package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPageInSpecialPage(
    pagerState: PagerState,
    index: Int
) {
    // Suspends until the animated scroll to the page completes.
    pagerState.animateScrollToPage(// Scroll to the selected page index
        index
    )
}
