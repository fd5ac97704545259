// Stands in for navigation.NavigatorDelegate, the decompiler's name for navigation's NavController (2.7.7)
// in the restoreState lambda R8 merged into MultiActionLambda kind 2: addEntry is its private
// addEntryToBackStack(node, finalArgs, backStackEntry, restoredEntries).
package navigation

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import hidden.hiddenCall

typealias NavigatorDelegate = NavController

fun NavigatorDelegate.addEntry(node: NavDestination, finalArgs: Bundle?, backStackEntry: NavBackStackEntry, restoredEntries: List<NavBackStackEntry>) {
    NavController::class.java.hiddenCall(
        "addEntryToBackStack", this,
        NavDestination::class.java to node, Bundle::class.java to finalArgs,
        NavBackStackEntry::class.java to backStackEntry, List::class.java to restoredEntries
    )
}
