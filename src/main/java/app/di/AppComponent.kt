/*
 * Holds the application's dependency graph as one ServiceProvider per switch index, each passed
 * through CachedProvider.wrap and stored in a field, plus a static factory for ContentRepository.
 * A provider's get() reads other provider fields of this same component, so objects are resolved
 * lazily through these fields and not while the component is being built.
 */
package app.di

import android.content.SharedPreferences
import app.api.ActionRunner
import app.api.ApiService
import app.sync.ContentRepository
import checks.CoroutineStarter
import components.GraphComponent
import dagger.hilt.android.internal.managers.c_2
import dagger.hilt.android.internal.managers.i_2
import modules.ContextModule
import scope.CachedProvider

/**
 * Instance koreňového hilt komponentu aplikácie
 *
 * @param applicationModule inštancia modulu daného komponentu
 */
class AppComponent(
    val applicationModule: ContextModule
) : c_2, i_2, GraphComponent, ComponentEntryPoint {
    companion object {

        @JvmStatic
        fun createRepository(appComponent: AppComponent): ContentRepository {
            // Each call constructs a new ContentRepository. The context goes through
            // CoroutineStarter.checkProvided first, and each cast throws ClassCastException if a
            // provider returns another type.
            return appComponent.applicationModule.context.also { CoroutineStarter.checkProvided(it) }
                .let { context -> ContentRepository(
                    context = context,
                    radioApi = appComponent.apiProvider.get() as ApiService,
                    actionRunner = appComponent.sessionProvider.get() as ActionRunner,
                    preferences = appComponent.preferencesProvider.get() as SharedPreferences
                ) }
        }
    }

    /**
     * this is handed to every ServiceProvider below while the constructor is still running, and
     * fields declared later are still null at that point, so no provider's get() may run before
     * construction ends.
     */
    val self = this

    // Definuj poskytovateľov
    val settingsManagerProvider = ServiceProvider(
        appComponent = this,
        switchingField = 1
    ).let { CachedProvider.wrap(it) }
    val musicServiceConnectionProvider = ServiceProvider(
        appComponent = this,
        switchingField = 2
    ).let { CachedProvider.wrap(it) }
    val musicSourceProvider = ServiceProvider(
        appComponent = this,
        switchingField = 3
    ).let { CachedProvider.wrap(it) }
    val httpClientProvider = ServiceProvider(
        appComponent = this,
        switchingField = 5
    ).let { CachedProvider.wrap(it) }
    /**
     * Indices follow the when branches in ServiceProvider, not declaration order: the API is index
     * 4 and the HTTP client is index 5, although the HTTP client is declared first.
     */
    val apiProvider = ServiceProvider(
        appComponent = this,
        switchingField = 4
    ).let { CachedProvider.wrap(it) }
    val sessionProvider = ServiceProvider(
        appComponent = this,
        switchingField = 6
    ).let { CachedProvider.wrap(it) }
    val preferencesProvider = ServiceProvider(
        appComponent = this,
        switchingField = 7
    ).let { CachedProvider.wrap(it) }
    val workManagerProvider = ServiceProvider(
        appComponent = this,
        switchingField = 8
    ).let { CachedProvider.wrap(it) }
    val playbackStatsListenerProvider = ServiceProvider(
        appComponent = this,
        switchingField = 9
    ).let { CachedProvider.wrap(it) }
    val mainViewModelProvider = ServiceProvider(
        appComponent = this,
        switchingField = 0
    ).let { CachedProvider.wrap(it) }
    val analyticsProvider = ServiceProvider(
        appComponent = this,
        switchingField = 10
    ).let { CachedProvider.wrap(it) }
}
