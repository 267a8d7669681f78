/*
 * Picks a target scale for one list item from the scroll position. The item just after the first
 * visible one gets 1.1 and every other item 0.9, so only this item's index and the list's first
 * visible index decide the result.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState

class NobinoCenterScaleSectionTargetScale(

    private val lazyListState: LazyListState,

    private val index: Int

) : () -> Float {

    override operator fun invoke(): Float {

        // The item after the first visible one counts as central: first index 3 makes item 4 scale
        // 1.1.
        val centralIndex = lazyListState.firstVisibleItemIndex + 1

        val offset = lazyListState.firstVisibleItemScrollOffset

        return if (index == centralIndex) 1.1f else 0.9f

    }

}
