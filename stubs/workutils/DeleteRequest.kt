// Stand-in for WorkManager's CancelWorkRunnable.forId (work-runtime 2.8.1) under an invented name:
// cancels the work with the given id when run.
package workutils

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import java.util.UUID

class DeleteRequest(private val workManager: WorkManagerImpl, private val id: UUID) : Runnable {
    override fun run() = CancelWorkRunnable.forId(id, workManager).run()
}
