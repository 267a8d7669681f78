/*
 * Logs a fixed debug message through Timber; it carries no paging data.
 */
package com.brinera.nobinoapp.viewmodel

import timber.log.Timber

internal fun logPagingDataEmitted() {
    Timber.d("New PagingData emitted.")
}
