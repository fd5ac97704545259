/*
 * Turns the platform MeasurementManager's callback-style calls into suspending MeasurementClient
 * functions. The status, source and trigger calls each suspend with suspendCancellableCoroutine.
 * Each hands the manager an executor and an OutcomeReceiverAdapter wrapping the continuation, so
 * the coroutine resumes once the platform reports its outcome. The manager is looked up once from
 * the Context at construction and shared by those calls.
 */
package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import compat.MeasurementCompat
import measurement.MeasurementClient
import kotlinx.coroutines.suspendCancellableCoroutine
import receiver.OutcomeReceiverAdapter
import threading.ThreadingExecutor

class AdServicesMeasurementClient(context: Context) : MeasurementClient() {
    /**
     * Construction needs a device that provides MeasurementManager: a null from getSystemService
     * fails the non-null property assignment immediately.
     */
    private val measurementManager: MeasurementManager = context.getSystemService(
        MeasurementManager::class.java
    )

    override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { cont ->
        measurementManager.getMeasurementApiStatus(
            ThreadingExecutor(5), OutcomeReceiverAdapter(cont))
    }

    override suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ) {
        // inputEvent is passed through as given, null included, and the registration's result
        // value is discarded, so the function only suspends until the platform answers.
        suspendCancellableCoroutine { cont ->
            measurementManager.registerSource(attributionSource,
                inputEvent, ThreadingExecutor(2), OutcomeReceiverAdapter(cont))
        }
    }

    override suspend fun registerTrigger(
        trigger: Uri
    ) {
        suspendCancellableCoroutine { cont ->
            measurementManager.registerTrigger(trigger,
                ThreadingExecutor(6), OutcomeReceiverAdapter(cont))
        }
    }

    // Not handled here: always fails with a NullPointerException.
    override suspend fun deleteRegistrations(deletionRequest: DeletionRequest2) {
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.prepareDeletion()
            throw NullPointerException()
        }
    }

    override suspend fun registerWebTrigger(trigger: TriggerRegistration) {
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.prepareWebTrigger()
            throw NullPointerException()
        }
    }

    override suspend fun registerWebSource(webSourceParams: SourceRegistration) {
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.prepareWebSource()
            throw NullPointerException()
        }
    }
}
