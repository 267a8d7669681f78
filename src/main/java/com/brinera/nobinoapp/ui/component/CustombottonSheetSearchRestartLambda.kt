package com.brinera.nobinoapp.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import com.brinera.nobinoapp.viewmodel.SearchViewModel

// Forwards the captured arguments, the composer and the changed flags to restartSearchSheet.
class CustombottonSheetSearchRestartLambda(
    val searchViewModel: SearchViewModel,
    val filterViewModel: FilterViewModel,
    val onFilterChange: Function1<*, *>,
    val isVisible: Boolean,
    val onDismiss: Function0<*>,
    val width: Float,
    val height: Float,
    val modifier: Modifier,
    val content: Function3<*, *, *, *>,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Any?> {

    /**
     * Reruns restartSearchSheet with the same captured values each time, so argument order must
     * match its parameters; changedFlags comes fresh from the caller on every run.
     */
    override fun invoke(composer: Composer, changedFlags: Int): Any? =
        restartSearchSheet(
            searchViewModel,
            filterViewModel,
            onFilterChange,
            isVisible,
            onDismiss,
            width,
            height,
            modifier,
            content,
            changed,
            defaults,
            composer,
            changedFlags
        )
}
