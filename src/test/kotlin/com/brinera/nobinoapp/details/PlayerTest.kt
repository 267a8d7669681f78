package com.brinera.nobinoapp.details

import android.app.Application
import androidx.media3.common.C
import androidx.test.core.app.ApplicationProvider
import com.brinera.nobinoapp.data.repository.ProductDetailsRepository
import com.brinera.nobinoapp.data.signedInStore
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.ui.player.FastForward
import com.brinera.nobinoapp.ui.player.Pause
import com.brinera.nobinoapp.ui.player.PlayerViewModel
import com.brinera.nobinoapp.ui.player.SpeedTrack
import com.brinera.nobinoapp.ui.player.Start
import com.brinera.nobinoapp.ui.player.SubtitleTrack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun thePlayerIsBuiltForTheProductsStreamAndItsControlsAct() {
        val repository = ProductDetailsRepository(stubApi(signedInStore("09120000001")))
        val vm = PlayerViewModel(repository, ApplicationProvider.getApplicationContext())
        vm.loadStream("4", "")
        waitFor { vm.player != null }
        val player = vm.player!!
        assertEquals("http://127.0.0.1/video/desert-wind.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())

        vm.handleAction(Start())
        assertTrue(player.playWhenReady)
        vm.handleAction(Pause)
        assertFalse(player.playWhenReady)
        vm.seekTo(5_000)
        vm.handleAction(FastForward(10_000))
        assertEquals(15_000, player.currentPosition)
        assertEquals(15_000, vm.timeline.value.currentPositionInMs)

        vm.selectSpeedTrack(SpeedTrack(1.5f))
        assertEquals(1.5f, player.playbackParameters.speed)
        vm.selectSubtitleTrack(SubtitleTrack.NONE)
        assertTrue(C.TRACK_TYPE_TEXT in player.trackSelectionParameters.disabledTrackTypes)
        assertEquals(SubtitleTrack.NONE, vm.tracks.value.selectedSubtitleTrack)
    }
}
