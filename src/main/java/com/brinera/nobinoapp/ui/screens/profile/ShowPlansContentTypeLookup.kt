/*
 * Turns a per-item content-type function into one that takes an index, by reading the item at that
 * position.
 */
package com.brinera.nobinoapp.ui.screens.profile

import com.brinera.nobinoapp.data.model.plans.Plans

internal class ShowPlansContentTypeLookup(
    private val contentType: (Plans.SubData?) -> Any?,
    private val items: List<Plans.SubData?>
) : Function1<@ParameterName(name = "index") Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws.
        return contentType(items[index])
    }
}
