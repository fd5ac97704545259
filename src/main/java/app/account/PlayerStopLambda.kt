/*
 * Calls scaffoldState.b.b() from a coroutine, the same call that init and start make.
 */
package app.account

import E.*
internal suspend fun playerStopLambda(scaffoldState: E.f0_2) {
    scaffoldState.b.b()
}
