/*
 * Sends AttachSurface with the new surface to the view model, then registers DetachSurface to run
 * once that surface is destroyed.
 */
package com.brinera.nobinoapp.ui.player

import android.view.Surface

import androidx.compose.foundation.SurfaceCoroutineScope

internal suspend fun SurfaceCoroutineScope.attachSurfaceFromVideoPlayer(
    playerViewModel: PlayerViewModel,
    surface: Surface,
    width: Int,
    height: Int
) {
    playerViewModel.handleAction(AttachSurface(surface))
    surface.onDestroyed {
        playerViewModel.handleAction(DetachSurface)
    }
}
