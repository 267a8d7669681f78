/*
 * A content-type lambda that ignores its argument and always returns null.
 */
package com.brinera.nobinoapp.ui.screens.series

val NoContentType: (Any?) -> Nothing? = { null }
