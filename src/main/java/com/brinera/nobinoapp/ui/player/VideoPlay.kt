/*
 * Builds the full-screen player page. The page first asks PlayerViewModel to load the stream, then
 * forces landscape and watches the lifecycle so the page pauses playback when it is paused. The
 * video surface and the controls share the same view model. The controls read three state flows:
 * playback state, timeline and which settings panel is open. They also poll the timeline twice a
 * second, and they send every tap back as an action or a track selection. The panel flow drives a
 * dialog that walks from a list of four choices to one choice's tracks.
 */
package com.brinera.nobinoapp.ui.player

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.ui.DefaultTimeBar
import com.brinera.nobinoapp.R
import kotlinx.coroutines.delay

/**
 * The player page: fetches the product's stream, shows it in landscape with its controls, and
 * pauses when the page leaves the foreground.
 */
@Composable
fun VideoPlay(productId: String, videoUrl: String, playerViewModel: PlayerViewModel = hiltViewModel()) {
    // The cast gives null when the context is not an Activity; the orientation request is then
    // skipped, and the rest of the page still works.
    val activity = LocalContext.current as? Activity
    val lifeCycleOwner = LocalLifecycleOwner.current
    // Keyed on productId only, so the stream loads once per product; a different videoUrl for the
    // same product does not reload it.
    LaunchedEffect(productId) { playerViewModel.loadStream(productId, videoUrl) }
    // Keyed on the lifecycle owner, so the orientation and the observer are set up again only if
    // the owner changes.
    DisposableEffect(lifeCycleOwner) {
        // Sensor landscape lets the device turn between both landscape sides but never to
        // portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // Only ON_PAUSE is handled; nothing restarts playback on resume, so the user must press
        // play again after returning.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) playerViewModel.handleAction(Pause)
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        // As the last expression of the effect, this call's result is the dispose handler that
        // runs when the owner changes or the page leaves composition.
        OnDisposeEffect(lifeCycleOwner, observer, activity)
    }
    // Later children of a Box are drawn on top, so the controls sit over the video at the bottom
    // edge.
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        VideoPlayer(playerViewModel, Modifier.fillMaxSize())
        PlayerControls(playerViewModel, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * The surface the player draws the video on.
 */
@Composable
fun VideoPlayer(playerViewModel: PlayerViewModel, modifier: Modifier = Modifier) {
    AndroidExternalSurface(modifier) {
        // Each time the surface becomes available, it is handed over with its pixel width and
        // height.
        onSurface { surface, width, height -> attachSurfaceFromVideoPlayer(playerViewModel, surface, width, height) }
    }
}

@Composable
private fun PlayerControls(viewModel: PlayerViewModel, modifier: Modifier) {
    // All three flows come from the same view model that the surface and the page use, so every
    // tap here acts on the one player.
    val state by viewModel.playbackState.collectAsState()
    val timeline by viewModel.timeline.collectAsState()
    val panel by viewModel.trackState.collectAsState()
    // Runs for as long as the controls are composed and is cancelled when they leave. Every 500 ms
    // it asks the view model to refresh the timeline, which then drives the time bar.
    LaunchedEffect(Unit) {
        while (true) {
            viewModel.refreshTimeline()
            delay(500)
        }
    }
    Column(modifier.fillMaxWidth().padding(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // Rewind goes through the same FastForward action as the forward button, with a
            // negative step of 10_000.
            IconButton({ viewModel.handleAction(FastForward(-10_000)) }) {
                Icon(Icons.Default.FastRewind, "rewind", tint = Color.White)
            }
            // Toggles on the collected state: while PLAYING a tap sends Pause, and in any other
            // state it sends a new Start.
            IconButton({ viewModel.handleAction(if (state == PlaybackState.PLAYING) Pause else Start()) }) {
                Icon(if (state == PlaybackState.PLAYING) Icons.Default.Pause else Icons.Default.PlayArrow, "play", tint = Color.White)
            }
            IconButton({ viewModel.handleAction(FastForward(10_000)) }) {
                Icon(Icons.Default.FastForward, "fast forward", tint = Color.White)
            }
            // Opening the panel at LIST shows the four choices; the panel flow leaves null only
            // when the dialog is dismissed.
            IconButton({ viewModel.showPanel(TrackState.LIST) }) {
                Icon(Icons.Default.Settings, "settings", tint = Color.White)
            }
        }
        // The factory runs once, so the scrub listener is attached a single time. The update block
        // pushes the latest duration, position and buffered position on every recomposition,
        // driven by the timeline flow.
        AndroidView(
            factory = { context ->
                DefaultTimeBar(context).apply { addListener(TimeBarScrubListener { viewModel.seekTo(it.toLong()) }) }
            },
            update = {
                it.setDuration(timeline.durationInMs)
                it.setPosition(timeline.currentPositionInMs)
                it.setBufferedPosition(timeline.bufferedPositionInMs)
            },
            modifier = Modifier.fillMaxWidth().height(24.dp)
        )
    }
    // A null panel shows no dialog.
    panel?.let { TrackPanel(it, viewModel) }
}

/**
 * The settings panel: the list of the four choices, or the tracks of one of them.
 */
@Composable
private fun TrackPanel(state: TrackState, viewModel: PlayerViewModel) {
    val tracks by viewModel.tracks.collectAsState()
    fun label(selected: Boolean, name: String) = if (selected) "✓ $name" else name
    // Each row pairs its text with its click action. stringResource may be called inside map
    // because map is inline and so stays in the composable scope.
    val rows: List<Pair<String, () -> Unit>> = when (state) {
        // Each row of the list opens that choice's sub-panel. Tracks are only chosen in the other
        // four panels.
        TrackState.LIST -> listOf(
            R.string.video_quality to TrackState.VIDEO, R.string.audio_tarcks to TrackState.AUDIO,
            R.string.subtitle_tracks to TrackState.SUBTITLE, R.string.select_speed to TrackState.SPEED,
        ).map { (text, next) -> stringResource(text) to { viewModel.showPanel(next) } }
        // The selected track is found by equality and gets a "✓ " prefix, so a 720p track that is
        // selected reads "✓ 720p".
        TrackState.VIDEO -> tracks.videoTracks.map { label(it == tracks.selectedVideoTrack, it.displayName) to { viewModel.selectVideoTrack(it) } }
        TrackState.AUDIO -> tracks.audioTracks.map { label(it == tracks.selectedAudioTrack, it.displayName) to { viewModel.selectAudioTrack(it) } }
        TrackState.SUBTITLE -> tracks.subtitleTracks.map { label(it == tracks.selectedSubtitleTrack, it.displayName) to { viewModel.selectSubtitleTrack(it) } }
        TrackState.SPEED -> tracks.speedTracks.map { label(it == tracks.selectedSpeedTrack, it.displayName) to { viewModel.selectSpeedTrack(it) } }
    }
    // Dismissing the dialog clears the panel to null, whichever level was showing.
    Dialog(onDismissRequest = { viewModel.showPanel(null) }) {
        Column(Modifier.background(Color.DarkGray).padding(8.dp)) {
            rows.forEach { (text, onClick) ->
                Text(text, color = Color.White, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp))
            }
        }
    }
}
