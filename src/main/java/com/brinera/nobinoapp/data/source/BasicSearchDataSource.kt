package com.brinera.nobinoapp.data.source

import com.brinera.nobinoapp.data.remote.SearchApi
import javax.inject.Inject

/**
 * Search by tag, categories, countries and name, [size] results a page.
 */
class BasicSearchDataSource @Inject constructor(
    api: SearchApi,
    tagName: String,
    categoryName: List<String>,
    countries: String,
    name: String,
    size: Int,
) : SearchDataSource(api, tagName, categoryName, countries, name, size)
