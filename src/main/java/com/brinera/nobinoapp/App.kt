/*
 * Supplies the application-wide Dagger component. onCreate asks the manager for it, which builds
 * it through AppComponents, and then injects the App itself before the framework's start-up runs.
 */
package com.brinera.nobinoapp

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application: owns the Dagger component tree of App_HiltComponents (what Hilt's generated
 * Hilt_App does in a Gradle build).
 */
class App : Application(), GeneratedComponentManagerHolder {
    /**
     * ApplicationComponentManager runs this lambda to build the component the first time it is
     * asked for it, so one component serves the whole process.
     */
    private val manager = ApplicationComponentManager { AppComponents.createSingleton(this) }

    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as App_GeneratedInjector).injectApp(this)
        super.onCreate()
    }
}
