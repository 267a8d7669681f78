/*
 * Returns a lambda that ignores its argument and always yields null.
 */
package com.brinera.nobinoapp.ui.screens.demo

private fun FilterSelectionDefaultKey() = { _: Any? ->
    null
}
