package E

import androidx.compose.foundation.DispatchLambda
import app.model.Podcast
import app.model.Program
import app.navigation.navigateToRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The big player's displayProgram (ScaffoldContentLambda kind 0, kind 1 here): closes the sheet, then
 * DispatchLambda (tag 27) opens the program of the podcast that plays on the bottom NavController.
 * Nothing happens past closing when no podcast or program is known.
 */
class T2_2(
    private val scope: CoroutineScope,
    private val scaffoldState: f0_2,
    private val navController: v1.C_2,
    private val kind: Int
) : E6.p_2<Unit>(2), Function2<MainViewModel, Int, Unit> {

    override fun invoke(model: MainViewModel, which: Int) {
        scope.launch {
            scaffoldState.b.b()
            val openProgram = { program: Program, _: Podcast -> navController.navigateToRoute("podcastsProgram", "PROGRAM" to program) }
            DispatchLambda(model, 27, openProgram).invoke()
        }
    }
}
