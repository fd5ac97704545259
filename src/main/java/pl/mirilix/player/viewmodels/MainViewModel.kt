/*
 * Backs a radio and podcast player screen with Compose state and links that state to a media
 * service connection, a song loader, a content repository and WorkManager. The init block
 * registers callback objects on the connection and on ComposeRetain, watches the "stopPlayer"
 * work, and starts the schedule load. Play requests go through playItem, which builds a list of
 * Podcast items and passes it to loadQueue. loadQueue filters the list against cached positions,
 * gives it to the loader, marks loadState as LOADING and finishes through a whenConnected
 * callback. refreshCountdown turns the loaded schedule and the sleep-timer session into labels,
 * and several states also have a *Ref property that holds the same MutableState object.
 */
package pl.mirilix.player.viewmodels

import app.screens.ResolveAction
import com.google.android.exoplayer2.analytics.PlaybackStatsListener as StatsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.ContentRepository
import app.viewmodel.launchRequest
import app.ui.dialog2.formatDate
import app.ui.dialog2.formatDuration
import app.ui.dialog2.scheduleAlarmStop
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.main.ui.MainScreenLambda
import app.main.ui.MainViewModelCommand
import app.main.ui.PlaylistReorderLambda
import mappers.MediaMetadataMappers
import app.model.Author
import app.model.Podcast
import app.model.PodcastList
import app.model.Program
import app.model.Schedule
import app.connectivity.AlarmSnapshot
import app.connectivity.ObserverAdapter
import app.connectivity.ConnectivityCheckCoroutine
import app.connectivity.PlaybackEventHandler
import app.connectivity.PlaybackProgress
import app.connectivity.PlaybackProgressTimer
import app.connectivity.PodcastActionHandler
import app.connectivity.ResultCallback
import app.connectivity.ServiceHolder
import app.connectivity.SessionState
import app.playback.MusicServiceConnection
import app.playback.SongLoader
import app.playback.MediaService
import result.LoadResult
import result.LoadStatus
import app.settings.SettingsManager
import shared.ComposeRetain
import state.ItemComparator
import app.playback2.PersistentMediaCache
import androidx.compose.foundation.DeferredAction
import tracks.TracksListener
import uistate.UiState
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import workutils.DeleteRequest

/**
 * Each constructor dependency is exposed again as a public property below, and every callback
 * object built in init gets the whole model through this.
 */
