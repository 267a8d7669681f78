// Stand-in for the outside list library com.selletra.animatedlist (its AnimationProgress), written from its callers in YearSearch.kt.
package com.selletra.animatedlist.model

import androidx.compose.ui.graphics.Color

/**
 * How far one row is from the selector row: its scale and colour, and the scroll distance in
 * pixels that brings it under the selector.
 */
class AnimationProgress(
    val scale: Float,
    val color: Color,
    itemOffset: Int,
    itemFraction: Float,
    globalItemIndex: Int,
    itemIndex: Int,
    val distanceToSelector: Float,
)
