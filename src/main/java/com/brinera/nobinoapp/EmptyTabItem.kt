package com.brinera.nobinoapp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Singleton object, so invoke lets callers write EmptyTabItem(scope) directly.
 */
internal object EmptyTabItem {

    // Empty content for a lazy list item.
    @Composable
    operator fun invoke(item: LazyItemScope) {
    }
}
