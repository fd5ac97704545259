package pl.mirilix

import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.playback.MusicServiceConnection
import pl.mirilix.player.exoplayer.MusicService

/**
 * Robolectric binds a service only to a binder given beforehand: this creates MusicService (whose start
 * builds the app's connection to it, refused while the service isn't running), hands its media browser
 * binder to the host and connects again, as Android would on the first bind.
 */
fun bindMusicService(): MusicService {
    val app = ApplicationProvider.getApplicationContext<App>()
    shadowOf(app).setThrowInBindService(SecurityException("the service is not running yet"))
    val service = Robolectric.buildService(MusicService::class.java).create().get()
    shadowOf(app).setThrowInBindService(null)
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, MusicService::class.java),
        service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
    )
    (app.component.musicServiceConnectionProvider.get() as MusicServiceConnection).mediaBrowser.connect()
    return service
}
