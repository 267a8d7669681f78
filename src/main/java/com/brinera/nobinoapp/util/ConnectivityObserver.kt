/*
 * Declares a source of network status changes, emitted as a flow of the listed states.
 */
package com.brinera.nobinoapp.util

import kotlinx.coroutines.flow.Flow

interface ConnectivityObserver {
    fun observe(): Flow<Status>

    enum class Status {
        Available,
        Unavailable,
        Losing,
        Lost,
        Idle
    }

}
