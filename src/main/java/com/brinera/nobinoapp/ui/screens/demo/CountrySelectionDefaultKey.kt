package com.brinera.nobinoapp.ui.screens.demo

/**
 * Default item content type: none
 */
private fun CountrySelectionDefaultKey() = { _: Any? ->
    null
}
