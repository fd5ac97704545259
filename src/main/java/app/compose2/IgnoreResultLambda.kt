/*
 * Shared callback that accepts a CallbackResult and does nothing with it.
 */
package app.compose2

import results.CallbackResult

object IgnoreResultLambda : (CallbackResult) -> Unit {
    override fun invoke(it: CallbackResult) {}
}
