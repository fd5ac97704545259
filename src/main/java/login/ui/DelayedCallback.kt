/*
 * Waits 300 ms, then passes the stored token to the callback; cancelling the wait skips the call.
 */
package login.ui

import kotlinx.coroutines.delay
import app.model.Token

class DelayedCallback(
    private val callback: (Token) -> Unit,
    private val owner: Token,
) {
    suspend fun run() {
        delay(300L)
        callback(owner)
    }
}
