/*
 * Composes one poster in a scrolling row whose size and shade follow its distance from the row's
 * start. For each index it derives a target scale and darkness from the list's layout through
 * NobinoScaleDarkenSectionTargetScaleAndDarkness. It animates both values toward those targets and
 * hands them to MoviePosterCardWithDarknessAndScale with the navigation controller. Every item
 * shares the same list state and density, so all items react to the same scroll.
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
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult

class NobinoScaleDarkenSectionItemContent(

    private val items: List<Any>,

    private val navController: NavHostController,

    private val lazyListState: LazyListState,

    private val density: Density

) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        val item = items[index]

        // The state is remembered without keys, so the calculation keeps the index, list state and
        // density captured on this item's first composition.
        val transitionScaleAndDarkness by remember {

            // Reads layout info on every scroll frame, but recomposes only when the Pair's values
            // change.
            derivedStateOf {

                NobinoScaleDarkenSectionTargetScaleAndDarkness(

                    lazyListState = lazyListState,

                    density = density,

                    index = index

                )()

            }

        }

        // Scale and darkness use the same 300 ms tween, so they move in step.
        val itemScale by animateFloatAsState(

            targetValue = transitionScaleAndDarkness.first,

            animationSpec = tween(durationMillis = 300),

            label = "itemScaleAnimation"

        )

        val itemDarkness by animateFloatAsState(

            targetValue = transitionScaleAndDarkness.second,

            animationSpec = tween(durationMillis = 300),

            label = "itemDarknessAnimation"

        )

        // Throws ClassCastException unless the item is a MovieResult.DataMovie.Item.
        MoviePosterCardWithDarknessAndScale(

            product = item as MovieResult.DataMovie.Item,

            scale = itemScale,

            darkness = itemDarkness,

            navController = navController

        )

    }

}
