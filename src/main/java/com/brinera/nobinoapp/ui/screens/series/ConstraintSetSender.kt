/*
 * Wraps a channel and a constraint set as a no-argument callback that offers the set to the
 * channel without suspending; the send result is not checked.
 */
package com.brinera.nobinoapp.ui.screens.series

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetSender(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
