package com.brinera.nobinoapp.data.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate is file-level so all callers share one DataStore; renaming the file loses stored
 * data.
 */
internal val Context.datastore by preferencesDataStore("NOBINO_DATA_STORE")
