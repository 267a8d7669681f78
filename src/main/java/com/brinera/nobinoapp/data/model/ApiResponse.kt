/*
 * Gson envelope that reads the JSON "data" field as payload type T.
 */
package com.brinera.nobinoapp.data.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("data") val data: T,
)
