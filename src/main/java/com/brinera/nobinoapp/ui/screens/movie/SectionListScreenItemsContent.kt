package com.brinera.nobinoapp.ui.screens.movie

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.viewmodel.ProductsViewModel

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

class SectionListScreenItemsContent(
    private val items: List<Any?>,
    private val viewModel: ProductsViewModel,
    private val navController: NavHostController,
    private val screenLayoutId: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C178@8826L22:LazyDsl.kt#428nma")
        var dirty = changed
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when scope and index both read unchanged (pattern 146) and bit
        // 1 is clear.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Every element must be a MovieScreenSection, or the cast throws.
            val item = items[index] as MovieScreenSection
            composer.startReplaceGroup(319756641)
            // Each branch opens its own replace group with a distinct key, so a slider and a row
            // never share slots when an element changes kind.
            when (item) {
                is MovieScreenSection.HeaderSlider -> {
                    composer.startReplaceGroup(319818020)
                    // A changed mask of 0 makes the callee compare every argument itself.
                    StatefulHeaderSlider(viewModel, navController, screenLayoutId, composer, 0)
                    composer.endReplaceGroup()
                }

                is MovieScreenSection.MovieRow -> {
                    composer.startReplaceGroup(320161314)
                    StatefulMovieRow(
                        item.title, item.tags, viewModel, navController,
                        composer, 0
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(-266779934)
                    composer.endReplaceGroup()
                    // Any other subtype throws, but only after its group is closed, so group
                    // nesting stays balanced.
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
