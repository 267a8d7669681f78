/*
 * Supplies a key function that returns null for whatever it receives.
 */
package com.brinera.nobinoapp.ui.screens.search

object GenreModalNoKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
