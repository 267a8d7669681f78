package com.brinera.nobinoapp.ui.player

/** An action to detach a previously attached [Surface]. */
data object DetachSurface : Action
