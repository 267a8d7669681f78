/*
 * Maps a UserProfile to UserInformation, copying mobile into phoneNumber and the name, email and
 * birth date fields unchanged.
 */
@file:JvmName("ProfileUiStateKt")

package com.brinera.nobinoapp.ui.screens.profile

fun userProfileToUserInfo(userProfile: UserProfile): UserInformation{
    return (UserInformation(
        phoneNumber = userProfile.mobile,
        firstName = userProfile.firstName,
        lastName = userProfile.lastName,
        email = userProfile.email,
        birthDate = userProfile.birthDate,
    ))
}
