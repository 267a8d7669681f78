/*
 * Collects section names for an id into SectionsCollector, which updates _sections.
 */
package com.brinera.nobinoapp.viewmodel

import timber.log.Timber

internal suspend fun ProductsViewModel.fetchSections(id: Int) {
    Timber.d("Fetching sections for ID: $id")
    repository
        .fetchSectionNames(id)
        .collect(SectionsCollector(this))
}
