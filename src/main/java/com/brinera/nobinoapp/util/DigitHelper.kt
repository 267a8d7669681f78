/*
 * Converts ASCII digits to Persian digits, but only when the device language is Persian.
 */
package com.brinera.nobinoapp.util

import java.util.Locale

object DigitHelper {
    private const val PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹"

    /**
     * Writes the ASCII digits of [text] in the digits of the device's language (Persian digits
     * for "fa"); other characters, and other languages, are left as they are.
     */
    fun digitByLocate(text: String): String {
        if (Locale.getDefault().language != "fa") return text
        // Each digit indexes the table by its distance from '0', so "7" picks the eighth
        // character.
        return text.map { if (it in '0'..'9') PERSIAN_DIGITS[it - '0'] else it }.joinToString("")
    }
}
