/*
 * Logs each received SearchParams at debug level through Timber, using its string form.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.search.SearchParams
import timber.log.Timber

internal fun logSearchParams(params: SearchParams) {
    Timber.d("Received search parameters: $params")
}
