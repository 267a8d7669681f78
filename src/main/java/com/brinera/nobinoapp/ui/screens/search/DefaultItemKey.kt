package com.brinera.nobinoapp.ui.screens.search

// Default content type: null for every item
object DefaultItemKey : (Any?) -> Any? {
        /**
         * All items share a single null content type.
         */
        override fun invoke(item: Any?): Any? {
            return null
        }

}
