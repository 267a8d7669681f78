/*
 * Declares a module with no providers, so it binds nothing.
 */
package com.brinera.nobinoapp.di

import dagger.Module

@Module
object MovieApiInterfaceModule {
}
