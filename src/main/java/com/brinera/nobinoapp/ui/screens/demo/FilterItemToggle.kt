/*
 * Binds item to the callback, leaving a handler that takes only the selected flag.
 */
package com.brinera.nobinoapp.ui.screens.demo

private fun FilterItemToggle(
    item: String, 
    onItemSelected: (String, Boolean) -> Unit
): (Boolean) -> Unit {
    return { selected: Boolean -> onItemSelected(item, selected) }
}
