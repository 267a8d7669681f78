/*
 * Adapts an Int callback into a CoroutineScope block that passes it 15.
 */
package com.brinera.nobinoapp.ui.screens.search

import kotlinx.coroutines.CoroutineScope

fun callbackWithFifteen(callback: suspend (Int) -> Unit): suspend CoroutineScope.() -> Unit = {
    callback.invoke(15)
}
