/*
 * Cleanup for a DisposableEffect: on dispose it removes the observer from the owner's lifecycle,
 * then resets the requested orientation to unspecified, skipping that step when activity is null.
 */
package com.brinera.nobinoapp.ui.player

import android.app.Activity
import android.content.pm.ActivityInfo

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OnDisposeEffect(
    private val lifeCycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val activity: Activity?
) : DisposableEffectResult {
    override fun dispose() {
        lifeCycleOwner.lifecycle.removeObserver(observer)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
