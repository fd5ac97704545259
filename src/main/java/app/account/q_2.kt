package app.account

import E.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The big player sheet's callbacks, each moving the scaffold's bottom sheet in scope: mode 1 opens
 * it (showBigPlayer), every other mode closes it (0 from the sheet itself, 2 hideBigPlayer, 3 back pressed
 * while it is open).
 */
class q_2(
    private val scope: CoroutineScope,
    private val scaffoldState: E.f0_2,
    private val mode: Int
) : E6.p_2<Unit>(0), Function0<Unit> {

    override fun invoke() {
        scope.launch {
            when (mode) {
                0 -> playerInitLambda(scaffoldState)
                1 -> playerSyncLambda(scaffoldState)
                2 -> playerStartLambda(scaffoldState)
                else -> playerStopLambda(scaffoldState)
            }
        }
    }
}
