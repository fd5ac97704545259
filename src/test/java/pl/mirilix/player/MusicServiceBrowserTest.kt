package pl.mirilix.player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import androidx.test.core.app.ApplicationProvider
import app.playback.ChildrenLoadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.mirilix.App
import pl.mirilix.player.exoplayer.MusicService
import pl.mirilix.player.viewmodels.MainViewModel
import java.time.Duration

/**
 * From the app's object graph: the player view model's connection reaches MusicService's media
 * browser, and Android Auto's root lists the categories. Robolectric binds a service only to a
 * binder given beforehand, so the first connection (made when the graph builds the connection)
 * fails and the test connects again once the service runs.
 */
@RunWith(RobolectricTestRunner::class)
class MusicServiceBrowserTest {

    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    @Test
    fun browserConnectsAndListsAutoCategories() {
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).setThrowInBindService(SecurityException("the service is not running yet"))
        val connection = (app.component.mainViewModelProvider.get() as MainViewModel).musicServiceConnection
        idle()
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        shadowOf(app).setThrowInBindService(null)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java),
            service.onBind(Intent("android.media.browse.MediaBrowserService"))
        )
        connection.mediaBrowser.connect()
        idle()
        assertTrue(connection.mediaBrowser.isConnected)

        var children: List<*>? = null
        connection.mediaBrowser.subscribe("android_auto_root_id", ChildrenLoadCallback { children = it as List<*> })
        idle()
        assertEquals(
            listOf("CONTINUE_LISTENING", "PLAYER", "FAVOURITE", "MY_LIST", "SCHEDULE", "FOR_TODAY", "AUTHORS", "PROGRAMS"),
            children?.map { (it as MediaBrowserCompat.MediaItem).mediaId }
        )
        // the service's end releases its media session
        controller.destroy()
        assertFalse(service.mediaSession.isActive)
    }
}
