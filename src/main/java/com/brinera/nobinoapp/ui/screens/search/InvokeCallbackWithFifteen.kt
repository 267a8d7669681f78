/*
 * Suspends while running the given callback once with the value 15.
 */
package com.brinera.nobinoapp.ui.screens.search

suspend fun invokeCallbackWithFifteen(callback: suspend (Int) -> Unit) {
    // Exceptions thrown by the callback propagate to the caller.
    callback.invoke(15)
}
