/*
 * Snapshot of a timeline: total duration, current position and buffered position, all in
 * milliseconds.
 */
package com.brinera.nobinoapp.ui.player

data class TimelineUiModel(
    val durationInMs: Long,
    val currentPositionInMs: Long,
    val bufferedPositionInMs: Long,
)
