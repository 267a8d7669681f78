package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Registered with Hilt but used by no page: the player page works through ui.player.PlayerViewModel.
 */
@HiltViewModel
class VideoPlayerViewModel @Inject constructor() : ViewModel()
