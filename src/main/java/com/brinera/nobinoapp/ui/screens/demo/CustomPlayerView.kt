/*
 * Wraps a PlayerView around the given ExoPlayer and copies each touch event to a GestureDetector
 * built with the same player, while the standard view handling still receives the event.
 */
package com.brinera.nobinoapp.ui.screens.demo

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class CustomPlayerView(context: Context, exoPlayer: ExoPlayer) : PlayerView(context) {
    private val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(context, GestureListener(context, exoPlayer))
        setPlayer(exoPlayer)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event throws here. The detector's result is ignored, so only super decides
        // whether the touch is consumed.
        gestureDetector.onTouchEvent(event!!)
        return super.onTouchEvent(event)
    }

}
