package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.components.VerticalGap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.BackHeader
import pl.mirilix.R

/** Small shared composables in the compiled form the decompiled screens call (composer, $changed). */
object CommonComposables {
    /** A fixed vertical gap of [height] dp (VerticalGap). */
    @JvmStatic
    fun VerticalSpacer(height: Int, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { VerticalGap(height) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The downloads screen's top bar: the back arrow (common.BackHeader) that runs onBack, and the title. */
    @JvmStatic
    fun TopBar(onBack: Function0<*>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            BackHeader { onBack.invoke() }
            Text(stringResource(R.string.fetched_podcasts), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.h6)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
