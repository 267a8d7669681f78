/*
 * Keeps typed values in one app-wide Preferences DataStore file, addressed by string key names.
 * Each Flow getter maps the store's data stream to one key, and the one-shot getters take the
 * first emission of that stream. Every put and clearData goes through the private write helper, so
 * all edits share one path. getString alone reads the raw entry, which is why it can return null.
 */
package com.brinera.nobinoapp.data.datastore

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The delegate sits at top level so the process holds a single DataStore for this file name,
 * shared by every repository instance.
 */
internal val Context.datastore by preferencesDataStore("NOBINO_DATA_STORE")

/**
 * DataStoreRepository over the app's Preferences DataStore. A key that was never written reads
 * as 0, false or "" (null from getString).
 */
class DataStoreRepositoryImpl(private val context: Context) : DataStoreRepository {

    // Keys are matched by name, so each key name should keep one type across its put and get
    // calls.
    override suspend fun putInt(key: String, value: Int) = write { it[intPreferencesKey(key)] = value }

    // first() suspends until the store has loaded, then returns the value current at that moment.
    override suspend fun getInt(key: String): Int = getIntFlow(key).first()

    // The store emits whenever any key changes, so collectors may see the same Int repeated while
    // other keys are edited.
    override fun getIntFlow(key: String): Flow<Int> =
        context.datastore.data.map { it[intPreferencesKey(key)] ?: 0 }

    override suspend fun putString(key: String, value: String) = write { it[stringPreferencesKey(key)] = value }

    // This skips getStringFlow, so a missing key gives null here instead of the empty string.
    override suspend fun getString(key: String): String? =
        context.datastore.data.first()[stringPreferencesKey(key)]

    override fun getStringFlow(key: String): Flow<String> =
        context.datastore.data.map { it[stringPreferencesKey(key)] ?: "" }

    override suspend fun putBoolean(key: String, value: Boolean) = write { it[booleanPreferencesKey(key)] = value }

    override suspend fun getBoolean(key: String): Boolean = getBooleanFlow(key).first()

    override fun getBooleanFlow(key: String): Flow<Boolean> =
        context.datastore.data.map { it[booleanPreferencesKey(key)] ?: false }

    // Removes every key in this DataStore file, whichever put wrote it.
    override suspend fun clearData() = write { it.clear() }

    // Alias for getBooleanFlow, so a missing key emits false.
    override fun readIsProfileEnabledFlow(key: String): Flow<Boolean> = getBooleanFlow(key)

    // DataStore runs an edit in its caller's context: on IO, a write never waits for the main thread.
    private suspend fun write(change: (MutablePreferences) -> Unit) {
        withContext(Dispatchers.IO) { context.datastore.edit { change(it) } }
    }
}
