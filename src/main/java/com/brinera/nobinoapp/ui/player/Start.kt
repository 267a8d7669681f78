/*
 * An Action carrying an optional start position in milliseconds; null leaves the position unset.
 */
package com.brinera.nobinoapp.ui.player

data class Start(val positionInMs: Long? = null) : Action
