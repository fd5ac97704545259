package pl.mirilix

import android.app.Application
import androidx.work.Configuration

/**
 * The application: it creates the app's object graph (app/di) once for the whole process.
 * WorkManager starts on demand with its default configuration.
 */
class App : Application(), Configuration.Provider {

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
