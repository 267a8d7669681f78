/*
 * Age brackets, each carrying the string value that names it.
 */
package com.brinera.nobinoapp.util

enum class AgeSelection (val value: String) {
    AGE_3_10("AGE_3_TO_10"),
    AGE_10_15("AGE_10_TO_15"),
    AGE_15_18("AGE_15_TO_18"),
    AGE_18_ABOVE("AGE_18_ABOVE");
}
