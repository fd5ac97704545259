/*
 * Runs a media browser service that publishes a browse tree to media clients, drives a media
 * session from an injected ExoPlayer or an optional cast player, and keeps per-item playback
 * positions in a persistent cache. onCreate builds the session, notification manager, playback
 * preparer and queue navigator, then picks the starting player through switchToPlayer.
 * onLoadChildren answers browse requests by parent id from the loaded song list, the position
 * cache or repository flows; paginated branches detach the result and answer later.
 * preparePlaylist loads a metadata list into whichever player is current, starting from a cached
 * position, and switchToPlayer hands position and queue from one player to the next.
 * updateNowPlaying rewrites the session metadata of a live item from a stream title string.
 */
package pl.mirilix.player.exoplayer

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import cast.CastItemLoader
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import app.sync.ContentRepository
import app.dispatch.SwitchFunction0
import app.screen.ScreenType
import app.ui.common.isPlaybackLive
import app.ui.common.load
import app.ui.common.sendMediaItems
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import mappers.MediaMetadataMappers
import app.playback2.PersistentMediaCache
import app.playback2.PlaybackMediaSource
import app.model.Schedule
import paging.ComposeFunctions
import playback.BrowseCategory
import app.playback.HiltMusicService
import app.playback.ItemsUpdateCallback
import app.playback.MediaNotificationManager
import app.playback.MediaSessionQueueNavigator
import app.playback.MetadataUpdater
import app.playback.MusicServiceConnection
import app.playback.MusicServiceLambda
import app.playback.PriorityComparator
import app.playback.PlaylistSelector
import app.playback.PlayerEventListener
import app.playback.ServiceResultHandler
import app.playback.ServiceUrlFunction
import app.playback.SongLoader
import app.playback.TodayIdMapper
import session.MusicNotificationListener
import session.MusicPlaybackPreparer
import app.settings.SettingsManager
import app.ui.dialog2.buildPodcastsUrl
import app.ui.dialog2.formatDate
import app.ui.dialog2.logScreenView

/**
 * currentPlayer, mediaSession, mediaSessionConnector, cache and musicNotificationManager are
 * lateinit and are only assigned in onCreate, so every other method here depends on onCreate
 * having run first; reading them earlier throws UninitializedPropertyAccessException.
 */
class MusicService : HiltMusicService() {

    /**
     * Runs on the main dispatcher with a SupervisorJob, so one failed paginated fetch does not
     * cancel the others; onDestroy cancels it, which also stops fetches still in flight.
     */
    @JvmField
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Inject lateinit var analyticsListener: AnalyticsListener
    @Inject lateinit var exoPlayer: ExoPlayer
    /**
     * The player the session connector is attached to: exoPlayer or the cast player. It is
     * assigned only in switchToPlayer, and preparePlaylist and the save paths read it.
     */
    lateinit var currentPlayer: Player
    @Inject lateinit var firebaseMusicSource: SongLoader
    @Inject lateinit var repository: ContentRepository
    @Inject lateinit var musicServiceConnection: MusicServiceConnection
    @Inject lateinit var settingsManager: SettingsManager

    lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector

    lateinit var musicNotificationManager: MediaNotificationManager

    private var isPlayerInitialized = false

    var unusedFlag = false

    private lateinit var playerListener: PlayerEventListener

    /**
     * Positions are keyed by media id; entries carry progress, length and lastModified, which the
     * CONTINUE_LISTENING branch reads, and putEntry takes position, duration and id in that order.
     */
    lateinit var cache: PersistentMediaCache

    companion object {
        @JvmStatic
        fun getMetadataAt(player: Player, index: Int): MediaMetadataCompat? {
            if (index < 0 || index >= player.currentTimeline.windowCount) return null
            val window = Timeline.Window()
            val tag = player.currentTimeline.getWindow(index, window, 0L).mediaItem.localConfiguration?.tag
            return tag as? MediaMetadataCompat
        }
    }

    /**
     * Created on first access and may stay null; onCreate reads it during startup, and
     * preparePlaylist checks it again before taking the cast path.
     */
    private val castPlayerLazy: Lazy<CastPlayer?> = lazy(SwitchFunction0(20, this) as () -> CastPlayer?)
    val castPlayer: CastPlayer?
        get() = castPlayerLazy.value

    /**
     * Passed to every PlaybackMediaSource built in preparePlaylist, and invoked with the cast
     * loader when no item-specific URL path applies.
     */
    val playbackErrorHandler: ServiceUrlFunction = ServiceUrlFunction(this, 4)

