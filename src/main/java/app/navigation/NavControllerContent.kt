package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.ui.screens.SegmentScreenLambda
import pl.mirilix.composable.ui.account.profile.ProfileViewModel

/**
 * A route's content by variant; 1 is "menu_account_screen", the account details: the profile the
 * ProfileViewModel loads, drawn by SegmentScreenLambda kind 0 (close goes back, the log-out row
 * opens the log-out dialog, the links the account removal screen and the regulations).
 */
class NavControllerContent(private val navController: NavHostController, private val variant: Int) :
    E6.p_2<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val block: @Composable () -> Unit = {
            val profile = hiltViewModel<ProfileViewModel>().profileStateReadOnly.value
            val uriHandler = LocalUriHandler.current
            val content = SegmentScreenLambda(
                profile,
                { navController.navigate("dialog_logout_screen") },
                LocalContext.current,
                { navController.popBackStack() },
                uriHandler,
                { navController.navigate("remove_account_screen") },
                D7.b_2(uriHandler, 3),
            )
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(p3 as Composer, 1)
        return Unit
    }
}
