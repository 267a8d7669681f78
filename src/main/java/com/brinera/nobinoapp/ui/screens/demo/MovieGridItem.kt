package com.brinera.nobinoapp.ui.screens.demo

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.paging.compose.LazyPagingItems
import com.brinera.nobinoapp.data.model.prducts.MovieResult

/**
 * Draws one paged movie cell, and the cell stays empty while its item is not loaded yet.
 */
internal class MovieGridItem(  private val products: LazyPagingItems<MovieResult.DataMovie.Item>,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        LazyVerticalGrid: LazyGridItemScope,
        index: Int,
        composer: Composer,
        i: Int
    ) {
        var i = i
        // When the caller left the index bits unset, compare index here and record 0x20 if it
        // changed or 0x10 if not.
        if ((i and 0x30) == 0) {
            i = i or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // Skips only when index is known to be unchanged and the composer allows skipping.
        if ((i and 0x91 xor 0x90) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -873559122,
                    i,
                    -1,
                    "com.brinera.nobinoapp.ui.screens.demo.DemoDialogSearch.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DemoWithDialog.kt:182)"
                )
            }

            // Reading by index can return null for a placeholder that has not loaded yet.
            val product: MovieResult.DataMovie.Item? = products[index]
            product?.let {
                com.brinera.nobinoapp.ui.screens.product.MovieCard(
                    product = it, // Safe to pass non-null product
                    onClick = {}
                )
                Log.d("category","Movies")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
