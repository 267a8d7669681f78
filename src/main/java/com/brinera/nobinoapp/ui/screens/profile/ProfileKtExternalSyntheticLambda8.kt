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
class ProfileKtExternalSyntheticLambda8(
    val ref: Ref.ObjectRef<String?>,
    val function: Function1<String?, Unit>,
    val function1: Function1<Boolean, Unit>,
    val scope: CoroutineScope,
    val state: MutableIntState,
    val model: ProfileViewModel,
    val controller: NavHostController,
    val model1: DataStoreViewModel
) : Function0<Any?> {
    /**
     * ref is a shared holder read at call time, so changes made through it after construction are
     * seen.
     */
    override fun invoke(): Any? {
        return onProfileAction(ref, function, function1, scope, state, model, controller, model1)
    }
}
