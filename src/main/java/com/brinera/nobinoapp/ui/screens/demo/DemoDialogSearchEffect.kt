/*
 * A suspending block run in a coroutine scope; its body is empty and returns at once.
 */
package com.brinera.nobinoapp.ui.screens.demo

import kotlinx.coroutines.CoroutineScope

internal val DemoDialogSearchEffect: suspend CoroutineScope.() -> Unit = {

}
