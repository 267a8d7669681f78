package com.brinera.nobinoapp.ui.screens.search

// Default per-item lookup: every item maps to null.
internal object ItemsDefaultContentType: Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
