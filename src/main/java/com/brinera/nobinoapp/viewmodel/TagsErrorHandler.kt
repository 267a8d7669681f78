/*
 * Stores a failure as an error result under its tag key, replacing that key's entry. A null
 * message becomes "null".
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.flow.update

private class TagsErrorHandler(
    private val model: ProductsViewModel,
    private val tagsKey: String,
) {
    fun handle(e: Throwable) {
        model._moviesByTagKey.update { it + (tagsKey to NetworkResult.Error(e.message.toString())) }
    }
}
