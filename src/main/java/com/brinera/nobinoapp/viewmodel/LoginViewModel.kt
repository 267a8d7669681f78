package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Handed to the OTP screen by NavGraph; signing in itself runs through ProfileViewModel.
 */
@HiltViewModel
class LoginViewModel @Inject constructor() : ViewModel()
