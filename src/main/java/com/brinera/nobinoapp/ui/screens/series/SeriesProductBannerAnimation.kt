package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onSuccess

/**
 * Consumes constraint set updates from [_updateChannel], jumping to the most recent pending one,
 * and animates [progress] towards the new set whenever it differs from the current one.
 */
@Suppress("LocalVariableName")
internal suspend fun animateSeriesBannerConstraints(
    _updateChannel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>
) {
    // The loop runs until the channel is closed, and each animateTo suspends it, so updates sent
    // mid-animation wait in the channel.
    for (constraintSet in _updateChannel) {

        var placeholderConstraintSet = constraintSet

        // Only one extra pending set is taken; if several are queued, the rest are handled in
        // later iterations.
        _updateChannel.tryReceive().onSuccess {
            placeholderConstraintSet = it //If there is an updated "it" take that instead of "it"
        }

        // Direction 1 means the start set is on screen, so the new set goes into end and progress
        // animates to 1.
        val currentConstraintSet = if (direction.intValue == 1) {
            startConstraint.value
        } else {
            endConstraint.value
        }

        // An update equal to the set already shown starts no animation and does not call the
        // listener.
        if (placeholderConstraintSet != currentConstraintSet) {

            if (direction.intValue == 1) {
                endConstraint.value = placeholderConstraintSet
            } else {
                startConstraint.value = placeholderConstraintSet
            }

            progress.animateTo(
                direction.intValue.toFloat(),
                animateChangesSpec
            )

            // Flipping afterwards makes the next update fill the other side and animate back, e.g.
            // progress 0 to 1, then 1 to 0.
            direction.intValue = if (direction.intValue == 1) 0 else 1

            finishedAnimationListener?.invoke()
        }
    }
}
