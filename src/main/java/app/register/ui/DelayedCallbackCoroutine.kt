/*
 * Suspends for 300 ms, then calls the callback with the stored token.
 */
package app.register.ui

import app.model.Token
import kotlinx.coroutines.delay

class DelayedCallbackCoroutine(
    private val callback: (Token) -> Unit,
    private val scope: Token
) {
    suspend fun invoke() {
        delay(300)
        callback(scope)
    }
}
