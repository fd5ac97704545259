package pl.mirilix.player.viewmodels

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

class OneTimeScheduleWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // The block is only posted to the main thread.
        ContextCompat.getMainExecutor(context).execute {
        }
        // Success is returned without waiting for the posted block to run.
        return Result.success()
    }
}
