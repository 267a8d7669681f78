/*
 * Marker type for commands, such as AttachSurface, that handleAction receives.
 */
package com.brinera.nobinoapp.ui.player

sealed interface Action {}
