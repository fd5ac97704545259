/*
 * Opens a podcast screen for a clicked item. The variant fixed at construction decides whether the
 * item is cast to a schedule, author or program, and a wrong item type throws ClassCastException.
 */
package app.account

import androidx.navigation.NavController
import app.model.Author
import app.model.Program
import app.model.Schedule
import app.navigation.navigateToRoute

class PodcastNavigator(
    private val navController: NavController,
    private val variant: Int
) : (Any?) -> Unit {
    private fun openAuthor(author: Author) {
        navController.navigateToRoute("podcastsAuthor", "AUTHOR" to author)
    }

    private fun openProgram(program: Program) {
        navController.navigateToRoute("podcastsProgram", "PROGRAM" to program)
    }

    private fun openSchedule(schedule: Schedule) {
        // Variant 0 opens the top-level schedule route. Variant 3, the only other variant that
        // reaches here, opens podcastsSchedule instead.
        if (variant == 0) {
            navController.navigateToRoute("schedule", "SCHEDULE" to schedule)
        } else {
            navController.navigateToRoute("podcastsSchedule", "SCHEDULE" to schedule)
        }
    }

    override fun invoke(item: Any?) {
        when (variant) {
            0, 3 -> openSchedule(item as Schedule)
            2, 5, 6 -> openAuthor(item as Author)
            else -> openProgram(item as Program)
        }
    }
}
