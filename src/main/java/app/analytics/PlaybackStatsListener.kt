/*
 * Collects per-session playback statistics from player events and merges each removed session into
 * one running PlaybackStats total. Callbacks such as onMediaTrackChanged, onError, onLoadError,
 * onPositionDiscontinuity and setPlaybackMode only cache values in fields. onEvents first lets the
 * SessionManager update its sessions for every event in the set. It then picks an event time for
 * each tracked session, folds in the cached values whose flags belong to that session, and derives
 * a new numeric playback state. The manager calls back through onSessionCreated, onSessionFinished
 * and onSessionRemoved, which add, mark, and finally remove and merge entries in sessionsById and
 * eventTimesById.
 */
package app.analytics

import android.support.v4.media.MediaMetadataCompat
import android.util.Pair
import events.PlayerEventSet
import player.Format
import player.Player
import player.Timeline
import player.TimelineWindowChange
import source.LoadEventInfo
import source.MediaPeriodKey
import util.MediaUtil
import video.TrackSelectionParameters
import java.io.IOException
import java.util.HashMap

/**
 * Sentinel for an unknown position; callers compare against it before applying a position. Its
 * value is Long.MIN_VALUE + 1, so it does not clash with the Long.MIN_VALUE case handled in the ad
 * retry.
 */
private const val TIME_UNSET = -9223372036854775807L

/**
 * The callback may be null; onSessionRemoved reads the starting window's tag only when it is set.
 */
class PlaybackStatsListener(@JvmField val callback: PlaybackCallback?) : AnalyticsListener, SessionManager.Listener {

    /**
     * Taken from the SessionManager on the first timeline change while this is null. onEvents
     * applies sessionStartTimeMs only to this session and then resets it to null.
     */
    @JvmField
    var currentSessionId: String? = null

    /**
     * Position from the TimelineWindowChange, captured together with currentSessionId.
     */
    @JvmField
    var sessionStartTimeMs: Long = 0

    /**
     * Last window index from onTimelineChanged, passed to the manager when event flag 11 is
     * processed.
     */
    @JvmField
    var currentWindowIndex: Int = 0

    /**
     * Set through setPlaybackMode and added to a session's droppedFrames when flag 1018 belongs to
     * it; onEvents never resets it.
     */
    @JvmField
    var droppedFrames: Int = 0

    /**
     * Last exception from onError or onLoadError; it counts as a non-fatal error of a session when
     * flag 1003 or 1024 belongs to that session.
     */
    @JvmField
    var error: Exception? = null

    /**
     * Together with positionUs, filled by onPositionDiscontinuity and added to a session's
     * counters when flag 1006 belongs to it.
     */
    @JvmField
    var positionMs: Long = 0

    @JvmField
    var positionUs: Long = 0

    /**
     * Together with audioFormat, set by onMediaTrackChanged, applied to a session only when flag
     * 1004 belongs to it, and cleared after every non-empty batch.
     */
    @JvmField
    var videoFormat: Format? = null

    @JvmField
    var audioFormat: Format? = null

    /**
     * Owns session identity: every event is passed to it, and it reports back through this class's
     * SessionManager.Listener methods.
     */
    @JvmField
    val sessionManager: SessionManager = SessionManager()

    /**
     * Open sessions by id, added in onSessionCreated and removed in onSessionRemoved; the `!!`
     * lookups elsewhere throw if the manager names an id that is not stored here.
     */
    @JvmField
    val sessionsById: HashMap<String, SessionStats> = HashMap()

    /**
     * Event time at which each session was created, used on removal to find the window the session
     * started in.
     */
    @JvmField
    val eventTimesById: HashMap<String, EventTime> = HashMap()

    /**
     * Starts EMPTY and receives one merge per removed session.
     */
    @JvmField
    var playbackStats: PlaybackStats = PlaybackStats.EMPTY

    /**
     * Scratch period filled by getPeriodByUid in the ad retry; its durationUs and
     * positionInWindowUs are read right after that call.
     */
    @JvmField
    val tempPeriod: Timeline.Period = Timeline.Period()

