package app.di

import app.playback.ServiceEntryPoint
import components.GraphComponent
import scope.CachedProvider

/**
 * The music service's component: the player and its audio attributes live as long as the service,
 * everything else comes from the application component.
 */
class AudioAttributesHolder(@JvmField val component: AppComponent) : GraphComponent, ServiceEntryPoint {
    @JvmField
    val attributesProvider = AudioPlayerProvider(component, this, 1, 1).let { CachedProvider.wrap(it) }
    @JvmField
    val exoPlayerProvider = AudioPlayerProvider(component, this, 0, 1).let { CachedProvider.wrap(it) }
}
