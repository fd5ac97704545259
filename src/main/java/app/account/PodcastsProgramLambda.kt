/*
 * Calls scaffoldState.b.b() first and then E0.i_2.C0 with navController and the route
 * "podcastsProgram", passing program and podcastProgram under the keys PROGRAM and
 * PODCAST_PROGRAM.
 */
package app.account

import E.*
import app.model.Podcast
import app.model.Program

internal suspend fun podcastsProgramLambda(
    scaffoldState: E.f0_2,
    navController: v1.C_2,
    program: Program,
    podcastProgram: Podcast
) {
    scaffoldState.b.b()
    E0.i_2.C0(navController, "podcastsProgram", "PROGRAM" to program, "PODCAST_PROGRAM" to podcastProgram)
}
