package com.brinera.nobinoapp.ui.screens.profile

// Default content type for grid items: every item has no content type.
internal object NullContentType : (Any?) -> Any? {
    /**
     * Every item reports null, so no item is told apart by content type.
     */
    override fun invoke(item: Any?): Any? = null
}
