/*
 * Provides a suspend callback taking a CoroutineScope that ignores the scope and returns
 * immediately.
 */
package com.brinera.nobinoapp.ui.screens.demo

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine-based callback that does nothing.
 */
internal class EmptyCoroutineAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
