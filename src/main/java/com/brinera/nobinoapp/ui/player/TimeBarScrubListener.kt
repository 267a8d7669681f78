/*
 * Scrub listener that ignores drag start and movement and calls onSeek only when scrubbing stops.
 */
package com.brinera.nobinoapp.ui.player

import androidx.media3.ui.TimeBar

class TimeBarScrubListener(private val onSeek: (Float) -> Unit) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        // No action needed
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        // No action needed
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // Runs even when canceled is true; the position is passed on as a Float.
        onSeek(position.toFloat())
    }
}
