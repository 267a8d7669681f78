/*
 * Models a video quality by its pixel height: a height of 0 equals AUTO and reads "Auto", and 720
 * reads "720p".
 */
package com.brinera.nobinoapp.ui.player

/**
 * A video quality by its height in pixels; AUTO leaves the choice to the player.
 */
data class VideoTrack(val height: Int) {
    val displayName: String get() = if (this == AUTO) "Auto" else "${height}p"

    companion object {
        val AUTO = VideoTrack(0)
    }
}
