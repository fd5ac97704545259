package util

import androidx.lifecycle.ViewModel
import app.viewmodel.launchRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import app.events.LoadResult

/**
 * Collects a repository request in the view model's scope: onSuccess gets the loaded value, onError
 * any failure (see launchRequest).
 */
fun <T> ViewModel.collectInto(flow: Flow<LoadResult>, onError: (Any?) -> Unit, onSuccess: (T) -> Unit): Job =
    launchRequest(flow, null, onError, onSuccess)
