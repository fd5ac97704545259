/*
 * Creates the object for one switch index of AppComponent, taking its dependencies from that
 * component's other providers. The indices cover the main view model, settings, service
 * connection, song loader, API, HTTP client, action runner, shared preferences, WorkManager,
 * playback statistics listener and like list. An unknown index throws AssertionError.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.di

import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import app.api.ActionRunner
import app.api.RadioApi
import app.playback.MusicServiceConnection
import app.playback.SongLoader
import checks.CoroutineStarter
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import inject.InstanceProvider
import kotlinx.coroutines.Job
import likes.LikeList
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import pl.mirilix.player.viewmodels.MainViewModel
import app.settings.SettingsManager
import app.settings.SettingsStore
import setup.ClientSetup
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

class ServiceProvider(
    private val appComponent: AppComponent,
    private val switchingField: Int
) : InstanceProvider<Any?> {

    override fun get(): Any? =
        when (switchingField) {
            // This needs every other provider field already set, and it builds a fresh repository
            // through createRepository instead of taking one from a provider.
            0 -> {
                val settings = appComponent.settingsManagerProvider.get() as SettingsManager
                val serviceConnection = appComponent.musicServiceConnectionProvider.get() as MusicServiceConnection
                val musicSource = appComponent.musicSourceProvider.get() as SongLoader
                val repository = AppComponent.createRepository(appComponent)
                val workManager = appComponent.workManagerProvider.get() as WorkManager
                val context = appComponent.applicationModule.context.also { CoroutineStarter.checkProvided(it) }
                val listener = appComponent.playbackStatsListenerProvider.get() as PlaybackStatsListener
                MainViewModel(context, workManager, listener, settings, repository, musicSource, serviceConnection)
            }

            1 -> SettingsStore(
                appComponent.applicationModule.context.also { CoroutineStarter.checkProvided(it) }
            )

            2 -> MusicServiceConnection(
                appComponent.applicationModule.context.also { CoroutineStarter.checkProvided(it) }
            )

            3 -> SongLoader()

            4 -> RadioApi(
                settingsStore = appComponent.settingsManagerProvider.get() as SettingsManager,
                httpClient = appComponent.httpClientProvider.get() as HttpClient
            )

            5 -> {
                // ClientSetup.configure fills the client config first. Its engineConfig block is
                // then applied to a separate OkHttpConfig, and the engine is built from that.
                val config = HttpClientConfig<OkHttpConfig>()
                ClientSetup.configure.invoke(config)
                val engineConfig = OkHttpConfig()
                config.engineConfig.invoke(engineConfig)
                val engine = OkHttpEngine(engineConfig)
                val client = HttpClient(engine, config)
                // The engine is closed when the client's Job completes. The !! throws
                // NullPointerException if the client's coroutine context has no Job.
                client.coroutineContext[Job]!!.invokeOnCompletion { engine.close() }
                client
            }

            6 -> ActionRunner()

            8 -> WorkManagerImpl.getInstance(
                appComponent.applicationModule.context.also { CoroutineStarter.checkProvided(it) }
            )

            // Mode 0 is Context.MODE_PRIVATE, so the static preferences file is readable only by
            // this app.
            7 -> (appComponent.applicationModule.context.also { CoroutineStarter.checkProvided(it) }).getSharedPreferences(
                "static",
                0
            ).also { CoroutineStarter.checkProvided(it) }

            // keepHistory is false, and no callback is registered.
            9 -> PlaybackStatsListener(false, null)

            10 -> LikeList()

            else -> throw AssertionError(switchingField)
        }
}
