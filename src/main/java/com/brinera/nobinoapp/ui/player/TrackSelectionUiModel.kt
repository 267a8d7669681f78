/*
 * Groups the selected entry and the list of options for each of four track kinds: video, audio,
 * subtitle and speed; nothing here checks that the selected entry appears in its list.
 */
package com.brinera.nobinoapp.ui.player

data class TrackSelectionUiModel(
    val selectedVideoTrack: VideoTrack,
    val videoTracks: List<VideoTrack>,
    val selectedAudioTrack: AudioTrack,
    val audioTracks: List<AudioTrack>,
    val selectedSubtitleTrack: SubtitleTrack,
    val subtitleTracks: List<SubtitleTrack>,
    val selectedSpeedTrack: SpeedTrack,
    val speedTracks: List<SpeedTrack>,
)
