package com.brinera.nobinoapp.data.source

import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.search.SearchParams
import com.brinera.nobinoapp.data.remote.SearchApi

/** A search result as the search screen lists it. */
typealias Title = MovieResult.DataMovie.Item

/**
 * Search results for every filter of [params], 18 a page.
 */
class MoviesPagingSource(repo: SearchApi, params: SearchParams) : SearchDataSource(
    repo, params.tag, params.category, params.countries, params.query, 18,
    params.persons, params.subtitle, params.sounds, params.startYear, params.endYear,
)

/**
 * Search results for a name alone, 18 a page.
 */
class SearchQueryPagingSource(repo: SearchApi, query: String) :
    SearchDataSource(repo, "", emptyList(), "", query, 18)
