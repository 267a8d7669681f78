/*
 * Action object asking the player to pause; it holds no data.
 */
package com.brinera.nobinoapp.ui.player

data object Pause : Action
