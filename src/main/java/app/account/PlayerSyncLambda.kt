/*
 * Calls scaffoldState.b.c(), where the init, start and stop variants call b().
 */
package app.account

import E.*
internal suspend fun playerSyncLambda(scaffoldState: E.f0_2) {
    scaffoldState.b.c()
}
