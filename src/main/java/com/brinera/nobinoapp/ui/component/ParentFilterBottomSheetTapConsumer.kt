/*
 * Supplies the pointer handler that ParentFilterBottomSheet gives SheetFrame for its panel. Being
 * a stateless object, one instance serves every such panel.
 */
package com.brinera.nobinoapp.ui.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Handles taps with a no-op so they are consumed here.
internal object ParentFilterBottomSheetTapConsumer : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Removing this handler would let taps here reach layers drawn underneath it.
        detectTapGestures(onTap = { })
    }
}
