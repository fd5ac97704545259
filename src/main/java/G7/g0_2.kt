package G7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/** The web view header's back icon (composed modifier factory): clickable without indication, pops back. */
class g0_2(
    private val navController: NavController,
    private val kind: Int
) : E6.p_2<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        val block: @Composable () -> Modifier = {
            (modifier as Modifier).clickable(remember { MutableInteractionSource() }, null) { navController.popBackStack() }
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> Modifier)(composer as Composer, 1)
    }
}
