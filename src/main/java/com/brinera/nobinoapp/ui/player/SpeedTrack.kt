/*
 * Models a playback speed whose label reads "Normal" at 1x and otherwise the Float value, so
 * SpeedTrack(2f) shows "2.0x".
 */
package com.brinera.nobinoapp.ui.player

/**
 * A playback speed; NORMAL is 1x.
 */
data class SpeedTrack(val speed: Float) {
    val displayName: String get() = if (this == NORMAL) "Normal" else "${speed}x"

    companion object {
        val NORMAL = SpeedTrack(1f)
        val ALL = listOf(SpeedTrack(0.5f), SpeedTrack(0.75f), NORMAL, SpeedTrack(1.25f), SpeedTrack(1.5f), SpeedTrack(2f))
    }
}
