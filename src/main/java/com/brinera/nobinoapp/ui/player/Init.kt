/*
 * Action that hands the player a list of stream URL strings.
 */
package com.brinera.nobinoapp.ui.player

data class Init(val streamUrls: List<String>) : Action
