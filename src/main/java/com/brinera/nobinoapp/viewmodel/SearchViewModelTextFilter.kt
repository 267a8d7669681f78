/*
 * Matches items whose name contains the text case-sensitively; null names never match.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.MovieResult

internal fun MovieResult.DataMovie.Item.matchesSearchText(
    text: String
): Boolean {
    return this.name?.contains(text) == true
}
