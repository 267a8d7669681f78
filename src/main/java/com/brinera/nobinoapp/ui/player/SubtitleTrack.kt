/*
 * Identifies a subtitle track by its language string, with AUTO and NONE as shared special
 * entries.
 */
package com.brinera.nobinoapp.ui.player

data class SubtitleTrack(val language: String) {
    companion object {
        val AUTO = SubtitleTrack("Auto")
        val NONE = SubtitleTrack("None")
    }

    val displayName: String
        get() =
            when (this) {
                AUTO -> "Auto"
                NONE -> "None"

                else -> this.language
            }
}
