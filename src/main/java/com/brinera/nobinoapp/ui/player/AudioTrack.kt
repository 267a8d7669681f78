/*
 * Audio track keyed by language; AUTO and NONE show fixed labels, others show language.
 */
package com.brinera.nobinoapp.ui.player

data class AudioTrack(val language: String) {
    val displayName: String get() = if (this == AUTO) "Auto" else if (this == NONE) "None" else language

    companion object {
        val AUTO = AudioTrack("Auto")
        val NONE = AudioTrack("None")
    }
}
