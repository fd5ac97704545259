// Stands in for the R8-obfuscated name of material's BottomSheetScaffoldKt (E.d0_2): `a` the
// BottomSheetScaffold composable in its compiled form, `b` the BottomSheetState constructor, `e`
// rememberBottomSheetScaffoldState in its compiled form.
package E

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
object d0_2 {
    /**
     * BottomSheetScaffold(sheetContent, …, content). R8 kept the compiled parameter list of the old
     * scaffold (with the drawer's); the one caller passes sheetContent, scaffoldState,
     * sheetPeekHeight and content, the rest at their defaults (mask 4190202).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        sheetContent: Any, modifier: Any?, scaffoldState: BottomSheetScaffoldState, topBar: Any?, snackbarHost: Any?,
        floatingActionButton: Any?, floatingActionButtonPosition: Int, sheetGesturesEnabled: Boolean, sheetShape: Any?,
        sheetElevation: Float, sheetBackgroundColor: Long, sheetContentColor: Long, sheetPeekHeight: Int,
        drawerContent: Any?, drawerGesturesEnabled: Boolean, drawerShape: Any?, drawerElevation: Float,
        drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long,
        contentColor: Long, content: Any, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int
    ) {
        val sheet = sheetContent as @Composable ColumnScope.() -> Unit
        val body = content as @Composable (PaddingValues) -> Unit
        val block: @Composable () -> Unit = {
            BottomSheetScaffold(
                sheetContent = sheet,
                scaffoldState = scaffoldState,
                sheetPeekHeight = sheetPeekHeight.dp,
                content = body
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** BottomSheetState(initialValue, density, animationSpec, confirmValueChange) */
    @JvmStatic
    fun b(
        initialValue: BottomSheetValue,
        density: Density,
        animationSpec: AnimationSpec<Float>,
        confirmValueChange: (BottomSheetValue) -> Boolean
    ): BottomSheetState = BottomSheetState(initialValue, density, animationSpec, confirmValueChange)

    /** rememberBottomSheetScaffoldState(bottomSheetState); the snackbar host state is the default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun e(bottomSheetState: BottomSheetState, composer: Composer, defaults: Int): BottomSheetScaffoldState {
        val block: @Composable () -> BottomSheetScaffoldState = {
            rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
        }
        return (block as (Composer, Int) -> BottomSheetScaffoldState)(composer, 0)
    }
}
