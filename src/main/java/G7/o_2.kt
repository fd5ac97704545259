@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package G7

import android.content.Context
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.snapshotFlow
import app.analytics.PageAnalytics
import app.ui.dialog2.logScreenView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

/** PlayerScreen's effect keyed on the sheet: each time the big player's sheet opens, its screen view is logged. */
class o_2(
    private val sheetState: BottomSheetScaffoldState,
    private val context: Context,
    completion: Continuation<*>?
) : E6.p_2<Any?>(2), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend CoroutineScope.() -> Unit = {
            snapshotFlow { sheetState.bottomSheetState.currentValue == BottomSheetValue.Expanded }
                .distinctUntilChanged()
                .collect { expanded -> if (expanded) logScreenView(PageAnalytics.PLAYER, context) }
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
    }
}
