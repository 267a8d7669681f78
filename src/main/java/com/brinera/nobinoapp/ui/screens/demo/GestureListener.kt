/*
 * Skips the ExoPlayer on double taps, choosing the direction by which half of the screen was
 * tapped.
 */
package com.brinera.nobinoapp.ui.screens.demo

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.media3.exoplayer.ExoPlayer

/** The player's touch gestures: a double tap on the right half skips 10 s ahead, on the left half 10 s back. */
class GestureListener(private val context: Context, private val exoPlayer: ExoPlayer) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Compares against half the display width, not the width of the view that received the
        // touch.
        val forward = e.x > context.resources.displayMetrics.widthPixels / 2
        // Clamped at zero, so a back skip from 4 000 ms lands on 0. Returning true marks the
        // double tap as consumed.
        exoPlayer.seekTo((exoPlayer.currentPosition + if (forward) 10_000 else -10_000).coerceAtLeast(0))
        return true
    }
}
