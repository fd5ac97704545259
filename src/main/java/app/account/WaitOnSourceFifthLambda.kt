/*
 * Suspends the caller until awaitReady on the given scaffold parameters returns.
 */
package app.account

import app.radio.ui.ScaffoldParams
import app.radio.ui.awaitReady

suspend fun waitOnSourceFifthLambda(source: ScaffoldParams) { source.awaitReady() }
