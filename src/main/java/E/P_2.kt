package E

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState

/**
 * A big player sheet read for its snapshot flow (kind 1): whether the sheet is expanded. The sheet
 * comes as PlayerScreen's scaffold state (InitCoroutine) or as BigPlayerSheet's sheet state
 * (app.main.ui.BigPlayerCollectLambda, which calls this class StateFlowSource).
 */
class P_2(@JvmField val sheetState: Any, @JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? =
        ((sheetState as? BottomSheetScaffoldState)?.bottomSheetState ?: sheetState as BottomSheetState).isExpanded
}
