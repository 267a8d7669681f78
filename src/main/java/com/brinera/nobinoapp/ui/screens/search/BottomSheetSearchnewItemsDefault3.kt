package com.brinera.nobinoapp.ui.screens.search