    /**
     * Passed to every PlaybackMediaSource, and on the cast path invoked with an item id, true and
     * the cast loader.
     */
    val podcastUrlLoader: MusicServiceLambda = MusicServiceLambda(this, 1)

    /**
     * Every client is accepted. One specific client package gets its own root id, whose children
     * are the browse categories; all other clients get the flat song list. The extras turn search
     * off and declare content-style support.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot {
        val rootMediaId = if (clientPackageName == "com.google.android.projection.gearhead") {
            "android_auto_root_id"
        } else {
            "root_id"
        }
        val rootExtras = Bundle().apply {
            putBoolean("android.media.browse.SEARCH_SUPPORTED", false)
            putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true)
            putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 1)
            putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1)
        }
        return MediaBrowserServiceCompat.BrowserRoot(rootMediaId, rootExtras)
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // Each branch must call sendResult, or detach the result and send it later;
        // MediaBrowserServiceCompat throws if onLoadChildren returns having done neither.
        when (parentId) {
            "root_id" ->
                result.sendResult(
                    firebaseMusicSource.songs.map { metadata ->
                        MediaMetadataMappers.mediaItemFromMetadata(metadata)
                    }
                        .toList().distinct().toList()
                )
            "android_auto_root_id" ->
                sendMediaItems(
                    result,
                    BrowseCategory.values().map {
                        // Each BrowseCategory constant becomes one item whose media id is its
                        // name, so choosing it in a client calls onLoadChildren again with that
                        // name as parentId.
                        MediaMetadataMappers.mediaItem(getString(it.titleRes), it.name)
                    }
                )
            "CONTINUE_LISTENING" -> {
                val listenedTimeMap = PersistentMediaCache(this).readCacheMap()
                // Podcasts listened to for over a minute with more than 30 seconds left
                val validPodcastIds =
                    listenedTimeMap
                        .filter {
                            // Example: progress 90_000 with length 200_000 leaves 110_000 and is
                            // kept; progress 90_000 with length 110_000 leaves 20_000 and is
                            // dropped; progress 50_000 is dropped whatever the length.
                            if (it.value.progress > 60_000) {
                                it.value.length - it.value.progress > 30_000
                            } else {
                                false
                            }
                        }
                        .keys
                        .toList()
                if (validPodcastIds.isNotEmpty()) {
                    // Cache keys are strings and are converted with toLong, so a non-numeric key
                    // throws NumberFormatException here.
                    load(repository.podcastsList(validPodcastIds.map { it.toLong() }), result,
                        loadedResult = { podcasts: List<app.model.Podcast> ->
                            // The last listened first (PriorityComparator)
                            val loadListOfPodcasts =
                                podcasts.sortedWith(PriorityComparator(listenedTimeMap, 0)).map {
                                    MediaMetadataMappers.mediaItemFromPodcast(
                                        it,
                                        listenedTimeMap[it.id]?.progress,
                                    )
                                }
                            result.sendResult(loadListOfPodcasts)
                        }
                    )
                } else {
                    // Used when no entry qualifies: entries are sorted by lastModified, newest
                    // first, and only the newest id is requested from podcastDetails. Example:
                    // entries a (lastModified 10) and b (lastModified 20) give [b, a], so b is
                    // loaded.
                    val policy =
                        listenedTimeMap
                            .map { it.key to it.value }
                            .sortedByDescending { it.second.lastModified }
                    val podcastId = policy.map { it.first }

                    if (podcastId.isEmpty()) {
                        // An empty position cache answers the browse request with null.
                        result.sendResult(null)
                    } else {
                        load(
                            repository.podcastDetails(podcastId[0]),
                            result,
                            loadedResult = ServiceResultHandler(1, this, result),
                        )
                    }
                }
            }
            "PLAYER" -> {
                // Builds one live track with all-null fields, loads it into the song loader so
                // later playback preparation can find it, and sends it as the only child.
                logScreenView(ScreenType.ANDROID_AUTO_LIVE, this)
                val items = listOf(
                    MediaMetadataMappers.createLiveTrack(null, null, null, null)
                )
                firebaseMusicSource.loadSongs(items.map(MediaMetadataMappers::toMediaMetadata))
                val loadedTracks = items.map(MediaMetadataMappers::mediaItemFromPodcast)
                sendMediaItems(result, loadedTracks)
            }
            "FAVOURITE" -> {
                logScreenView(ScreenType.ANDROID_AUTO_FAVOURITES, this)
                load(
                    repository.getLikes(),
                    result,
                    loadedResult = ServiceResultHandler(2, this, result),
                )
            }
            "MY_LIST" -> {
                logScreenView(ScreenType.ANDROID_AUTO_QUEUE, this)
                val flow = repository.playlist()
                val onLoaded = ServiceResultHandler(4, this, result)
                // The loaded list reaches onLoaded once, under "data"; a failed load answers null.
                load(flow, result, loadedResult = { items: List<*> -> onLoaded(mapOf("data" to items)) })
            }
            "SCHEDULE" -> {
                // The value from formatDate() is passed as the schedule's start day; the
                // SCHEDULE___ branch below uses the same call.
                val firstDayOfWeek = formatDate()

                load(
                    repository.schedule(firstDayOfWeek),
                    result,
                    mapper = ServiceUrlFunction(this, 3),
                )
            }
            "FOR_TODAY" -> {
                logScreenView(ScreenType.ANDROID_AUTO_PODCASTS_TODAY, this)
                load(
                    repository.today(),
                    result,
                    mapper = TodayIdMapper.instance,
                )
            }
            "AUTHORS" -> {
                logScreenView(ScreenType.ANDROID_AUTO_PODCASTS_AUTHORS, this)
                // Detached before the fetch starts because results arrive asynchronously on
                // serviceScope; ItemsUpdateCallback receives the pages and sends them. Paging
                // starts at page 0 under the "team" key.
                result.detach()
                ComposeFunctions.fetchPaginated(
                    serviceScope,
                    ServiceUrlFunction(this, 0),
                    "https://static.radio.example/api/content/v1/team?page=0",
                    "team",
                    ItemsUpdateCallback(0, result),
                )
            }
            "PROGRAMS" -> {
                logScreenView(ScreenType.ANDROID_AUTO_PODCASTS_PROGRAMS, this)
                // Same detach-then-fetch pattern as AUTHORS, reading the "programs" key.
                result.detach()
                ComposeFunctions.fetchPaginated(
                    serviceScope,
                    ServiceUrlFunction(this, 1),
                    "https://static.radio.example/api/content/v1/programs?page=0",
                    "programs",
                    ItemsUpdateCallback(1, result),
                )
            }
            else -> {
                // Prefixed ids reload the whole schedule or today's list, and PlaylistSelector
                // picks the part that matches the full parentId.
                if (parentId.startsWith("SCHEDULE___")) {
                    load(
                        repository.schedule(formatDate()),
                        result,
                        loadedResult = PlaylistSelector(this, result, parentId, 1),
                    )
                } else if (parentId.startsWith("TODAY___")) {
                    load(
                        repository.today(),
                        result,
                        loadedResult = PlaylistSelector(this, result, parentId, 0),
                    )
                } else if (parentId.startsWith("PODCASTS___")) {
                    // parentId must have the form PODCASTS___<type>___<id> (see ItemsUpdateCallback); with
                    // fewer than three parts, split()[2] throws IndexOutOfBoundsException.
                    val authorOrProgramId = parentId.split("___")[2]
                    // Segment 1 holds the type and segment 2 the id; both are passed to
                    // buildPodcastsUrl.
                    val type = parentId.split("___")[1]
                    result.detach()
                    ComposeFunctions.fetchPaginated(
                        serviceScope,
                        ServiceUrlFunction(this, 2),
                        buildPodcastsUrl(type, authorOrProgramId),
                        "podcasts",
                        ServiceResultHandler(0, this, result),
                    )
                } else {
                    result.detach()
                }
            }
        }
    }

    fun checkQueueMetadata() {
        val queueSize = exoPlayer.currentTimeline.windowCount
        for (i in 0 until queueSize) {
            val mediaItem =
                exoPlayer.getMediaItemAt(i).localConfiguration?.tag as MediaMetadataCompat?
        }
    }

    /**
     * Chooses a start index and position, stops the current player, then loads the list into
     * either ExoPlayer or the cast player.
     */
    fun preparePlaylist(
        metadataList: List<MediaMetadataCompat>,
        itemToPlay: MediaMetadataCompat?,
        playWhenReady: Boolean,
    ) {
        // A null itemToPlay starts at 0. Otherwise it is the first index whose MEDIA_ID matches,
        // e.g. ids [a, b, c] with item b give 1; no match gives -1, which setMediaSources below
        // turns into 0.
        val initialWindowIndex =
            if (itemToPlay == null) {
                0
            } else {
                metadataList.indexOfFirst {
                    it.getString("android.media.metadata.MEDIA_ID") ==
                        itemToPlay.getString("android.media.metadata.MEDIA_ID")
                }
            }

        val mediaId = itemToPlay?.getString("android.media.metadata.MEDIA_ID")
        // Ids "0", "1" and "2" always start from 0. Any other id resumes from its cached position,
        // or 0 when there is no entry or no item.
        val startPosition =
            when (mediaId) {
                "0", "1", "2" -> 0L
                else -> {
                    itemToPlay?.getLong("android.media.metadata.DURATION")
                    mediaId?.let { cache.getCachedValue(it) } ?: 0L
                }
            }

        // playWhenReady is set before stop() so whichever player stays current keeps the caller's
        // intent, and stop() ends the old queue before the new one is loaded.
        currentPlayer.playWhenReady = playWhenReady
        currentPlayer.stop()
        if (currentPlayer == exoPlayer) {
            // Every item is wrapped in a PlaybackMediaSource that shares the cache and both
            // loaders; setMediaSources replaces the whole queue at the chosen index and position
            // before prepare().
            val mediaSources =
                metadataList.map {
                    PlaybackMediaSource(
                        applicationContext,
                        currentPlayer,
                        it,
                        cache,
                        podcastUrlLoader,
                        playbackErrorHandler,
                    )
                }
            exoPlayer.setMediaSources(
                mediaSources,
                if (initialWindowIndex >= 0) initialWindowIndex else 0,
                startPosition,
            )
            exoPlayer.prepare()
            exoPlayer.playWhenReady = playWhenReady
            checkQueueMetadata()
        } else if (castPlayerLazy.value != null && itemToPlay != null) {
            val loadOnCast = CastItemLoader(itemToPlay, this, startPosition, 1)
            // "0" plays a fixed episode, "1" and items without an id resolve the live stream
            val itemId = itemToPlay.getString("android.media.metadata.MEDIA_ID")
            if (itemId != "1") {
                if (itemId == "0") {
                    loadOnCast("https://media.radio.example/latest-episode.mp3")
                    // Returns so the fallback call at the end is not reached.
                    return
                }
                if (itemId != null) {
                    // Every other non-null id goes through podcastUrlLoader with loadOnCast as the
                    // callback; ids "1" and null fall through to playbackErrorHandler.
                    podcastUrlLoader(itemId, true, loadOnCast)
                    return
                }
            }
            playbackErrorHandler(loadOnCast)
        }
    }

