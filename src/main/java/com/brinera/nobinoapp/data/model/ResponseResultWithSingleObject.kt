/*
 * Generic result wrapper carrying one typed payload and a success flag.
 */
package com.brinera.nobinoapp.data.model

data class ResponseResultWithSingleObject<T>(     val message: String,     val data: T,     val success: Boolean ) {
}
