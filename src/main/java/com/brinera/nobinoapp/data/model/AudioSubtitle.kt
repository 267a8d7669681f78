/*
 * Immutable group of three strings with value-based equality and copy.
 */
package com.brinera.nobinoapp.data.model

data class AudioSubtitle(
 val id:String,val value:String,val name:String
)