    /**
     * Its width and height fill in a session's video format whose height is -1, when flag 25
     * belongs to that session.
     */
    @JvmField
    var trackSelectionParameters: TrackSelectionParameters = TrackSelectionParameters.DEFAULT

    /**
     * Registers this object with the manager so its session callbacks reach the maps above.
     */
    init {
        sessionManager.listener = this
    }

    override fun setPlaybackMode(playbackMode: Int) {
        this.droppedFrames = playbackMode
    }

    /**
     * Marks the session interrupted and not seeking; throws if the id is not in sessionsById.
     */
    override fun onSessionEnded(session: String) {
        val session2 = sessionsById[session]!!
        session2.isInterrupted = true
        session2.isSeeking = false
    }

    /**
     * Stores the stats and the creating event time under the same id, so onSessionRemoved can
     * remove both together.
     */
    override fun onSessionCreated(eventTime: EventTime, session: String) {
        val sess = SessionStats(eventTime, true)
        sessionsById[session] = sess
        eventTimesById[session] = eventTime
    }

    override fun setTrackSelectionParameters(trackSelectionParameters: TrackSelectionParameters) {
        this.trackSelectionParameters = trackSelectionParameters
    }

    /**
     * An active session takes part in the seeking, interrupted and player-state branches of
     * onEvents' state selection; an inactive one only reaches 0 or 1.
     */
    override fun onSessionFinished(eventTime: EventTime, session: String) {
        val session2 = sessionsById[session]!!
        session2.isActive = true
    }

    override fun onError(exception: Exception) {
        this.error = exception
    }

    override fun onPositionDiscontinuity(eventTime: EventTime, windowIndex: Int, extraValue: Long) {
        // Both values are cached for onEvents, which adds them to positionAccumMs and
        // positionTotalMs when flag 1006 belongs to a session.
        positionMs = windowIndex.toLong()
        positionUs = extraValue
    }

    override fun onLoadError(loadEventInfo: LoadEventInfo, exception: IOException) {
        this.error = exception
    }

    /**
     * Closes a session: its position, buffering and playback counters are advanced to the removal
     * time, a final state is set, and its stats are merged into the running total.
     */
    override fun onSessionRemoved(eventTime: EventTime, session: String, forceRemoved: Boolean) {
        val sess = sessionsById.remove(session)!!
        val startTime = eventTimesById.remove(session)!!
        // Only the session captured as current gets the stored start position; any other session
        // gets TIME_UNSET.
        val startPos = if (session == currentSessionId) sessionStartTimeMs else TIME_UNSET

        // The final state is 15 unless the session is already in 11 or the removal is forced, in
        // which case it is 11. Example: state 3 not forced gives 15, and state 3 forced gives 11.
        val endState = if (sess.playbackState != 11 && !forceRemoved) 15 else 11
        val endTime = eventTime.realtimeMs

        // Counters are advanced with endTime before setState, the same order onEvents uses when a
        // state changes.
        sess.applyPosition(endTime, startPos)
        sess.updateBufferingState(endTime)
        sess.updatePlaybackState(endTime)
        sess.setState(endState, eventTime)

        val stats = sess.toPlaybackStats(true)
        // Each session is merged once, because both of its entries are removed above and a second
        // removal of the same id fails at the `!!`.
        playbackStats = PlaybackStats.merge(playbackStats, stats)

        if (this.callback != null) {
            val timeline = startTime.timeline
            val window = Timeline.Window()
            // Looks up the tag of the window the session was created in, using the stored creation
            // event time.
            val tag = timeline.getWindow(startTime.windowIndex, window, 0L).tag

            if (tag is MediaMetadataCompat) {
                val item: MediaMetadataCompat = tag
            }
        }
    }

    override fun onMediaTrackChanged(eventTime: EventTime, loadEventInfo: LoadEventInfo) {
        val trackType = loadEventInfo.trackType
        val format = loadEventInfo.trackFormat
        // Track types 0 and 2 update the cached video format, type 1 updates the audio format, and
        // other types are ignored.
        if (trackType != 2 && trackType != 0) {
            if (trackType == 1) {
                audioFormat = format
            }
        } else {
            videoFormat = format
        }
    }

