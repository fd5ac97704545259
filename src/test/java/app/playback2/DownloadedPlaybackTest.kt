/*
 * Downloads podcast 101 through FetchedPodcastsViewModel, waits until its download is marked
 * completed, then stops the backend and plays the episode. Because the server is down during
 * playback, reaching STATE_ENDED with no player error shows the audio came from the download.
 */
package app.playback2

import androidx.test.core.app.ApplicationProvider
import app.model.Podcast
import backend.Backend
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.Download
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.App
import pl.mirilix.goOnline
import pl.mirilix.idleUntil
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
        goOnline(context)
        val downloads = context.defaultViewModelProviderFactory.create(FetchedPodcastsViewModel::class.java)
        downloads.loadDownloads(context)
        downloads.downloadPodcastAt(0, listOf(Podcast(id = "101")))
        // Polls until the download index, keyed by the podcast id, reports the download as
        // completed.
        idleUntil { downloads.downloadManager.downloadIndex.getDownload("101")?.state == Download.STATE_COMPLETED }
        // Stopping the server before playback makes any network read fail, which play would report
        // as a player error.
        Backend.stop()
        assertEquals(Player.STATE_ENDED, play(context, Podcast(id = "101", audio = "https://media.radio.example/podcasts/101.mp3")))
    }
}
