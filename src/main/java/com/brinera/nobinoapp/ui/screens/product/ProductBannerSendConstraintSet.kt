/*
 * A callable object that offers its fixed constraint set to the channel without suspending; the
 * trySend result is ignored.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class ProductBannerSendConstraintSet(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet,
) : () -> Unit {
    override operator fun invoke() {
        channel.trySend(constraintSet)
    }
}
