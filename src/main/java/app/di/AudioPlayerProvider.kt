/*
 * Builds audio playback objects chosen by two numbers. An instanceId of 0 yields a
 * ScopedLifecycle, and any other instanceId yields either a configured PlayerEngine or a fixed
 * AudioSettings. The player path takes the context from the application module, the audio
 * attributes from the holder and a process-wide cache kept in ConnectivityScreens. It wires them
 * into a builder and then creates and configures the engine.
 */
package app.di

import app.ui.common.ConnectivityScreens
import app.ui.dialog.DialogRenderer
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import checks.CoroutineStarter
import com.appsflyer.internal.c_2
import compat.MediaUtil
import components.GraphComponent
import com.google.android.exoplayer2.upstream.DefaultDataSource.Factory as ContextSourceFactory
import inject.InstanceProvider
import lifecycle.ScopedLifecycle
import com.google.android.exoplayer2.audio.AudioAttributes
import media.AudioSettings
import player.FactorySupplier
import player.PlayerBuilder
import player.PlayerEngine
import source.SourceFactory
import state.StateCollector
import types.TypeUtils

class AudioPlayerProvider(
    private val appComponent: AppComponent,
    private val audioAttributesProvider: GraphComponent,
    private val switchingField: Int,
    private val instanceId: Int
) : InstanceProvider<Any?> {

    override fun get(): Any? {
        return when (instanceId) {
            // With instanceId 0 only switchingField 0 is valid; any other value throws
            // AssertionError, just as in the second branch.
            0 -> when (switchingField) {
                0 -> ScopedLifecycle()

                else -> throw AssertionError(switchingField)
            }

            else -> when (switchingField) {
                0 -> {
                    val context =
                        appComponent.applicationModule.context.also { CoroutineStarter.checkProvided(it) }

                    // The cast throws ClassCastException if the given GraphComponent is not an
                    // AudioAttributesHolder.
                    val audioAttributes =
                        (audioAttributesProvider as AudioAttributesHolder).attributesProvider.get() as AudioAttributes

                    // The SimpleCache is created only once and then stored, so later calls reuse
                    // it instead of opening filesDir again. NoOpCacheEvictor means cached data is
                    // never evicted.
                    val cache = ConnectivityScreens.cacheStore ?: SimpleCache(
                        context.filesDir,
                        NoOpCacheEvictor(),
                        DialogRenderer.openDatabase(context)
                    ).also { ConnectivityScreens.cacheStore = it }

                    val resourceFactory = TypeUtils.dataSourceFactory(cache)

                    // Vytvor prehrávač
                    val playerBuilder = PlayerBuilder(context)
                    val mediaSourceFactory = SourceFactory(
                        ContextSourceFactory(context)
                    ).apply { upstreamFactory = resourceFactory }

                    val registry = mediaSourceFactory.registry
                    // The check compares by identity. Only a different factory instance replaces
                    // registry.e and empties its b and d maps; the same instance leaves them
                    // intact.
                    if (resourceFactory !== registry.e) {
                        registry.e = resourceFactory
                        (registry.b as MutableMap<*, *>).clear()
                        (registry.d as MutableMap<*, *>).clear()
                    }

                    // The builder must not be built yet, both before the supplier is set and
                    // before built is flipped. It is marked built before PlayerEngine reads it.
                    StateCollector.ensure(!playerBuilder.built)
                    playerBuilder.sourceSupplier = FactorySupplier(0, mediaSourceFactory)
                    StateCollector.ensure(!playerBuilder.built)
                    playerBuilder.built = true

                    PlayerEngine(playerBuilder).apply {
                        verifyThread()
                        if (!released) {
                            // The renderer message and listener event are sent only when the
                            // attributes actually change.
                            if (!MediaUtil.areSame(audioSettings, audioAttributes)) {
                                audioSettings = audioAttributes
                                sendRendererMessage(1, 3, audioAttributes)
                                listeners.queueEvent(20, c_2(10, audioAttributes))
                            }
                            focusManager.setAudioSettings(audioAttributes)
                            selector.applyAudioSettings(audioAttributes)
                            val playWhenReady = getPlayWhenReady()
                            val updateResult = focusManager.updateFocus(getPlaybackState(), playWhenReady)
                            // Example: playWhenReady true with updateResult 0 passes 2, while
                            // playWhenReady false, or updateResult 1, passes 1.
                            updatePlayWhenReady(updateResult, if (playWhenReady && updateResult != 1) 2 else 1, playWhenReady)
                            // This flushes the events queued above, including the attributes
                            // event.
                            listeners.flushEvents()
                        }
                        verifyThread()
                        if (!released) noisyHandler.setEnabled(true)

                        verifyThread()
                        // Unlike the noisy handler, both locks are set even when the engine is
                        // released.
                        wakeLock.setStayAwake(true)
                        wifiLock.setStayAwake(true)

                        applyMode(0)
                    }
                }

                1 -> AudioSettings(2, 0, 1, 1, 0)

                else -> throw AssertionError(switchingField)
            }
        }
    }
}
