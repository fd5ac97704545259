package pl.mirilix.downloads

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.api.ActionRunner
import app.api.RadioApi
import app.model.Podcast
import app.settings.SettingsStore
import app.sync.ContentRepository
import backend.Backend
import com.google.android.exoplayer2.offline.Download
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import podcasts.DownloadAction
import setup.ClientSetup

/** Downloads through their view model against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DownloadsJobTest {
    @After
    fun tearDown() = Backend.stop()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun downloadPauseResumeListAndRemove() {
        Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val settings = SettingsStore(context)
        val repository = ContentRepository(context, RadioApi(settings, HttpClient(OkHttp) { ClientSetup.configure(this) }), ActionRunner(), context.getSharedPreferences("static", 0))
        val downloads = FetchedPodcastsViewModel(settings, repository)
        downloads.loadDownloads(context)
        assertEquals(emptyList<Any>(), downloads.downloads.value.data)

        downloads.downloadManager.pauseDownloads() // keeps it queued, so the pause below can't come after the end
        downloads.downloadPodcastAt(0, listOf(Podcast(id = "101")))
        waitFor { downloads.downloadManager.currentDownloads.isNotEmpty() }
        // pause it while queued, then resume it from the menu
        DownloadAction(downloads, downloads.downloadManager.currentDownloads.single(), 1)()
        waitFor { downloads.downloadManager.currentDownloads.single().state == Download.STATE_STOPPED }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(Download.STATE_STOPPED, downloads.downloadManager.downloadIndex.getDownload("101")!!.state)
        downloads.downloadManager.resumeDownloads()
        DownloadAction(downloads, downloads.downloadManager.currentDownloads.single(), 0)()
        waitFor { downloads.downloadManager.downloadIndex.getDownload("101")?.state == Download.STATE_COMPLETED }
        assertTrue(Backend.requests().any { it.startsWith("GET /media.radio.example/podcasts/101/source.mp3") })

        val again = FetchedPodcastsViewModel(settings, repository)
        again.loadDownloads(context)
        waitFor { (again.downloads.value.data as? List<Pair<Download, Podcast>>)?.size == 1 }
        val (download, podcast) = (again.downloads.value.data as List<Pair<Download, Podcast>>).single()
        assertEquals("101", podcast.id)

        again.removeDownload(download)
        waitFor { again.downloadManager.downloadIndex.getDownload("101") == null }
        assertEquals(emptyList<Any>(), again.downloads.value.data)
    }
}
