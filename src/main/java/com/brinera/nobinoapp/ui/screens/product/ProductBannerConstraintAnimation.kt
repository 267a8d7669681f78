/*
 * Turns each constraint set taken from the channel into an animation between two slots,
 * startConstraint and endConstraint, driven by progress. direction holds the value progress
 * animates toward next, and the slot at the other end is the one shown now.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

suspend fun animateProductBannerConstraints(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>,
) {
    // Suspends between items and ends only when the channel is closed.
    for (receivedConstraintSet: ConstraintSet in channel) {
            var newConstraintSet = receivedConstraintSet
            // Skip to the most recent pending constraint set, if any
            channel.tryReceive().getOrNull()?.let<ConstraintSet, Unit> {
                newConstraintSet = it
            }
            val currentConstraintSet = if (direction.intValue == 1) startConstraint.value else endConstraint.value
            // Equal sets are dropped, so resending the shown layout neither animates nor calls the
            // listener.
            if (newConstraintSet != currentConstraintSet) {
                // Example: direction 1 means progress rests at 0 on startConstraint, so the new
                // set fills endConstraint and progress goes from 0 to 1; direction then becomes 0
                // and the next change fills startConstraint and animates back to 0.
                if (direction.intValue == 1) {
                    endConstraint.value = newConstraintSet
                } else {
                    startConstraint.value = newConstraintSet
                }
                // animateTo suspends until the animation ends, so the flip and the listener wait
                // for it.
                progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)
                direction.intValue = if (direction.intValue == 1) 0 else 1
                finishedAnimationListener?.run { invoke() }
            }
        }
}
