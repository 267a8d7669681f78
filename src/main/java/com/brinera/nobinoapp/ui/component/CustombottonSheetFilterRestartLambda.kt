package com.brinera.nobinoapp.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.brinera.nobinoapp.viewmodel.FilterViewModel

// Forwards the captured arguments, the composer and the changed flags to restartFilterSheet.
class CustombottonSheetFilterRestartLambda(
    val onDismiss: Function0<*>,
    val isVisible: Boolean,
    val onClose: Function0<*>,
    val width: Float,
    val height: Float,
    val modifier: Modifier,
    val onClick: Function0<*>,
    val text: String,
    val isEnabled: Boolean,
    val filterViewModel: FilterViewModel,
    val content: Function3<*, *, *, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer, Int, Any?> {

    /**
     * Argument order must match restartFilterSheet exactly: changed and changed1 stay separate and
     * come in that order, then defaults, then the composer and changedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int): Any? =
        restartFilterSheet(
            onDismiss,
            isVisible,
            onClose,
            width,
            height,
            modifier,
            onClick,
            text,
            isEnabled,
            filterViewModel,
            content,
            changed,
            changed1,
            defaults,
            composer,
            changedFlags
        )
}
