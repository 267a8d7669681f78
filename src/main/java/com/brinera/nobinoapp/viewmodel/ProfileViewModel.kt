package com.brinera.nobinoapp.viewmodel

private fun checkUserLogin() {
}
