/*
 * Plays two items to their end on a real PlayerEngine through PlaybackMediaSource. The closing
 * item needs no server; the podcast needs the backend and must leave bytes in the media cache.
 * addMp3Decoder registers a pass-through MP3 codec with Robolectric so audio can be decoded. play
 * builds the player, runs the main looper until the player ends, fails or hits a deadline, checks
 * that an audio track was selected and that no error occurred, and returns the final state.
 */
package app.playback2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.Podcast
import app.ui.common.ConnectivityScreens
import backend.Backend
import com.google.android.exoplayer2.Player
import mappers.MediaMetadataMappers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import player.PlayerBuilder
import player.PlayerEngine

/**
 * The music service's media source on the app's player: the closing item plays from the app's
 * asset, a podcast from the backend stand-in through the media cache, each to its end (Robolectric's
 * MediaCodec gets an MP3 decoder that hands the bytes on).
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackMediaSourceTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun tearDown() = Backend.stop()

    @Test
    fun closingItemAndBackendPodcastPlayToTheEnd() {
        // The codec is registered before any player is built, so the audio renderer can find a
        // decoder for audio/mpeg.
        addMp3Decoder()
        assertEquals(Player.STATE_ENDED, play(context, MediaMetadataMappers.closingItem()))

        // The backend starts only after the closing item has played, so that item cannot depend on
        // it.
        Backend.start()
        val podcast = Podcast(id = "42", audio = "https://media.radio.example/latest-episode.mp3")
        assertEquals(Player.STATE_ENDED, play(context, podcast))
        // Non-zero cache space shows the podcast's bytes passed through the media cache.
        assertTrue(ConnectivityScreens.cacheStore!!.cacheSpace > 0)
    }
}

/** An MP3 decoder for Robolectric's MediaCodec (it hands the bytes on as they are). */
internal fun addMp3Decoder() {
    // The codec list advertises a decoder for audio/mpeg.
    val format = android.media.MediaFormat().apply { setString(android.media.MediaFormat.KEY_MIME, "audio/mpeg") }
    ShadowMediaCodecList.addCodec(
        MediaCodecInfoBuilder.newBuilder().setName("test.mp3.decoder").setIsEncoder(false)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false).build())
            .build()
    )
    // Input and output buffers are 8192 bytes, and each input buffer is copied to the output
    // unchanged.
    ShadowMediaCodec.addDecoder("test.mp3.decoder", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
}

/**
 * Builds a fresh engine for each call and releases it before returning.
 */
internal fun play(context: android.content.Context, podcast: Podcast): Int {
    val player = PlayerEngine(PlayerBuilder(context))
    // Both lookup callbacks throw if called, so a media source that tries a URL lookup or a stream
    // lookup causes a player error.
    val noUrl: (String, Boolean, (String) -> Unit) -> Any? = { _, _, _ -> error("no lookup expected") }
    val source = PlaybackMediaSource(
        context, player, MediaMetadataMappers.toMediaMetadata(podcast), PersistentMediaCache(context),
        noUrl, { _: (String) -> Unit -> error("no stream expected") },
    )
    player.setMediaSource(source)
    player.playWhenReady = true
    player.prepare()
    // The 20-second wall-clock deadline ends the loop if playback stalls; the state returned is
    // then not STATE_ENDED.
    val deadline = System.currentTimeMillis() + 20_000
    while (player.playbackState != Player.STATE_ENDED &&
        player.playerError == null && System.currentTimeMillis() < deadline
    ) {
        // Idling the main looper delivers the player's callbacks, and the short sleep gives its
        // playback thread time to make progress.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(5)
    }
    val state = player.playbackState
    assertTrue(player.currentTracks.isTypeSelected(com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO))
    assertEquals(null, player.playerError)
    player.release()
    return state
}
