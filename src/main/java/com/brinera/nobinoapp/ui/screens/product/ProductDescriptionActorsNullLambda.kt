package com.brinera.nobinoapp.ui.screens.product

// Default content type for list items: none
private object ProductDescriptionActorsNullLambda : (Any?) -> Void? {
    /**
     * Ignores its argument, so every item maps to the same null.
     */
    override fun invoke(item: Any?): Void? = null
}
