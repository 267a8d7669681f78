/*
 * Screen state that keeps the loaded user info beside an edited copy, so pending changes are found
 * by comparing them.
 */
package com.brinera.nobinoapp.ui.screens.profile

data class EditProfileScreenState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val originalUserInfo: UserInformation = UserInformation(),
    val editedUserInfo: UserInformation = UserInformation(),
    val isEditing: Boolean = false,
    val activeEditingField: EditingField = EditingField.NONE,
    val showDatePicker: Boolean = false
) {
    /**
     * Recomputed on each read, so it stays current after copy() replaces either copy.
     */
    val hasChanges: Boolean
        get() = originalUserInfo != editedUserInfo

    val isAnyFieldEditing: Boolean
        get() = activeEditingField != EditingField.NONE
}
