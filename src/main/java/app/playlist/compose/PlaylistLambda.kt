package app.playlist.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The playlist's last item: a bottom gap, so the mini player does not cover the last row. */
object PlaylistLambda : E6.p_2<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val block: @Composable () -> Unit = { Spacer(Modifier.height(80.dp)) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(p2 as Composer, 1)
        return Unit
    }
}
