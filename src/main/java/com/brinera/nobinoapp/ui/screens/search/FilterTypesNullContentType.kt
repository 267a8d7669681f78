/*
 * Provides a content-type function that gives null for every item, shared through one instance.
 */
package com.brinera.nobinoapp.ui.screens.search

// Default content type for list items: none.
class FilterTypesNullContentType : Function1<Any?, Void?> {
    /**
     * Ignores its argument, including null, and always returns null.
     */
    override fun invoke(obj: Any?): Void? = null

    companion object {
        /**
         * JvmField exposes INSTANCE to Java as a plain static field instead of a getter.
         */
        @JvmField
        val INSTANCE = FilterTypesNullContentType()
    }
}
