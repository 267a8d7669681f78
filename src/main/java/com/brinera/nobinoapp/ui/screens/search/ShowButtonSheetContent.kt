/*
 * Lays out a bottom-sheet body: a centered row of two tabs above a horizontal pager, with both
 * driven by the caller's PagerState. Each tab's selected flag is read from the pager's current
 * page, so swiping the pager also moves the highlight. Taps move the pager through the caller's
 * coroutine scope.
 */
package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowButtonSheetContent(pagerState: PagerState, scope: CoroutineScope) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Tab for page 0, selected only while currentPage is 0. Its click launches in the
            // scope because animateScrollToPage is a suspend call and cannot run directly in the
            // click callback.
            CustomTab(
                "سفارش عادی",
                pagerState.currentPage == 0,
                { scope.launch { pagerState.animateScrollToPage(0) } }
            )
            Spacer(Modifier.width(8.dp))
            // Same pattern for page 1, so the two flags never both hold at once.
            CustomTab(
                "سفارش عمده",
                pagerState.currentPage == 1,
                { scope.launch { pagerState.animateScrollToPage(1) } }
            )
        }
        // The page count comes from pagerState, and the page lambda is empty, so each page renders
        // nothing.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
        ) {
        }
    }
}
