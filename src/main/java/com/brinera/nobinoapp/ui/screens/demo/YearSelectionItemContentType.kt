package com.brinera.nobinoapp.ui.screens.demo
