/*
 * Holds the arguments of a profile tap and replays them into onProfileAction when invoked, so the
 * tap can be passed wherever a no-argument function is expected.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

/**
 * Bundles every argument for onProfileAction so the call can be handed over as a function taking
 * nothing.
 */
class ProfileActionCall(
    val profileName: Ref.ObjectRef<String?>,
    val setSwitchingTo: Function1<String?, Unit>,
    val setSwitching: Function1<Boolean, Unit>,
    val scope: CoroutineScope,
    val state: MutableIntState,
    val profileViewModel: ProfileViewModel,
    val controller: NavHostController,
    val dataStoreViewModel: DataStoreViewModel
) : Function0<Any?> {
    /**
     * profileName is a shared holder read at call time, so changes made through it after
     * construction are seen.
     */
    override fun invoke(): Any? {
        // onProfileAction returns Unit, so invoke always yields Unit; the switch runs in the
        // launched coroutine and has not finished when invoke returns.
        return onProfileAction(profileName, setSwitchingTo, setSwitching, scope, state, profileViewModel, controller, dataStoreViewModel)
    }
}
