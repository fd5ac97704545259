package pl.mirilix.player.viewmodels

import android.content.ComponentName
import android.content.Context
import app.playback.MediaConnectionCallback
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

class OneTimeScheduleWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // On the main thread a media browser connects to the music service, and once connected
        // stops playback (MediaConnectionCallback kind 1).
        ContextCompat.getMainExecutor(context).execute {
            val browserRef = E6.D_2()
            browserRef.C = android.support.v4.media.r_2(
                context, ComponentName(context, "pl.mirilix.player.exoplayer.MusicService"),
                MediaConnectionCallback(browserRef, this), null
            ).also { it.connect() }
        }
        // Success is returned without waiting for the posted block to run.
        return Result.success()
    }
}
