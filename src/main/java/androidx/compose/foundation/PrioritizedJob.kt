package androidx.compose.foundation

import kotlinx.coroutines.Job

/**
 * Pairs a priority with the job that runs under it.
 */
class PrioritizedJob(
    @JvmField val priority: Priority,
    @JvmField val job: Job,
)
