/*
 * States the player can be in, from idle through to error.
 */
package com.brinera.nobinoapp.ui.player

enum class PlaybackState {
    IDLE,
    PLAYING,
    PAUSED,
    BUFFERING,
    COMPLETED,
    ERROR,
    ADDPLAYING
}
