/*
 * Suspends until the flag has been emitted to the view model's eventFlow.
 */
package app.connectivity

import pl.mirilix.player.viewmodels.MainViewModel

suspend fun MainViewModel.setAutoplay(enabled: Boolean) = eventFlow.emit(enabled)
