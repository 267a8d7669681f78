package com.brinera.nobinoapp.ui.screens.profile

/**
 * Defaults elsewhere reset to NONE after a cancel or a successful save.
 */
enum class EditingField {
        FIRST_NAME,
        LAST_NAME,
        EMAIL,
        BIRTH_DATE,
        NONE // To represent no field being edited
    }
