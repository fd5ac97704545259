/*
 * Builds a service's component on first request by wrapping the application's AppComponent in
 * AudioAttributesHolder, then returns the cached instance on later calls.
 */
package dagger.hilt.android.internal.managers

import android.app.Service
import app.di.AppComponent
import app.di.AudioAttributesHolder
import components.ComponentProvider

/**
 * Builds a service's component from the application's component, once per service.
 */
class ServiceComponentManager(private val service: Service) : ComponentProvider {

    private var component: Any? = null

    override fun generatedComponent(): Any {
        if (component == null) {
            // The application must implement ComponentProvider and return an AppComponent,
            // otherwise these casts throw ClassCastException.
            val application = service.application as ComponentProvider
            component = AudioAttributesHolder(application.generatedComponent() as AppComponent)
        }
        return component!!
    }
}
