/*
 * Turns a per-item key function into one that takes an index for the lazy list.
 */
package com.brinera.nobinoapp.ui.screens.profile

import com.brinera.nobinoapp.data.model.plans.Plans

internal class ShowPlansKeyLookup(
    private val key: (Plans.SubData?) -> Any,
    private val items: List<Plans.SubData?>
) : Function1<@ParameterName(name = "index") Int, Any> {
    override fun invoke(index: Int): Any {
        // The key must be non-null, unlike the content type.
        return key(items[index])
    }
}
