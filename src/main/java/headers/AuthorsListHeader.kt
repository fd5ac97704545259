package headers

import androidx.compose.runtime.asComposable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The list's first entry before its rows (LazyListBuilderLambda variant 4): a top gap. */
object AuthorsListHeader {
    private val body: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

    /** The item in its compiled form (scope, composer, changed). */
    @JvmField
    val content: Function3<*, *, *, *> = body.asComposable<Function3<*, *, *, *>>()
}
