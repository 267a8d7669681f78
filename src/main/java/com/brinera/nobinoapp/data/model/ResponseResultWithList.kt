/*
 * Generic result wrapper carrying a typed list alongside status text.
 */
package com.brinera.nobinoapp.data.model

data class ResponseResultWithList<T>(
  val userMessage: String,
  val data: List<T>,
  val code: String
)
