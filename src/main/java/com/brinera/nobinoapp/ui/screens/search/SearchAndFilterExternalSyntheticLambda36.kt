package com.brinera.nobinoapp.ui.screens.search

import androidx.compose.runtime.Composer
import com.brinera.nobinoapp.viewmodel.SearchViewModel

/**
 * Keeps the arguments of one call so that call can be repeated later. changed keeps its value from
 * capture time, while flags comes fresh from each invocation.
 */
class SearchAndFilterExternalSyntheticLambda36(
    val query: String,
    val count: Int,
    val onClick: () -> Unit,
    val onQueryChange: (String) -> Unit,
    val viewModel: SearchViewModel,
    val value1: String,
    val value2: String,
    val value3: String,
    val value4: String,
    val value5: String,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    // Forwards the captured arguments together with the composer and its flags.
    override fun invoke(composer: Composer, flags: Int) {
        searchAndFilterRestartLambda(
            this.query,
            this.count,
            this.onClick,
            this.onQueryChange,
            this.viewModel,
            this.value1,
            this.value2,
            this.value3,
            this.value4,
            this.value5,
            this.changed,
            composer,
            flags
        )
    }
}
