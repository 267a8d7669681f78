/*
 * Action carrying a forward skip amount, amountInMs, in milliseconds.
 */
package com.brinera.nobinoapp.ui.player

data class FastForward(val amountInMs: Int) : Action
