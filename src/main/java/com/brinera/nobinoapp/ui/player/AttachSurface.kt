package com.brinera.nobinoapp.ui.player

import android.view.Surface

/**
 * An action to attach a [Surface] to the [VideoPlayer].
 *
 * @property surface The [Surface] to be attached.
 */
data class AttachSurface(val surface: Surface) : Action