class MainViewModel(
    context: Context,
    workManager: WorkManager,
    PlaybackStatsListener: StatsTracker,
    settingsManager: SettingsManager,
    repository: ContentRepository,
    musicSource: SongLoader,
    musicServiceConnection: MusicServiceConnection
) : ViewModel() {
    /**
     * Cancelled by loadSchedule and by onCleared; nothing in this class creates it.
     */
    @JvmField
    public var sleepTimer: PlaybackProgressTimer? = null
    
    /**
     * Set by handleDeepLink when a link is kept for the app rather than opened, and cleared in
     * onCleared.
     */
    @JvmField
    public var pendingUri: Uri? = null

    /**
     * Called at once with the same uri that goes into pendingUri; when it is null the link stays
     * only in pendingUri.
     */
    @JvmField
    public var pendingUriHandler: ((Uri) -> Unit)? = null

    @JvmField
    public var pendingPair: Pair<*, *>? = null

    @JvmField
    public var isStarted: Boolean = false

    val settingsManager: SettingsManager = settingsManager
    val musicServiceConnection: MusicServiceConnection = musicServiceConnection
    val musicSource: SongLoader = musicSource
    val repository: ContentRepository = repository
    val workScheduler: WorkManager = workManager
    val statsTracker: StatsTracker = PlaybackStatsListener

    /**
     * Work records for the unique work named "stopPlayer". They are observed with observeForever,
     * which has no lifecycle owner, so onCleared must remove the observer.
     */
    private val stopWorkInfos = workScheduler.getWorkInfosForUniqueWorkLiveData("stopPlayer")
    private val stopWorkObserver = ObserverAdapter(PlaybackEventHandler(this, 3))
    
    val context: Context = context

    val sessionState: MutableState<AlarmSnapshot?> = mutableStateOf(null)
    /**
     * Holds the same MutableState object as sessionState, so a write through either name is seen
     * through both. The other *Ref properties follow the same pattern.
     */
    val sessionStateRef: MutableState<AlarmSnapshot?> = sessionState

    val sleepTimerLabel: MutableState<String?> = mutableStateOf(null)
    val sleepTimerLabelRef: MutableState<String?> = sleepTimerLabel

    /**
     * Has no replay, so an event emitted while nothing collects eventChannel is lost. eventChannel
     * is the read-only view of it.
     */
    val eventFlow = MutableSharedFlow<Any>()
    val eventChannel = eventFlow.asSharedFlow()

    val uiState: MutableState<UiState> = mutableStateOf(UiState())

    val currentTrackState: MutableState<ServiceHolder?> = mutableStateOf(null)
    val currentTrackStateRef: MutableState<ServiceHolder?> = currentTrackState

    /**
     * Typed Any? but read back as UiState by refreshCountdown, so storing any other type there
     * fails with a ClassCastException.
     */
    val scheduleUiState: MutableState<Any?> = mutableStateOf(UiState())
    val scheduleUiStateRef: MutableState<Any?> = scheduleUiState

    /**
     * Holds a UiState whose data is Pair(current schedule, next schedule), as written by
     * refreshCountdown when forceUpdate is true.
     */
    val currentScheduleState: MutableState<Any?> = mutableStateOf(UiState())
    val currentScheduleStateRef: MutableState<Any?> = currentScheduleState

    val startTimeState: MutableState<Long> = mutableStateOf(System.currentTimeMillis())

    /** The item and play time (s) last logged as played (see PlaybackProgressTimer). */
    var lastLogged: Pair<MediaMetadataCompat, Long>? = null

    /**
     * Holds the label text and a fraction from 0 to 1 for the active schedule block.
     */
    val progressLabelState: MutableState<Pair<String, Float>> = mutableStateOf(Pair("", 0.0f))
    val progressLabelStateRef: MutableState<Pair<String, Float>> = progressLabelState

    /**
     * Holds now-playing metadata, a fraction and a "position / duration" label, filled by
     * updateProgress.
     */
    val playbackProgressState: MutableState<PlaybackProgress> = mutableStateOf(PlaybackProgress(null, null, null))
    val playbackProgressStateRef: MutableState<PlaybackProgress> = playbackProgressState

    /**
     * updateProgress sets this to true when it gets a drag percentage instead of reading the
     * service position.
     */
    val isSeeking: MutableState<Any?> = mutableStateOf(false)
    
    /**
     * findCurrentItem and playItem look for items in data. loadQueue and dropPrecedingItem set it
     * to LOADING, and clearQueue sets it to SUCCESS with an empty list.
     */
    val loadState: MutableState<LoadResult<List<Podcast>>?> = mutableStateOf(null)
    val loadStateRef: MutableState<LoadResult<List<Podcast>>?> = loadState

    /**
     * playItem resets this to false and then copies podcastList.enablePlaylistListener into it
     * when a list is given.
     */
    val isBuffering: MutableState<Any?> = mutableStateOf(false)
    val isBufferingRef: MutableState<Any?> = isBuffering

    val nowPlayingMetadata = musicServiceConnection.nowPlaying

    val playbackState = musicServiceConnection.playbackState
    val queueState = musicServiceConnection.queueState

    val queueEvents = MutableSharedFlow<Any>()
    val queueChannel = queueEvents.asSharedFlow()

    val errorState: MutableState<Any?> = mutableStateOf(null)
    val selectedPodcastList: MutableState<PodcastList?> = mutableStateOf(null)

    /**
     * Stores saved play positions by media id. loadQueue reads them and rewrites the whole map to
     * drop one entry.
     */
    val localStore: PersistentMediaCache = PersistentMediaCache(context)

    init {
        // Register callbacks for service
        musicServiceConnection.shouldStop = MainViewModelCommand(this, 8)
        
        ComposeRetain.moveListener = PlaylistReorderLambda(this, 7)
        ComposeRetain.addListener = MainScreenLambda(this, 2)
        ComposeRetain.removeListener = MainScreenLambda(this, 3)
        
        musicServiceConnection.unitListener = PlaybackEventHandler(this, 0)
        musicServiceConnection.onTracksChanged = TracksListener(4, this)
        musicServiceConnection.listener = PlaybackEventHandler(this, 1)
        // The stop work's records: once it has run or was cancelled, the sleep timer is cleared.
        stopWorkInfos.observeForever(stopWorkObserver)
        
        // Runs at construction, so the schedule request starts as soon as the model exists. The
        // sleepTimer it cancels is still null at this point.
        loadSchedule()
    }

    public override fun onCleared() {
        val connection = musicServiceConnection
        val subscriptionListener = MediaService()
        val browser = connection.mediaBrowser
        if (TextUtils.isEmpty("root_id")) {
            throw IllegalArgumentException("parentId is empty")
        }
        browser.a.a(subscriptionListener)
        // Stops the timer and drops any link still waiting, so nothing refers to the cleared
        // model's work.
        sleepTimer?.cancel()
        pendingUri = null
        stopWorkInfos.removeObserver(stopWorkObserver)
    }

    /**
     * Reads the MEDIA_ID of the now-playing metadata and searches loadState's list for a Podcast
     * with that id. The result is null when no list is loaded or no id matches.
     */
    fun findCurrentItem(): Podcast? {
        val currentId = (nowPlayingMetadata.value as MediaMetadataCompat?)
            ?.getString("android.media.metadata.MEDIA_ID")
            
        val currentList = (loadStateRef.value as LoadResult<*>?)?.data as List<Podcast>?
        
        return currentList?.find { 
            it.id == currentId 
        }
    }

    /**
     * Filters songList down to the tracks worth queueing and hands them to the loader. force keeps
     * every track. Without force, a track is kept if its id is "1", "0" or "2", if it is the
     * selected podcast, or if it has more than 10 s left after its stored position.
     */
    fun loadQueue(songList: List<Podcast>, podcast: Podcast?, force: Boolean) {
        val processedSongs = ArrayList<Podcast>()
        
        for (track in songList) {
            val mediaId = track.id
            // MediaMetadataCompat.getLong returns 0 when no duration is set. Such a track then
            // fails the remaining-time test and is kept only by force, by its id or by being the
            // selected podcast.
            val duration = MediaMetadataMappers.toMediaMetadata(track).getLong("android.media.metadata.DURATION")
            val storedPos = localStore.getCachedValue(mediaId) ?: 0L
            
            // For the selected podcast, a stored position within 10 s of the end is deleted from
            // the cache. Example: duration 60000 and stored 55000 give 65000 > 60000, so the entry
            // is removed. storedPos itself keeps the old value, but the selected item is still
            // included through its id.
            if (track.id == podcast?.id && mediaId != "1" && mediaId != "0" && 
                storedPos >= 0 && 10000 + storedPos > duration) {

                // A failure to read or save the cache map is ignored, and the queue is built
                // anyway.
                try {
                    val posMap = localStore.readCacheMap().toMutableMap()
                    posMap.remove(mediaId)
                    localStore.saveMap(posMap)
                } catch (e: Exception) {
                    // ignore
                }
            }

            // Example: duration 60000 and stored 20000 give 30000 < 60000, so the track is kept.
            // With no stored value, 0 is used, so any track longer than 10 s is kept.
            val shouldInclude = if (force) true 
                else (mediaId == "1" || mediaId == "0" || mediaId == "2" || 
                      track.id == podcast?.id || 
                      (storedPos >= 0 && storedPos + 10000 < duration))
            
            if (shouldInclude) {
                processedSongs.add(track)
            }
        }

        musicSource.loadSongs(
            processedSongs.map { MediaMetadataMappers.toMediaMetadata(it) }
        )
        
        // LOADING is published before the queue is sent to the service. ResultCallback gets the
        // filtered list and the selected podcast once the connection is ready.
        loadState.value = LoadResult(LoadStatus.LOADING, null, null)
        
        MusicServiceConnection.whenConnected(
            musicServiceConnection,
            ResultCallback(0, podcast, this, processedSongs)
        )
    }

    /**
     * True only for PlaybackStateCompat states 6 (buffering) and 3 (playing). Paused (2) counts as
     * not playing here, unlike the local check in playMediaId.
     */
    val isPlaying: Boolean
        get() {
            val state = playbackState.value as PlaybackStateCompat?
            val stateCode = state?.state
            
            return stateCode == 6 || stateCode == 3
        }

    fun openUri(context: Context, newUri: Uri, useChrome: Boolean) {
        try {
            // Matches the exact host or any subdomain of it. Such links go to a coroutine with
            // ResolveAction, and every other link is opened with a VIEW intent.
            if (newUri.host?.let { it == "station.example" || it.endsWith(".station.example") } == true) {
                viewModelScope.launch(
                    block = ConnectivityCheckCoroutine(
                        this, 
                        ResolveAction(this, context, useChrome, 4), 
                        newUri.toString(), 
                        null
                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            } else {
                val intent = Intent("android.intent.action.VIEW", newUri).apply {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the given context may not be an
                    // Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if (useChrome) {
                        // With useChrome, only that browser package can handle the intent. If it
                        // is missing, startActivity throws, the catch below swallows the error,
                        // and nothing opens.
                        setPackage("com.android.chrome")
                    }
                }
                context.startActivity(intent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * forcePlayFromId false sends mediaId with autoPlay=false and stops there. Otherwise, when
     * mediaId is already the current item and the player is playing or buffering, controls.a() is
     * sent. When it is paused, the action bits decide the next step. Every other case ends in
     * controls.c(null, mediaId).
     */
    fun playMediaId(mediaId: String, forcePlayFromId: Boolean) {
        val playbackState = this.playbackState.value as PlaybackStateCompat?
        val stateCode = playbackState?.state
        // Paused (2) counts here, so a paused current item reaches the action check below.
        val isPlaying = stateCode == 6 || stateCode == 3 || stateCode == 2

        if (!forcePlayFromId) {
            musicServiceConnection.transportControls
                .d(ComposeRetain.bundleOf(Pair("autoPlay", false)), mediaId)
            return
        }

        if (isPlaying) {
            val currentMediaId = (nowPlayingMetadata.value as MediaMetadataCompat?)
                ?.getString("android.media.metadata.MEDIA_ID")
            
            if (mediaId == currentMediaId && playbackState != null) {
                val state = playbackState.state
                if (state == 6 || state == 3) {
                    val controls = musicServiceConnection.transportControls
                    controls.a()
                    return
                }
                
                val actions = playbackState.actions
                // Kotlin groups this as (actions and 4) != 0, or ((actions and 512) != 0 and state
                // == 2). 4 is ACTION_PLAY and 512 is ACTION_PLAY_PAUSE. Example: paused, id "5",
                // actions 4, so b() is sent. With id "1" and the same actions, the call falls
                // through to c().
                val canPlay = actions and 4L != 0L || actions and 512L != 0L && state == 2
                if (mediaId != "1" || !canPlay) {
                    if (!canPlay) return
                    
                    musicServiceConnection.transportControls.b()
                    return
                }
            }
        }

        musicServiceConnection.transportControls
            .c(null, mediaId)
    }

    fun reloadPlaylist() {
        // Same call as togglePlayback. The new track goes to playItem with play=true, so it is
        // either replayed through playMediaId when its id is already in loadState or given a new
        // queue.
        playItem(this, MediaMetadataMappers.createLiveTrack(null, null, null, null))
    }

    /** The live artwork's tap (MainViewModelCommand): plays the live stream, or pauses and resumes it once loaded. */
    fun togglePlayback() {
        playItem(this, MediaMetadataMappers.createLiveTrack(null, null, null, null))
    }

    fun loadSchedule() {
        // Any running sleepTimer is cancelled before the schedule for formatDate()'s date is
        // requested. launchRequest writes into scheduleUiState and calls
        // PlaybackEventHandler(this, 2) on success.
        sleepTimer?.cancel()
        
        val currentDate = formatDate()
        val scheduleFlow = (repository as ContentRepository).schedule(currentDate)
        
        launchRequest(
            scheduleFlow, 
            scheduleUiState, 
            onSuccess = PlaybackEventHandler(this, 2)
        )
    }

    /**
     * Seeks relative to the current position, with the offset given in seconds.
     */
    fun seekTo(seconds: Long) {
        val playbackState = this.playbackState.value as PlaybackStateCompat?
        
        var currentPos = 0L
        if (playbackState != null) {
            val state = playbackState.state
            currentPos = playbackState.position
            
            if (state == 3) {
                // Estimate the live position from the last update time and playback speed
                val timeDiff = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                // Example: position 30000, last update 2000 ms ago, speed 1.0, giving 32000.
                // seekTo(15) then targets 47000 ms, and a negative seconds value seeks back.
                currentPos = (timeDiff * playbackState.playbackSpeed + currentPos).toLong()
            }
        }
        
        val targetPos = seconds * 1000 + currentPos
        val controls = musicServiceConnection.transportControls
        controls.e(targetPos)
    }

    fun clearSession() {
        // The flag is cleared first. The pending stop work is then removed through a DeleteRequest
        // on WorkManagerImpl's task thread. This cast requires workScheduler to be a
        // WorkManagerImpl.
        musicServiceConnection.timerActive.value = false
        
        val currentSession = sessionStateRef.value as AlarmSnapshot?
        val sessionUuid = currentSession?.uuid
        
        if (sessionUuid != null) {
            val store = workScheduler as WorkManagerImpl
            val op = DeleteRequest(store, sessionUuid)
            store.workTaskExecutor.executeOnTaskThread(op)
        }
        
        sessionState.value = null
    }

    /** Stops playback after the picked time (in minutes) through the "stopPlayer" work. */
    fun setSleepTimer(context: Context, minutes: Int) {
        // Minutes become seconds as a Long, for example 15 gives 900, so large values do not
        // overflow Int.
        scheduleAlarmStop(this, context, minutes * 60L, SessionState.STATE_OWN)
        musicServiceConnection.timerActive.value = true
    }

    // Tap on the big player's "where do you play" box: no body is spelled out anywhere (the output
    // device is picked through the media route button), so it does nothing more.
    fun onPlaybackDeviceClick() {}

    /**
     * With a percentage, the position is taken from the drag and isSeeking is set. Otherwise the
     * service position is used, estimated forward while playing. Example: 0.25 of a 1200000 ms
     * track gives 300000.
     */
    fun updateProgress(percentage: Float?) {
        val metadata = nowPlayingMetadata.value as MediaMetadataCompat?
        val duration = metadata?.getLong("android.media.metadata.DURATION") ?: 0L
        
        var currentPos: Long? = null
        
        if (percentage != null) {
            isSeeking.value = true
            currentPos = (percentage * duration).toLong()
        } else {
            val state = playbackState.value as PlaybackStateCompat?
            if (state != null) {
                val position = state.position
                
                currentPos = if (state.state == 3) {
                    val timeDiff = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                    (timeDiff * state.playbackSpeed + position).toLong()
                } else {
                    position
                }
            }
        }
        
        // No progress is published for an unknown duration (0) or a negative position, so the
        // previous value stays.
        if (currentPos != null && currentPos >= 0 && duration > 0) {
            musicServiceConnection.refreshProgress()
            
            val progressVal = currentPos.toFloat() / duration.toFloat()
            // The position and duration are joined as "position / duration", each formatted by
            // formatDuration(true, …).
            val durationLabel = formatDuration(true, currentPos) + " / " + formatDuration(true, duration)
            
            playbackProgressState.value =
                PlaybackProgress(nowPlayingMetadata.value as MediaMetadataCompat?, progressVal, durationLabel)
        }
    }

    /**
     * Works in three steps: it picks the current and next schedule block only when forceUpdate is
     * true, then updates the schedule progress label, then updates the sleep-timer countdown. The
     * last two steps run on every call and use the last stored pair.
     */
    fun refreshCountdown(forceUpdate: Boolean) {
        val scheduleData = scheduleUiStateRef.value as UiState
        val dataMap = scheduleData.data as Map<*, *>?
        
        if (forceUpdate && dataMap != null) {
            val now = System.currentTimeMillis()
            val allSchedules = ArrayList<Schedule>()
            for (entry in dataMap.entries) {
                // Each map value must be a List<Schedule>; all lists are merged before sorting.
                allSchedules.addAll(entry.value as List<Schedule>)
            }
            val sortedSchedules = allSchedules.sortedWith(ItemComparator(10))

            // A missing start counts as Long.MAX_VALUE and a missing end as 0, so a block with
            // either one missing is never current.
            val currentSchedule = sortedSchedules.firstOrNull {
                (it.start_at ?: Long.MAX_VALUE) <= now && (it.end_at ?: 0L) >= now
            }

            // The next block is the earliest that starts at or after the current one's end. With
            // no current block, the first item in sorted order is used.
            val nextSchedule = if (currentSchedule != null) {
                sortedSchedules.filter { 
                    (it.start_at ?: 0L) >= (currentSchedule.end_at ?: Long.MAX_VALUE) 
                }.minByOrNull { it.start_at ?: 0L }
            } else {
                sortedSchedules.firstOrNull()
            }

            currentScheduleState.value = UiState(Pair(currentSchedule, nextSchedule))
            
            if (currentSchedule != null) {
                val source = musicSource
                val previousId = source.currentSchedule?.id
                // The loader is told only when the current block's id changes, so repeated
                // refreshes inside one block invoke onScheduleChanged once.
                if (currentSchedule.id != previousId) {
                    source.currentSchedule = currentSchedule
                    source.onScheduleChanged?.invoke(currentSchedule)
                }
            }
        }

        // Progress Label Logic
        val pairData = (currentScheduleStateRef.value as UiState).data as Pair<*, *>?
        val activeSchedule = pairData?.first as Schedule?

        if (activeSchedule != null) {
            val now = System.currentTimeMillis()
            val start = activeSchedule.start_at
            val end = activeSchedule.end_at
            
            // Example: start 10:00, end 11:00, now 10:15 gives 15 min of 60 min and 0.25. Before
            // the start, a countdown with 0 is shown, and after the end, the full length with 1.0.
            // When no block is active, the old label stays.
            val label = if (start != null && start > 0L && end != null && end > 0L && end > start) {
                if (now < start) {
                    Pair(formatDuration(true, start - now), 0.0f)
                } else if (now > end) {
                    Pair(formatDuration(true, end - start), 1.0f)
                } else {
                    val total = end - start
                    val current = now - start
                    val progress = current.toFloat() / total.toFloat()
                    Pair(formatDuration(true, current) + " / " + formatDuration(true, total), progress)
                }
            } else {
                Pair("", 0.0f)
            }
            progressLabelState.value = label
        }

        // Sleep Timer
        val sessionInfo = sessionStateRef.value as AlarmSnapshot?
        val targetTime = sessionInfo?.time
        
        val currentSession = sessionStateRef.value as AlarmSnapshot?
        if (currentSession?.state != SessionState.STATE_END_PODCAST) {
            val label = sleepTimerLabel
            if (targetTime != null) {
                val remaining = targetTime - System.currentTimeMillis()
                if (remaining > 0) {
                    label.value = formatDuration(false, remaining)
                    return
                }
                sessionState.value = null
            }
            label.value = null
        }
    }

    fun handleDeepLink(context: Context, uri: Uri?) {
        // A null uri turns into the string "null", so neither branch below runs.
        val uriString = uri.toString()
        
        if (uri != null && uriString.startsWith("https://link.station.example")) {
            val processedUri = when {
                // "web" links take their target from the url query. A missing url stops here, and
                // a /wv/ target is kept for the app like other unmatched links.
                uri.lastPathSegment == "web" -> {
                    val urlParam = uri.getQueryParameter("url") ?: return
                    if (urlParam.startsWith("https://station.example/wv/")) {
                        pendingUri = uri
                        pendingUriHandler?.invoke(uri)
                        return
                    }
                    Uri.parse(urlParam)
                }
                uri.toString().startsWith("https://link.station.example/web/url/") -> {
                    Uri.parse(uri.toString().removePrefix("https://link.station.example/web/url/"))
                }
                else -> {
                    pendingUri = uri
                    pendingUriHandler?.invoke(uri)
                    return
                }
            }
            openUri(context, processedUri, false)
        } else if (uri != null) {
             openUri(context, uri, false)
        }
    }

    companion object {
        @JvmStatic
        fun dropPrecedingItem(model: MainViewModel, podcast: Podcast) {
            val source = model.musicSource
            val playlistCopy = source.songs.toMutableList()
            
            if (playlistCopy.isEmpty()) return

            // Find current index
            val currentIndex = playlistCopy.indexOfFirst { 
                it.getString("android.media.metadata.MEDIA_ID") == podcast.id 
            }

            if (currentIndex != -1 && currentIndex > 0) {
                val prevIndex = currentIndex - 1
                val prevId = playlistCopy[prevIndex].getString("android.media.metadata.MEDIA_ID")
                if (prevId == "2") {
                    // Removes every entry from prevIndex through currentIndex
                    if (prevIndex <= currentIndex) {
                        var step = prevIndex
                        while (true) {
                            playlistCopy.removeAt(prevIndex)
                            if (step == currentIndex) {
                                break
                            }
                            step++
                        }
                    }
                    source.loadSongs(playlistCopy)
                    
                    model.loadState.value = LoadResult(LoadStatus.LOADING, null, null)

                    // The callback gets the shortened list and P's old index, which now points to
                    // the item that followed P.
                    MusicServiceConnection.whenConnected(
                        model.musicServiceConnection,
                        DeferredAction(playlistCopy, model, currentIndex, 5)
                    )
                    return
                }
            }
        }

        @JvmStatic
        fun playItem(
            model: MainViewModel,
            podcast: Podcast?,
            program: Program? = null,
            author: Author? = null,
            podcastList: PodcastList? = null,
            play: Boolean = true
        ) {
            // The tapped item is published and isBuffering is reset before any branch runs,
            // including the early returns.
            model.currentTrackState.value = ServiceHolder(podcast)
            model.isBuffering.value = false

            if (podcast != null) {
                val inQueue = ((model.loadStateRef.value as LoadResult<*>?)?.data as List<Podcast>?)
                    ?.find { it.id == podcast.id }
                
                val targetPlaylist: List<Podcast> = if (podcastList != null) {
                    model.isBuffering.value = podcastList.enablePlaylistListener
                    
                    val podcasts = podcastList.podcastList
                    // Blanks audio on the list's own Podcast objects, so the caller's items change
                    // too.
                    podcasts.forEach { it.audio = "" }
                    
                    if (podcastList.continueListeningMode) {
                        // Continue-listening lists are fetched again from the repository, and the
                        // handlers decide what plays. loadQueue is not called here.
                        model.launchRequest(
                            (model.repository as ContentRepository).playlist(),
                            onError = PodcastActionHandler(model, podcast, 0),
                            onSuccess = PodcastActionHandler(model, podcast, 5)
                        )
                        return
                    }
                    
                    if (podcastList.enablePlaylistListener) {
                        // Example: [A, B] becomes [interlude, A, interlude, B, closing, live]. It
                        // is loaded with force=true, so no item is filtered out.
                        val wrapped = podcasts.flatMap {
                            listOf(MediaMetadataMappers.interludeItem(), it)
                        }
                        val withClosing = wrapped + MediaMetadataMappers.closingItem()
                        val flat = withClosing + MediaMetadataMappers.createLiveTrack(null, null, null, null)
                        model.loadQueue(flat, podcast, true)
                        return
                    } 
                    
                    val withClosing = if (podcastList.divideList) {
                        val idx = podcasts.indexOfFirst { it.id == podcast.id }
                        if (idx != -1) {
                            // Start from the selected item and wrap around to the earlier ones
                            val reordered = podcasts.subList(idx, podcasts.size) + podcasts.subList(0, idx)
                            reordered + MediaMetadataMappers.closingItem()
                        } else {
                            podcasts + MediaMetadataMappers.closingItem()
                        }
                    } else {
                        podcasts + MediaMetadataMappers.closingItem()
                    }
                    withClosing + MediaMetadataMappers.createLiveTrack(null, null, null, null)
                } else if (inQueue != null && play) {
                    // An item already in the loaded list is replayed or toggled rather than queued
                    // again. The play flag matters only in this branch and the next.
                    model.playMediaId(inQueue.id, true)
                    return
                } else if (podcast.id == "1" && play) {
                    listOf(podcast)
                } else {
                    listOf(
                        podcast,
                        MediaMetadataMappers.closingItem(),
                        MediaMetadataMappers.createLiveTrack(null, null, null, null)
                    )
                }

                model.loadQueue(targetPlaylist, podcast, false)
            } else {
                // With no podcast, the current item's id is sent again with forcePlayFromId=true.
                // Nothing happens if no metadata is present.
                val metadata = model.nowPlayingMetadata.value as MediaMetadataCompat?
                val mediaId = metadata?.getString("android.media.metadata.MEDIA_ID")
                
                if (metadata != null && mediaId != null) {
                    model.playMediaId(mediaId, true)
                }
            }
        }

        @JvmStatic
        fun clearQueue(model: MainViewModel) {
            val emptyList = emptyList<MediaMetadataCompat>()
            // Empties the loader and reports SUCCESS with an empty list directly, with no LOADING
            // step and no whenConnected callback.
            model.musicSource.loadSongs(emptyList)
            
            model.loadState.value = LoadResult(LoadStatus.SUCCESS, emptyList(), null)
            
            val controls = model.musicServiceConnection.transportControls
            controls.f()
        }
    }
}