    override fun onTimelineChanged(windowIndex: Int, newEvents: TimelineWindowChange) {
        // The session id and start position are captured only while none is pending, so the first
        // timeline change after onEvents resets them wins. The window index is updated on every
        // call.
        if (currentSessionId == null) {
            currentSessionId = synchronized(sessionManager) {
                sessionManager.currentSessionId
            }
            sessionStartTimeMs = newEvents.positionMs
        }
        currentWindowIndex = windowIndex
    }

    override fun onEvents(player: Player, eventSet: PlayerEventSet) {
        // An empty set returns before the cached formats and session id are reset.
        if (eventSet.flagSet.flags.size() == 0) {
            return
        }
        // First pass: the manager updates its sessions for every event. Flag 0 is handled as a
        // timeline change, flag 11 as a discontinuity at currentWindowIndex, and any other flag as
        // a plain update.
        for (i in 0 until eventSet.flagSet.flags.size()) {
            val ev = eventSet.flagSet.get(i)
            val et = eventSet.getEventTime(ev)
            when (ev) {
                0 -> sessionManager.updateSessionsForTimeline(et)
                11 -> sessionManager.updateSessionsForDiscontinuity(currentWindowIndex, et)
                else -> sessionManager.updateSessions(et)
            }
        }

        for (sessionId in sessionsById.keys) {
            // Pick the latest event time, preferring one that belongs to this session
            var latestEventTime: EventTime? = null
            // Records whether the chosen event time belongs to this session.
            var latestIsFinished = false
            for (i in 0 until eventSet.flagSet.flags.size()) {
                val eventTime = eventSet.getEventTime(eventSet.flagSet.get(i))
                val isFinished = sessionManager.belongsToSession(eventTime, sessionId)
                // An event replaces the choice when none is set yet, when it belongs to the
                // session and the choice does not, or when both agree on membership and it is
                // strictly later. Example: 100 (not belonging) then 90 (belonging) picks 90; 100
                // then 120, both belonging, picks 120.
                if (latestEventTime != null && (!isFinished || latestIsFinished)) {
                    if (isFinished != latestIsFinished) {
                        continue
                    }
                    if (eventTime.realtimeMs <= latestEventTime.realtimeMs) {
                        continue
                    }
                }
                latestEventTime = eventTime
                latestIsFinished = isFinished
            }
            // The early return guarantees at least one event, and the first one is always chosen,
            // so this is never null.
            var eventTime = latestEventTime!!
            // When no event belongs to the session and the chosen one is in an ad, the event is
            // rebuilt at its ad group's position and membership is checked again.
            if (!latestIsFinished) {
                val mediaPeriodId = eventTime.mediaPeriodId
                if (mediaPeriodId != null && mediaPeriodId.isAd()) {
                    // Retry with the event moved to the position of its ad group
                    val timeline = eventTime.timeline
                    val periodUid = mediaPeriodId.periodUid
                    val period = timeline.getPeriodByUid(periodUid, tempPeriod)
                    val adGroupIndex = mediaPeriodId.adGroupIndex
                    var windowOffsetUs = period.getAdGroupTimeUs(adGroupIndex)
                    // An ad group time of Long.MIN_VALUE is replaced by the period duration, and
                    // then the period's offset in its window is added. Example: a group at
                    // 10,000,000 us in a period offset by 2,000,000 us gives 12,000,000 us before
                    // conversion to ms.
                    if (windowOffsetUs == Long.MIN_VALUE) {
                        windowOffsetUs = tempPeriod.durationUs
                    }
                    windowOffsetUs += tempPeriod.positionInWindowUs
                    val mediaPeriodKey = MediaPeriodKey(periodUid, mediaPeriodId.windowSequenceNumber, adGroupIndex)
                    val positionMs = MediaUtil.usToMs(windowOffsetUs)
                    val mappedEventTimeMs = eventTime.currentPlaybackPositionMs
                    val nextPeriodRealtimeMs = eventTime.totalBufferedDurationMs
                    val realtimeMs = eventTime.realtimeMs
                    val timeline2 = eventTime.timeline
                    // The rebuilt event keeps the realtime, timeline, window and current-period
                    // fields; only the period key and position change.
                    eventTime = EventTime(realtimeMs, timeline2, eventTime.windowIndex, mediaPeriodKey, positionMs, timeline2, eventTime.currentWindowIndex, eventTime.currentMediaPeriodId, mappedEventTimeMs, nextPeriodRealtimeMs)
                    latestIsFinished = sessionManager.belongsToSession(eventTime, sessionId)
                }
            }

            val eventBundle = Pair.create(eventTime, latestIsFinished)
            val sess = sessionsById[sessionId]!!

            // A flag counts for this session only when the set contains it and its event time
            // belongs to the session. Each cached value below is picked up only when its flag
            // counts.
            val hti = isEventOccurred(eventSet, sessionId, 11)
            val hpp = isEventOccurred(eventSet, sessionId, 1018)
            val hqo = isEventOccurred(eventSet, sessionId, 1011)
            val hpl = isEventOccurred(eventSet, sessionId, 1000)
            val hpc = isEventOccurred(eventSet, sessionId, 10)
            val hbpc = isEventOccurred(eventSet, sessionId, 1003) || isEventOccurred(eventSet, sessionId, 1024)
            val has = isEventOccurred(eventSet, sessionId, 1006)
            val fai = isEventOccurred(eventSet, sessionId, 1004)
            val hts = isEventOccurred(eventSet, sessionId, 25)
            val first = eventBundle.first
            val booleanValue = eventBundle.second
            val eventPosMs = if (sessionId == this.currentSessionId) sessionStartTimeMs else TIME_UNSET
            val emcDelta = if (hpp) this.droppedFrames else 0
            val ee = if (hpc) player.getPlayerError() else null
            val exception = if (hbpc) error else null
            var om = 0L
            val lm = if (has) this.positionMs else 0L
            if (has) {
                om = positionUs
            }
            val vf = if (fai) this.videoFormat else null
            val af = if (fai) this.audioFormat else null
            val ps = if (hts) this.trackSelectionParameters else null

            // Applying the start position also marks the session seeking; the check below clears
            // that mark unless the player state is 2.
            if (eventPosMs != TIME_UNSET) {
                sess.applyPosition(first.realtimeMs, eventPosMs)
                sess.isSeeking = true
            }

            if (player.getPlaybackState() != 2) {
                sess.isSeeking = false
            }
            val state = player.getPlaybackState()
            // Player state 1 or 4, or flag 11 for this session, clears the interrupted mark.
            if (state == 1 || state == 4 || hti) {
                sess.isInterrupted = false
            }
            val mq = sess.keepHistory
            // With flag 10, the player's error sets the error mark and counts one fatal error, and
            // it is added to the history only when keepHistory is set. Otherwise the mark is
            // cleared once the player reports no error.
            if (ee != null) {
                sess.hasError = true
                sess.fatalErrorCount++
                if (mq) {
                    sess.fatalErrors.add(SessionEvent(first, ee))
                }
            } else if (player.getPlayerError() == null) {
                sess.hasError = false
            }

            // For an active, uninterrupted session, a missing command 2 or 1 clears the video or
            // audio format before any new format below is applied.
            if (sess.isActive && !sess.isInterrupted) {
                val commands = player.getAvailableCommands()
                if (!commands.contains(2)) {
                    sess.updateVideoFormat(first, null)
                }
                if (!commands.contains(1)) {
                    sess.updateAudioFormat(first, null)
                }
            }
            if (vf != null) {
                sess.updateVideoFormat(first, vf)
            }
            if (af != null) {
                sess.updateAudioFormat(first, af)
            }

            val sessionVideoFormat = sess.videoFormat
            // A video format of unknown height (-1) is rebuilt with the width and height from the
            // track selection parameters when flag 25 applies.
            if (sessionVideoFormat != null && sessionVideoFormat.height == -1 && ps != null) {
                val copy = sessionVideoFormat.buildUpon()
                copy.width = ps.width
                copy.height = ps.height
                sess.updateVideoFormat(first, Format(copy))
            }

            if (hpl) {
                sess.startedLoading = true
            }
            if (hqo) {
                sess.underrunCount += 1L
            }

            // These run without a flag check; the zero defaults above leave the counters unchanged
            // when a flag did not apply.
            sess.droppedFrames += emcDelta.toLong()
            sess.positionAccumMs += lm
            sess.positionTotalMs += om

            if (exception != null) {
                sess.nonFatalErrorCount++
                if (mq) {
                    sess.nonFatalErrors.add(SessionEvent(first, exception))
                }
            }

            // First match wins: seeking while active gives 5, error 13, inactive 1 or 0 by
            // startedLoading, interrupted 14, player state 4 gives 11, and states 2 and 3 are
            // split by playWhenReady and suppression. State 1 after a nonzero state gives 12; any
            // other case keeps the state.
            val newState = player.getPlaybackState()
            val playbackState: Int

            if (sess.isSeeking && sess.isActive) {
                playbackState = 5
            } else if (sess.hasError) {
                playbackState = 13
            } else if (!sess.isActive) {
                playbackState = if (sess.startedLoading) 1 else 0
            } else if (sess.isInterrupted) {
                playbackState = 14
            } else if (newState == 4) {
                playbackState = 11
            } else if (newState == 2) {
                // In player state 2, a session previously in 0, 1, 2 or 14 goes to 2. Any other
                // previous state becomes 7 if not playWhenReady, 10 if suppressed, and otherwise
                // 6. Example: previous 3, playWhenReady true, suppression 0 gives 6.
                val oldState = sess.playbackState
                if (oldState != 0 && oldState != 1 && oldState != 2 && oldState != 14) {
                    playbackState = if (!player.getPlayWhenReady()) {
                        7
                    } else {
                        if (player.getSuppressionReason() != 0) 10 else 6
                    }
                } else {
                    playbackState = 2
                }
            } else if (newState == 3) {
                playbackState = if (!player.getPlayWhenReady()) {
                    4
                } else if (player.getSuppressionReason() != 0) {
                    9
                } else {
                    3
                }
            } else if (newState == 1 && sess.playbackState != 0) {
                playbackState = 12
            } else {
                playbackState = sess.playbackState
            }

            val renderFps = player.getPlaybackParameters().speed

            // Counters are advanced only when the state or the speed changes, using the event's
            // playback position only if the event belongs to the session.
            if (sess.playbackState != playbackState || sess.playbackSpeed != renderFps) {
                sess.applyPosition(first.realtimeMs, if (booleanValue) first.eventPlaybackPositionMs else TIME_UNSET)

                val realtimeMs = first.realtimeMs
                sess.updateBufferingState(realtimeMs)
                sess.updatePlaybackState(realtimeMs)
            }

            // Stored after the comparison, so the next batch compares against this speed.
            sess.playbackSpeed = renderFps

            // setState runs only after the counters above have been advanced.
            if (sess.playbackState != playbackState) {
                sess.setState(playbackState, first)
            }
        }

        // Only the formats and the captured session are reset; error, the two positions and
        // droppedFrames keep their values.
        videoFormat = null
        audioFormat = null
        currentSessionId = null

        // Flag 1028 asks the manager to finish all sessions at that event's time, after every
        // session has been updated for this batch.
        if (eventSet.contains(1028)) {
            sessionManager.finishAllSessions(eventSet.getEventTime(1028))
        }
    }

    /**
     * Returns true only when the set contains the flag and its event time belongs to the session;
     * when the flag is missing, the manager is not asked.
     */
    fun isEventOccurred(eventSet: PlayerEventSet, session: String, event: Int): Boolean {
        if (eventSet.contains(event)) {
            val eventTime = eventSet.getEventTime(event)
            if (sessionManager.belongsToSession(eventTime, session)) {
                return true
            }
        }
        return false
    }
}
