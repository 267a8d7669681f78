/*
 * Renders one poster of a lazy list whose size animates with the list's scroll. A derived target
 * scale, computed from the list state and the item's index, feeds a 300 ms float animation. The
 * animated value is handed to MoviePosterCard as its scale.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.brinera.nobinoapp.data.model.prducts.MovieResult

class NobinoCenterScaleSectionItemContent(

    private val items: List<Any>,

    private val lazyListState: LazyListState

) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // Indexing throws when the index is outside items, so the index must come from the same
        // list that the lazy list was built from.
        val item = items[index]

        val animatedScale by remember {

            // Recomputes on every scroll change but triggers recomposition only when the scale
            // flips between 0.9 and 1.1.
            derivedStateOf { NobinoCenterScaleSectionTargetScale(

                lazyListState,

                index

            )() }

        }

        // Eases the 0.9/1.1 switch over 300 ms instead of jumping.
        val moviePosterScale by animateFloatAsState(

            targetValue = animatedScale,

            animationSpec = tween(durationMillis = 300),

            label = "moviePosterScale"

        )

        // Throws ClassCastException unless items holds MovieResult.DataMovie.Item values.
        MoviePosterCard(item as MovieResult.DataMovie.Item,

            moviePosterScale

        )

    }

}
