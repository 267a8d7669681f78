package com.brinera.nobinoapp.ui.screens.demo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Draws one applied filter chip, and clicking the chip removes that filter from appliedFilters.
 */
class ChipItemContent(private val items: List<String>,private var appliedFilters: MutableState<List<String>>) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        LazyColumn: LazyItemScope,
        `$index`: Int,
        `$composer`: Composer?,
        `$changed`: Int
    ) {
        sourceInformation(`$composer`!!, "C178@8826L22:LazyDsl.kt#428nma")
        var `$dirty` = `$changed`
        // Scope and index change state are recorded only when the caller left those bits unset.
        if ((`$changed` and 6) == 0) {
            `$dirty` = `$dirty` or (if (`$composer`.changed(LazyColumn)) 4 else 2)
        }
        if ((`$changed` and 0x30) == 0) {
            `$dirty` = `$dirty` or (if (`$composer`.changed(`$index`)) 0x20 else 0x10)
        }
        // The body runs unless both inputs are known to be unchanged and skipping is allowed.
        if (`$composer`.shouldExecute((`$dirty` and 0x93) != 0x92, `$dirty` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    `$dirty`,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val chip = items[`$index`]
            FilterChip(
                onClick={appliedFilters.value = appliedFilters.value - chip},
                text=chip)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
