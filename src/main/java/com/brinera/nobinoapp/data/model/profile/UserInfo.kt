/*
 * Holds the profile endpoint's answer. Every field is nullable, including the active profile and
 * the profile list, and errorCode travels alongside the details. birthDate is a Long, matching
 * birthDay in UpdateUserProfileRequest.
 */
package com.brinera.nobinoapp.data.model.profile

/** The signed-in account: its details, its profiles and the active one. */
data class UserInfo(
    val profileData: ProfileData?,
) {
    data class ProfileData(
        val id: Int?,
        val username: String?,
        val mobile: String?,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val birthDate: Long?,
        val activeProfile: ActiveUserProfile?,
        val profiles: List<ActiveUserProfile>?,
        val errorCode: String?,
    )
}
