/*
 * Runs one of several background jobs chosen by type, casting target and argument to whatever that
 * job needs. The jobs include running a Runnable under a set thread priority and StrictMode
 * policy, and completing a result from a Callable. Others force a high-priority upload, pass an
 * Intent to g0_2.a, or complete a CompletionSource from a call. The last stores rollout
 * assignments for Crashlytics. A target or argument of the wrong class for the given type throws
 * ClassCastException.
 */
package app.tasks

import H.*
import android.content.Intent
import android.database.SQLException
import android.os.Process
import android.os.StrictMode
import android.util.Log
import app.cache.flow.TaskApiCall
import app.crashlytics.CrashlyticsTask
import app.crashlytics.RolloutRecord
import app.crashlytics.RolloutStore
import app.futures.SettableResult
import app.logging.LogTags
import app.metadata.RolloutStateHolder
import app.network.CompletionSource
import app.priority.Priority
import app.remoteconfig.RolloutAssignmentData
import app.remoteconfig.RolloutsState
import app.rollouts.RolloutController
import app.sender.ForcedSender
import app.transport.DeliveryRuntime
import app.transport.TransportImpl
import app.worker.TaskDispatcher
import com.google.android.gms.internal.measurement.g0_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.m_2
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class TaskRunnable(
    val target: Any?,
    val type: Int,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val config = target as ThreadConfig
                val block = argument as Runnable
                // The priority and policy are set on the current thread, so they apply to block
                // and stay in effect for later work on the same thread.
                Process.setThreadPriority(config.priority)
                // A null policy leaves the thread's current StrictMode policy unchanged.
                config.policy?.let { StrictMode.setThreadPolicy(it) }
                block.run()
            }
            1 -> {
                val callable = target as Callable<*>
                val completion = argument as TaskApiCall
                // Any Exception thrown by call is passed to the result instead of escaping the
                // thread, but Errors still propagate.
                try {
                    val result = callable.call()
                    (completion.source as SettableResult<Any?>).set(result)
                } catch (e: Exception) {
                    (completion.source as SettableResult<Any?>).setException(e)
                }
            }
            2 -> {
                val sender = target as ForcedSender
                val latch = argument as CountDownLatch
                try {
                    val transport = sender.transport
                    if (transport is TransportImpl) {
                        // Only a TransportImpl carries the context that upload needs, and that
                        // context is sent with its priority raised to HIGHEST.
                        val context = transport.context.withPriority(Priority.HIGHEST)
                        DeliveryRuntime.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = LogTags.tagFor("ForcedSender")
                        // Level 5 is Log.WARN, so the warning is written only when warnings are
                        // enabled for the tag.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `$transport`.")
                        }
                    }
                } catch (e: SQLException) {
                    // best-effort
                }
                // The latch is counted down after the try, so a waiting thread is released whether
                // the upload ran, was skipped or threw SQLException.
                latch.countDown()
            }
            3 -> {
                // Only the cast remains from target, which makes the job fail fast on a wrong
                // target even though the call is static.
                target as g0_2
                val intent = argument as Intent
                g0_2.a(intent)
            }
            4 -> {
                val messaging = target as FirebaseMessaging
                val completion = argument as CompletionSource<Any?>
                try {
                    // Cases 4 and 5 share this pattern: the call's return value or its Exception
                    // completes the source.
                    completion.setResult(messaging.a())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            5 -> {
                val task = target as m_2
                val completion = argument as CompletionSource<Any?>
                try {
                    completion.setResult(task.a())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            else -> {
                // Every type outside 0 to 5 lands here.
                val controller = target as RolloutController
                val state = argument as RolloutsState
                val holder = controller.metadata as RolloutStateHolder
                val assignments = state.rolloutAssignments
                // Each assignment becomes a RolloutRecord. For example, a 300-character value is
                // stored as its first 256 characters, while a value of 256 characters or fewer is
                // kept whole.
                val records: List<RolloutRecord> = assignments.map { element ->
                    val assignment = element as RolloutAssignmentData
                    val v = assignment.parameterValue
                    // Parameter values are capped at 256 characters.
                    val trimmed = if (v.length > 256) v.substring(0, 256) else v
                    RolloutRecord(
                        assignment.rolloutId,
                        assignment.variantId,
                        trimmed,
                        assignment.parameterKey,
                        assignment.templateVersion,
                    )
                }
                // Holding the store's lock makes update and snapshot a single step, so the
                // submitted snapshot matches the records just written. A task is submitted only
                // when update reports a change.
                synchronized(holder.store as RolloutStore) {
                    val store = holder.store as RolloutStore
                    if (store.update(records)) {
                        val snapshot = store.snapshot()
                        (holder.dispatcher as TaskDispatcher).submit(CrashlyticsTask(holder, 0, snapshot))
                    }
                }
                // Level 3 is Log.DEBUG, and this message is logged whether or not the store
                // changed.
                if (android.util.Log.isLoggable("FirebaseCrashlytics", 3)) {
                    android.util.Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
                }
            }
        }
    }
}
