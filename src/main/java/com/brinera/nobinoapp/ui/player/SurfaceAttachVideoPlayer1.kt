/*
 * Attaches the surface through AttachSurface and sends DetachSurface once the surface scope
 * reports that surface destroyed.
 */
package com.brinera.nobinoapp.ui.player

import android.view.Surface

import androidx.compose.foundation.SurfaceCoroutineScope

internal suspend fun SurfaceCoroutineScope.attachSurfaceFromVideoPlayer1(
    playerViewModel: PlayerViewModel,
    surface: Surface,
    width: Int,
    height: Int
){
    playerViewModel.handleAction(AttachSurface(surface))
    surface.onDestroyed {
        playerViewModel.handleAction(DetachSurface)
    }
}
