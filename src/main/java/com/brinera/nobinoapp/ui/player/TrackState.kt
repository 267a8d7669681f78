/*
 * Five values: the four track kinds video, audio, subtitle and speed, plus LIST.
 */
package com.brinera.nobinoapp.ui.player

enum class TrackState {
    VIDEO,
    AUDIO,
    SUBTITLE,
    LIST,
    SPEED,
}