    /**
     * Order matters: cache and playerListener must exist before anything uses them, and
     * mediaSessionConnector must exist before switchToPlayer, which calls setPlayer on it.
     */
    override fun onCreate() {
        super.onCreate()
        cache = PersistentMediaCache(this)

        playerListener = PlayerEventListener(this, applicationContext)

        // The session activity opens the app's own launch intent; it is null when the package has
        // no launch intent. FLAG_IMMUTABLE meets the mutability-flag requirement that newer
        // Android versions enforce for PendingIntents.
        val sessionActivityPendingIntent =
            packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
                PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE)
            }

        mediaSession =
            MediaSessionCompat(this, "MusicService").apply {
                setSessionActivity(sessionActivityPendingIntent)
                isActive = true
            }

        // Setting sessionToken lets browser clients connect to this session.
        sessionToken = mediaSession.sessionToken

        musicNotificationManager =
            MediaNotificationManager(
                this,
                mediaSession.sessionToken,
                MusicNotificationListener(this),
                this,
            )

        val resolver =
            MusicPlaybackPreparer(
                firebaseMusicSource,
                MetadataUpdater(this, 0),
                MetadataUpdater(this, 1),
                MusicServiceLambda(this, 0),
                MetadataUpdater(this, 2),
            )
        mediaSessionConnector =
            MediaSessionConnector(mediaSession).apply { setPlaybackPreparer(resolver) }
        mediaSessionConnector.setQueueNavigator(MediaSessionQueueNavigator(this))

        // Despite its name this holds exoPlayer unless the cast player exists and reports an
        // available cast session.
        val castPlayer =
            if (castPlayerLazy.value?.isCastSessionAvailable == true) {
                castPlayerLazy.value
            } else exoPlayer

        // With a null previous player there is no handoff; this only sets currentPlayer and
        // attaches it to the connector.
        switchToPlayer(null, castPlayer)

        // The notification follows the player chosen at startup; switchToPlayer does not change
        // it.
        musicNotificationManager.notificationManager.setPlayer(currentPlayer)

        // Both listeners go on exoPlayer only and are removed in onDestroy before release.
        exoPlayer.addListener(playerListener)

        exoPlayer.addAnalyticsListener(analyticsListener)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // The position is saved before stop() so currentPosition still reflects playback; a null
        // progress makes saveCurrentPosition read it from currentPlayer.
        saveCurrentPosition(getMetadataAt(currentPlayer, currentPlayer.currentMediaItemIndex), null)
        super.onTaskRemoved(rootIntent)
        currentPlayer.stop()
    }

    /**
     * Writes only when the item has an id, the position is above 0 and nowPlaying has a duration.
     * The duration comes from nowPlaying, not from metadataCompat, and getLong returns 0 for a
     * missing key, so a 0 length can still be stored.
     */
    fun saveCurrentPosition(metadataCompat: MediaMetadataCompat?, progress: Long?) {
        val currentMediaId = metadataCompat?.getString("android.media.metadata.MEDIA_ID")
        val currentDuration = progress ?: currentPlayer.currentPosition
        val realDuration = musicServiceConnection.nowPlaying.value?.getLong("android.media.metadata.DURATION")
        if (currentMediaId != null && currentDuration > 0 && realDuration != null) {
            cache.putEntry(currentDuration, realDuration, currentMediaId)
        }
    }

    /**
     * Same player: no-op. Null new player: returns before changing anything. Otherwise it saves
     * the previous player's position, moves the queue to the new player if the previous one was
     * active, attaches the connector, then stops the previous player.
     */
    fun switchToPlayer(previousPlayer: Player?, newPlayer: Player?) {
        if (previousPlayer == newPlayer) {
            return
        }

        // currentPlayer must be set before preparePlaylist below, because preparePlaylist loads
        // into currentPlayer.
        currentPlayer = newPlayer ?: return

        if (previousPlayer != null) {
            val metadata =
                previousPlayer.currentMediaItem?.localConfiguration?.tag as MediaMetadataCompat?
            val mediaId = metadata?.getString("android.media.metadata.MEDIA_ID")
            val position = previousPlayer.currentPosition
            val duration = musicServiceConnection.nowPlaying.value?.getLong("android.media.metadata.DURATION")
            if (mediaId != null && duration != null) {
                cache.putEntry(position, duration, mediaId)
            }

            val playbackState = previousPlayer.playbackState
            val songs = firebaseMusicSource.songs
            // With no songs loaded the new player is just stopped; with songs, the queue is
            // rebuilt only if the previous player was neither idle nor ended, keeping its
            // playWhenReady.
            if (songs.isEmpty()) {
                currentPlayer.stop()
            } else if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                preparePlaylist(
                    songs,
                    musicServiceConnection.nowPlaying.value,
                    previousPlayer.playWhenReady,
                )
            }
        }
        mediaSessionConnector.setPlayer(newPlayer)
        // The previous player is stopped only after the connector has moved to the new one.
        if (previousPlayer != null) {
            previousPlayer.stop()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Media button intents delivered to the service are forwarded to the session before normal
        // start handling.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Cancels pending fetches, deactivates and releases the session, detaches listeners and
     * releases exoPlayer; the cast player is not released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
        mediaSession.run {
            isActive = false
            release()
        }
        exoPlayer.removeListener(playerListener)

        exoPlayer.removeAnalyticsListener(analyticsListener)
        exoPlayer.release()
    }

    /**
     * Acts only when exoPlayer's current item is tagged as live. Example: "Artist - Title" has one
     * separator and gives ("Artist", "Title"); "A - B - C" has two, so with details it gives
     * (program name, whole string), without details (station name, whole string). A string with
     * the fixed prefix uses the schedule's program and episode names when details exist.
     */
    fun updateNowPlaying(metadata: String, podcastDetails: Schedule?) {
        val separatorCount = Regex(" - ").findAll(metadata).count()

        val existingMetadata =
            exoPlayer.currentMediaItem?.localConfiguration?.tag as MediaMetadataCompat? ?: return

        if (!existingMetadata.isPlaybackLive())
            return

        val radioMetadata =
            if (metadata.startsWith("radiowy adres") && podcastDetails != null) {
                podcastDetails.program?.name.orEmpty() to podcastDetails.name.orEmpty()
            } else if (separatorCount == 1) {
                val metdataSplit = metadata.split(" - ")
                metdataSplit[0] to metdataSplit[1]
            } else {
                if (!metadata.startsWith("radiowy adres") && podcastDetails != null) {
                    podcastDetails.program?.name.orEmpty() to metadata
                } else {
                    "Example Station" to metadata
                }
            }

        val updatedMetadata =
            MediaMetadataMappers.createLiveTrack(
                radioMetadata.first,
                radioMetadata.second,
                podcastDetails?.image,
                metadata,
            )

        // Metadata is set directly on the session, then the notification is invalidated so it
        // redraws with the new title.
        mediaSession.setMetadata(MediaMetadataMappers.toMediaMetadata(updatedMetadata))
        musicNotificationManager.notificationManager.invalidate()
    }
}
