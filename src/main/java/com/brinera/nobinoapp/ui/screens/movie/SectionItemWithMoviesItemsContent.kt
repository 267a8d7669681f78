package com.brinera.nobinoapp.ui.screens.movie

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.brinera.nobinoapp.data.model.prducts.MovieResult

import kotlin.jvm.internal.Lambda

class SectionItemWithMoviesItemsContent(
    private val items: List<Any?>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C178@8826L22:LazyDsl.kt#428nma")
        var dirty = changed
        // A zero slot in changed means the caller gave no state for scope, so the composer
        // compares it: 4 means changed, 2 means same.
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Same check for index in the 0x30 slot: 32 means changed, 16 means same.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when the masked bits read 146, meaning both arguments are
        // unchanged and bit 1 is clear.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Throws ClassCastException if the element is not a DataMovie.Item.
            val item = items[index] as MovieResult.DataMovie.Item
            composer.startReplaceGroup(-67171985)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
