/*
 * Calls scaffoldState.b.b() from a coroutine, just as the start and stop variants do.
 */
package app.account

import E.*
internal suspend fun playerInitLambda(scaffoldState: E.f0_2) {
    scaffoldState.b.b()
}
