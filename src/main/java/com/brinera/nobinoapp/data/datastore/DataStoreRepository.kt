/*
 * Declares typed key-value storage with suspend writes, one-shot suspend reads and Flow reads for
 * observing a key; only getString may return null, and clearData wipes every key.
 */
package com.brinera.nobinoapp.data.datastore

import kotlinx.coroutines.flow.Flow

interface DataStoreRepository {
    suspend fun putInt(key: String, value: Int)

    suspend fun getInt(key: String): Int
    fun getIntFlow(key: String): Flow<Int>

    suspend fun putString(key: String, value: String)

    suspend fun getString(key: String): String?

    fun getStringFlow(key: String): Flow<String>

    suspend fun putBoolean(key: String, value: Boolean)

    suspend fun getBoolean(key: String): Boolean

    fun getBooleanFlow(key: String): Flow<Boolean>

    suspend fun clearData()


    fun readIsProfileEnabledFlow(key: String): Flow<Boolean>
}
