/*
 * Calls scaffoldState.b.b() from a coroutine, the same call that init and stop make.
 */
package app.account

import E.*
internal suspend fun playerStartLambda(scaffoldState: E.f0_2) {
    scaffoldState.b.b()
}
