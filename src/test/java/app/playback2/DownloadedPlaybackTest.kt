package app.playback2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.Podcast
import backend.Backend
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.Download
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.mirilix.App
import pl.mirilix.content.fetched.FetchedPodcastsViewModel

@RunWith(RobolectricTestRunner::class)
class DownloadedPlaybackTest {
    private val context = ApplicationProvider.getApplicationContext<App>()

    @After
    fun tearDown() = Backend.stop()

    /** A podcast downloaded through the fetched-podcasts view model plays from the download with the server stopped. */
    @Test
    fun downloadedPodcastPlaysWithTheServerStopped() {
        addMp3Decoder()
        Backend.start()
        val manager = context.getSystemService(android.net.ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val downloads = context.defaultViewModelProviderFactory.create(FetchedPodcastsViewModel::class.java)
        downloads.loadDownloads(context)
        downloads.downloadPodcastAt(0, listOf(Podcast(id = "101")))
        val deadline = System.currentTimeMillis() + 15_000
        while (downloads.downloadManager.downloadIndex.getDownload("101")?.state != Download.STATE_COMPLETED) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        Backend.stop()
        assertEquals(Player.STATE_ENDED, play(context, Podcast(id = "101", audio = "https://media.radio.example/podcasts/101.mp3")))
    }
}
