/*
 * Keeps one ExoPlayer per view model and feeds the screen through state flows: playback status,
 * the timeline, the available and chosen tracks, and the open settings panel. loadStream resolves
 * the stream URLs and sends Init through handleAction, which builds the player on first use and
 * reuses it after that. A listener maps the player's events to PlaybackState and rebuilds the
 * track lists whenever tracks change. The video surface is stored separately, so a surface
 * attached before the player exists is applied once Init builds it. onCleared releases the player.
 */
package com.brinera.nobinoapp.ui.player

import android.content.Context
import android.view.Surface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import com.brinera.nobinoapp.data.repository.ProductDetailsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Owns the ExoPlayer of the video player screen: builds it for the product's stream and applies
 * the screen's actions and track choices to it.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val repository: ProductDetailsRepository,
    @ApplicationContext private val appContext: Context,
) : ViewModel() {

    /**
     * Null until the first Init and again after onCleared. Only this class assigns it.
     */
    var player: ExoPlayer? = null
        private set
    /**
     * Stored so that Init can attach a surface that arrived before the player was built.
     */
    private var surface: Surface? = null

    private val _playbackState = MutableStateFlow(PlaybackState.IDLE)
    val playbackState = _playbackState.asStateFlow()
    /**
     * Holds duration, position and buffered position in milliseconds, all zero until
     * refreshTimeline runs with a player.
     */
    private val _timeline = MutableStateFlow(TimelineUiModel(0, 0, 0))
    val timeline = _timeline.asStateFlow()
    /**
     * Each list starts with just its default entry until updateTracks sees the player's tracks.
     * The speed options are all of SpeedTrack.ALL from the start.
     */
    private val _tracks = MutableStateFlow(
        TrackSelectionUiModel(
            VideoTrack.AUTO, listOf(VideoTrack.AUTO), AudioTrack.AUTO, listOf(AudioTrack.AUTO),
            SubtitleTrack.NONE, listOf(SubtitleTrack.NONE), SpeedTrack.NORMAL, SpeedTrack.ALL,
        )
    )
    val tracks = _tracks.asStateFlow()

    // The settings panel on show, or null when it is closed.
    private val _trackState = MutableStateFlow<TrackState?>(null)
    val trackState = _trackState.asStateFlow()

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            // The order of the branches sets priority. A playing player counts as PLAYING even if
            // an error is set, and an error outranks any playbackState. A ready player that is not
            // playing, for example one with playWhenReady false, counts as PAUSED.
            _playbackState.value = when {
                player.isPlaying -> PlaybackState.PLAYING
                player.playerError != null -> PlaybackState.ERROR
                player.playbackState == Player.STATE_BUFFERING -> PlaybackState.BUFFERING
                player.playbackState == Player.STATE_ENDED -> PlaybackState.COMPLETED
                player.playbackState == Player.STATE_READY -> PlaybackState.PAUSED
                else -> PlaybackState.IDLE
            }
            // Every batch of events refreshes the timeline, so the duration appears once the media
            // reports it.
            refreshTimeline()
        }

        // Each change rebuilds all three option lists from scratch, while the selected entries in
        // the UI model stay as they were.
        override fun onTracksChanged(tracks: Tracks) = updateTracks(tracks)
    }

    /**
     * Asks the server for the product's stream and builds the player for it; the video URL the
     * details page passed is played when the server names no stream.
     */
    fun loadStream(productId: String, videoUrl: String) {
        viewModelScope.launch {
            // A productId that isn't a number skips the request and leaves stream null. Null data
            // or null streamUrls in the answer also give null.
            val stream = productId.toIntOrNull()?.let { repository.getProductStream(it).data?.streamUrls }
            // Falls back to the passed URL when the server's list is null or empty. For example,
            // productId "abc" plays only videoUrl.
            handleAction(Init(stream.orEmpty().ifEmpty { listOf(videoUrl) }))
        }
    }

    fun handleAction(action: Action) {
        when (action) {
            is Init -> {
                // An existing player is reused, so a second Init replaces its media items instead
                // of building another player. The listener is added only once, when the player is
                // created.
                val exo = player ?: ExoPlayer.Builder(appContext).build().also {
                    it.addListener(listener)
                    player = it
                }
                // Applies a surface that was attached while no player existed yet.
                surface?.let(exo::setVideoSurface)
                // The URLs become a playlist in the server's order. prepare starts loading, and
                // play begins only after a Start action.
                exo.setMediaItems(action.streamUrls.map(MediaItem::fromUri))
                exo.prepare()
            }
            is Start -> player?.run {
                // A null position plays from where the player already is.
                action.positionInMs?.let(::seekTo)
                play()
            }
            Pause -> player?.pause()
            is FastForward -> player?.run { seekTo((currentPosition + action.amountInMs).coerceAtLeast(0)) }
            is AttachSurface -> {
                // The surface is stored even when there is no player, so a later Init can pick it
                // up.
                surface = action.surface
                player?.setVideoSurface(action.surface)
            }
            DetachSurface -> {
                // Clearing the stored surface keeps a later Init from attaching a surface the
                // screen has let go of.
                surface = null
                player?.clearVideoSurface()
            }
        }
        // Runs after every action, so seeks and pauses show in the timeline at once instead of
        // waiting for a player event.
        refreshTimeline()
    }

    fun seekTo(positionInMs: Long) {
        player?.seekTo(positionInMs)
        refreshTimeline()
    }

    fun refreshTimeline() {
        val p = player ?: return
        // duration is C.TIME_UNSET, a negative constant, while it is unknown, so it is clamped to
        // 0.
        _timeline.value = TimelineUiModel(p.duration.coerceAtLeast(0), p.currentPosition, p.bufferedPosition)
    }

    fun showPanel(state: TrackState?) {
        // Passing null closes the panel. select also closes it after any choice.
        _trackState.value = state
    }

    fun selectVideoTrack(track: VideoTrack) = select({ it.copy(selectedVideoTrack = track) }) {
        // AUTO removes the size cap. Any other choice caps the height at the track's height and
        // leaves the width unbounded, so VideoTrack(720) lets the selector pick any rendition up
        // to 720 lines tall.
        if (track == VideoTrack.AUTO) clearVideoSizeConstraints() else setMaxVideoSize(Int.MAX_VALUE, track.height)
    }

    fun selectAudioTrack(track: AudioTrack) = select({ it.copy(selectedAudioTrack = track) }) {
        // NONE disables audio tracks altogether. AUTO and NONE clear the language preference so
        // the selector's default applies, while any other choice prefers its own language.
        setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, track == AudioTrack.NONE)
        setPreferredAudioLanguage(if (track == AudioTrack.AUTO || track == AudioTrack.NONE) null else track.language)
    }

    fun selectSubtitleTrack(track: SubtitleTrack) = select({ it.copy(selectedSubtitleTrack = track) }) {
        // Uses the audio rule for text tracks: NONE turns subtitles off, and AUTO keeps them on
        // with no preferred language.
        setTrackTypeDisabled(C.TRACK_TYPE_TEXT, track == SubtitleTrack.NONE)
        setPreferredTextLanguage(if (track == SubtitleTrack.AUTO || track == SubtitleTrack.NONE) null else track.language)
    }

    fun selectSpeedTrack(track: SpeedTrack) = select({ it.copy(selectedSpeedTrack = track) }) {
        // Speed is set on the player directly. The parameters block changes no builder field, so
        // the rebuilt selection parameters match the current ones.
        player?.setPlaybackSpeed(track.speed)
    }

    private fun select(
        ui: (TrackSelectionUiModel) -> TrackSelectionUiModel,
        parameters: TrackSelectionParameters.Builder.() -> Unit,
    ) {
        // Without a player, the parameters step is skipped while the UI model still updates and
        // the panel still closes.
        player?.let { it.trackSelectionParameters = it.trackSelectionParameters.buildUpon().apply(parameters).build() }
        _tracks.update(ui)
        _trackState.value = null
    }

    private fun updateTracks(tracks: Tracks) {
        // Fixed entries go ahead of the discovered ones: AUTO for video, AUTO then NONE for audio,
        // and NONE then AUTO for subtitles.
        val video = mutableListOf(VideoTrack.AUTO)
        val audio = mutableListOf(AudioTrack.AUTO, AudioTrack.NONE)
        val text = mutableListOf(SubtitleTrack.NONE, SubtitleTrack.AUTO)
        for (group in tracks.groups) for (i in 0 until group.length) {
            val format = group.getTrackFormat(i)
            when (group.type) {
                // Only formats with a known height count, so a video format whose height is
                // Format.NO_VALUE (-1) adds nothing.
                C.TRACK_TYPE_VIDEO -> if (format.height > 0) video += VideoTrack(format.height)
                // Audio and text formats without a language tag add no entry.
                C.TRACK_TYPE_AUDIO -> format.language?.let { audio += AudioTrack(it) }
                C.TRACK_TYPE_TEXT -> format.language?.let { text += SubtitleTrack(it) }
            }
        }
        // distinct removes repeats by equals and keeps the first position of each, so the fixed
        // entries stay at the front of every list.
        _tracks.update { it.copy(videoTracks = video.distinct(), audioTracks = audio.distinct(), subtitleTracks = text.distinct()) }
    }

    override fun onCleared() {
        // Frees the player's resources when the view model is cleared. Nulling the field
        // afterwards keeps later calls from reaching a released player.
        player?.release()
        player = null
    }
}
