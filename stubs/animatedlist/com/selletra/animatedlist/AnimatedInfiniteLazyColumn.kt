// Stand-in for the outside list library com.selletra.animatedlist (AnimatedInfiniteLazyColumn), written from its callers in YearSearch.kt.
package com.selletra.animatedlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.selletra.animatedlist.model.AnimationProgress
import kotlin.math.abs

/**
 * A column that repeats [items] endlessly, [visibleItemCount] rows high. Rows near the row at
 * [selectorIndex] grow and take [activeColor]; rows [itemScaleRange] or more rows away shrink to
 * [inactiveItemPercent] percent and take [inactiveColor]. [itemContent] gets the row's progress,
 * its index in [items], the item, the row height and the list state.
 */
@Composable
fun <T> AnimatedInfiniteLazyColumn(
    items: List<T>,
    initialFistVisibleIndex: Int = 0,
    visibleItemCount: Int,
    inactiveItemPercent: Int,
    selectorIndex: Int,
    itemScaleRange: Int,
    inactiveColor: Color,
    activeColor: Color,
    itemContent: @Composable LazyItemScope.(AnimationProgress, Int, T, Dp, LazyListState) -> Unit,
) {
    val half = Int.MAX_VALUE / 2
    val state = rememberLazyListState(half - half % items.size + Math.floorMod(initialFistVisibleIndex, items.size))
    BoxWithConstraints {
        val rowHeight = maxHeight / visibleItemCount
        val rowPx = with(LocalDensity.current) { rowHeight.toPx() }
        LazyColumn(state = state, modifier = Modifier.height(maxHeight)) {
            items(Int.MAX_VALUE) { row ->
                val rowsFromTop = row - state.firstVisibleItemIndex - state.firstVisibleItemScrollOffset / rowPx
                val fraction = (1f - abs(rowsFromTop - selectorIndex) / itemScaleRange).coerceIn(0f, 1f)
                val smallest = inactiveItemPercent / 100f
                val progress = AnimationProgress(
                    scale = smallest + (1f - smallest) * fraction,
                    color = lerp(inactiveColor, activeColor, fraction),
                    itemOffset = (rowsFromTop * rowPx).toInt(),
                    itemFraction = fraction,
                    globalItemIndex = row,
                    itemIndex = row % items.size,
                    distanceToSelector = (rowsFromTop - selectorIndex) * rowPx,
                )
                Box(Modifier.height(rowHeight), contentAlignment = Alignment.Center) {
                    itemContent(progress, row % items.size, items[row % items.size], rowHeight, state)
                }
            }
        }
    }
}
