/*
 * Supplies dependency injection for the music browser service. It lazily builds a Hilt
 * ServiceComponentManager. On the first onCreate it takes the player, analytics listener, song
 * loader, repository, connection and settings from the generated component and stores them in the
 * MusicService fields. Injection runs before super.onCreate(), so those fields are set by the time
 * the base service starts. Because of the cast to MusicService, the concrete service must be that
 * subclass.
 */
package app.playback;

import com.google.android.exoplayer2.analytics.PlaybackStatsListener;

import androidx.media.MediaBrowserServiceCompat;

import components.ComponentProvider;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.di.AppComponent;
import app.di.AudioAttributesHolder;

import com.google.android.exoplayer2.ExoPlayer;

import pl.mirilix.player.exoplayer.MusicService;

import app.settings.SettingsStore;

public abstract class HiltMusicService extends MediaBrowserServiceCompat implements ComponentProvider {
    public final Object componentLock = new Object();
    public boolean injected = false;
    public volatile ServiceComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock keeps two threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag limits injection to the first onCreate call, however often it is
        // called.
        if (!this.injected) {
            this.injected = true;
            ServiceEntryPoint musicServiceEntryPoint = (ServiceEntryPoint) this.generatedComponent();
            MusicService musicService = (MusicService) this;
            AudioAttributesHolder audioAttributesHolder = (AudioAttributesHolder) musicServiceEntryPoint;
            musicService.analyticsListener = (PlaybackStatsListener) audioAttributesHolder.component.getPlaybackStatsListenerProvider().get();
            musicService.exoPlayer = (ExoPlayer) audioAttributesHolder.exoPlayerProvider.get();
            musicService.firebaseMusicSource = (SongLoader) audioAttributesHolder.component.getMusicSourceProvider().get();
            musicService.repository = AppComponent.createRepository(audioAttributesHolder.component);
            musicService.musicServiceConnection = (MusicServiceConnection) audioAttributesHolder.component.getMusicServiceConnectionProvider().get();
            musicService.settingsManager = (SettingsStore) audioAttributesHolder.component.getSettingsManagerProvider().get();
        }
        super.onCreate();
    }
}
