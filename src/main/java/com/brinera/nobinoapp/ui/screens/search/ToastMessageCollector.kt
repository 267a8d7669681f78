/*
 * Collects a flow of strings and shows each one as a short Android toast, using the context it was
 * built with.
 */
package com.brinera.nobinoapp.ui.screens.search

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class ToastMessageCollector<T>(private val context: Context) : FlowCollector<String> {
    /**
     * Shows each emitted string as a short toast, one per emission.
     */
    override suspend fun emit(value: String) {
        // emit runs on the collecting coroutine's dispatcher, and Toast needs a thread with a
        // Looper, so this should be collected on the main thread.
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
