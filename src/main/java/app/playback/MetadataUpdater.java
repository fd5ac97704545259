/*
 * Kotlin lambda of two arguments whose behaviour is chosen by mode; it backs playlist preparation
 * and queue edits on the music service. Mode 0 prepares a playlist from the loader's songs,
 * starting at the given metadata, and passes on the play flag. Mode 1 inserts items through a
 * launched coroutine. Any other mode moves an item within the current player's queue and refreshes
 * the queue metadata. For modes other than 0, invoke unboxes two numbers before calling applyMode.
 */
package app.playback;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.Player;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import pl.mirilix.player.exoplayer.MusicService;

public final class MetadataUpdater extends Lambda implements Function2 {
    public final int mode;
    public final MusicService service;

    /**
     * Called by invoke only for modes other than 0.
     */
    public final void applyMode(int i, int i2) {
        int i3 = this.mode;
        MusicService musicService = this.service;
        switch (i3) {
            case 1:
                // An index at or past the timeline's window count is ignored, and no insert
                // coroutine is started.
                if (i < ((Player) musicService.getCurrentPlayer()).getCurrentTimeline().getWindowCount()) {
                    InsertAfterWithSelectCoroutine coroutine = new InsertAfterWithSelectCoroutine(musicService, musicService.getFirebaseMusicSource().getSongs(), i, i2, null);
                    // Runs in the service's own scope, so the insert goes on after this call
                    // returns.
                    BuildersKt.launch(musicService.serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                    return;
                }
                return;
            default:
                if (((Player) musicService.getCurrentPlayer()).getCurrentTimeline().getWindowCount() > 0) {
                    // Example: i = 2 and i2 = 4 call moveMediaItem(2, 5). An empty timeline skips
                    // both the move and the metadata refresh.
                    musicService.getCurrentPlayer().moveMediaItem(i, i2 + 1);
                    musicService.checkQueueMetadata();
                    return;
                }
                return;
        }
    }

    public MetadataUpdater(MusicService musicService, int i) {
        super(2);
        this.mode = i;
        this.service = musicService;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                MediaMetadataCompat metadata = (MediaMetadataCompat) obj;
                boolean playNow = (Boolean) obj2;
                MusicService musicService = this.service;
                musicService.preparePlaylist(musicService.getFirebaseMusicSource().getSongs(), metadata, playNow);
                return Unit.INSTANCE;
            }
            case 1:
                applyMode(((Number) obj).intValue(), ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                applyMode(((Number) obj).intValue(), ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
