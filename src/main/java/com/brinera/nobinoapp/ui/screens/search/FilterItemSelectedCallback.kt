/*
 * Binds one filter label to a shared (label, checked) handler, giving a one-argument Boolean
 * callback.
 */
package com.brinera.nobinoapp.ui.screens.search

import kotlin.Unit

internal class FilterItemSelectedCallback(
    private val onItemSelected: (String, Boolean) -> Unit,
    private val item: String
): Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) = onItemSelected(item, it)
}
