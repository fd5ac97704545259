package pl.mirilix

import android.app.Application
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import app.di.AppComponent
import app.di.ViewModelFactory
import components.ComponentProvider
import modules.ContextModule

/**
 * The application: it creates the app's object graph (app/di) once for the whole process, and its
 * view model factory, which the screens' view models come from.
 * WorkManager starts on demand with its default configuration.
 */
class App : Application(), Configuration.Provider, ComponentProvider, HasDefaultViewModelProviderFactory {

    val component by lazy { AppComponent(ContextModule(this)) }

    override fun generatedComponent(): Any = component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy { ViewModelFactory(component) }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
