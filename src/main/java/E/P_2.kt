package E

import androidx.compose.material.BottomSheetScaffoldState

/** PlayerScreen's sheet read for its snapshot flow (kind 1): the big player sheet's current value. */
class P_2(@JvmField val sheetState: BottomSheetScaffoldState, @JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = sheetState.bottomSheetState.currentValue
}
