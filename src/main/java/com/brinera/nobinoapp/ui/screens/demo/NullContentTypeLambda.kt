package com.brinera.nobinoapp.ui.screens.demo

/**
 * Content type function for LazyColumn items that gives every item a null content type.
 */
object NullContentTypeLambda : (Any?) -> Any? {
    /**
     * Returning null for every item puts all items under one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}
