// Stands in for the R8-obfuscated class E.d0_2 (material's BottomSheetScaffold.kt), called in the
// compiled form of the material version the app was built with: `b` the BottomSheetState
// constructor, `e` rememberBottomSheetScaffoldState, `a` BottomSheetScaffold. That version's
// scaffold also took drawer parameters; the callers leave them at their defaults, and the current
// material has no drawer in this scaffold, so they are not passed on.
@file:OptIn(ExperimentalMaterialApi::class)

package E

import androidx.compose.runtime.asComposable

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

object d0_2 {
    /** BottomSheetState(initialValue, density, animationSpec, confirmValueChange) */
    @JvmStatic
    fun b(
        initialValue: BottomSheetValue, density: Density, animationSpec: AnimationSpec<Float>,
        confirmValueChange: (BottomSheetValue) -> Boolean
    ): BottomSheetState = BottomSheetState(initialValue, density, animationSpec, confirmValueChange)

    /** rememberBottomSheetScaffoldState(bottomSheetState); R8 dropped the defaulted drawer and snackbar states. */
    @JvmStatic
    fun e(bottomSheetState: BottomSheetState, composer: Composer, defaults: Int): BottomSheetScaffoldState {
        val block: @Composable () -> BottomSheetScaffoldState = {
            rememberBottomSheetScaffoldState(bottomSheetState, remember { SnackbarHostState() })
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> BottomSheetScaffoldState)(composer, 1)
    }

    /**
     * BottomSheetScaffold(sheetContent, modifier, scaffoldState, topBar, snackbarHost,
     * floatingActionButton, floatingActionButtonPosition, sheetGesturesEnabled, sheetShape,
     * sheetElevation, sheetBackgroundColor, sheetContentColor, sheetPeekHeight, drawerContent,
     * drawerGesturesEnabled, drawerShape, drawerElevation, drawerBackgroundColor, drawerContentColor,
     * drawerScrimColor, backgroundColor, contentColor, content); a set bit i of defaults leaves
     * parameter i at its default.
     */
    @JvmStatic
    fun a(
        sheetContent: Function3<*, *, *, *>, modifier: Modifier?, scaffoldState: BottomSheetScaffoldState?,
        topBar: Function2<*, *, *>?, snackbarHost: Function3<*, *, *, *>?, floatingActionButton: Function2<*, *, *>?,
        floatingActionButtonPosition: Int, sheetGesturesEnabled: Boolean, sheetShape: Shape?, sheetElevation: Float,
        sheetBackgroundColor: Long, sheetContentColor: Long, sheetPeekHeight: Float, drawerContent: Function3<*, *, *, *>?,
        drawerGesturesEnabled: Boolean, drawerShape: Shape?, drawerElevation: Float, drawerBackgroundColor: Long,
        drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long, contentColor: Long,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        @Suppress("UNCHECKED_CAST")
        val block: @Composable () -> Unit = {
            val sheetBg = if (default(10)) MaterialTheme.colors.surface else Color(sheetBackgroundColor.toULong())
            val background = if (default(20)) MaterialTheme.colors.background else Color(backgroundColor.toULong())
            BottomSheetScaffold(
                sheetContent = sheetContent.asComposable<@Composable ColumnScope.() -> Unit>(),
                modifier = if (default(1)) Modifier else modifier ?: Modifier,
                scaffoldState = if (default(2) || scaffoldState == null) rememberBottomSheetScaffoldState() else scaffoldState,
                topBar = if (default(3)) null else topBar as (@Composable () -> Unit)?,
                snackbarHost = if (default(4) || snackbarHost == null) ({ SnackbarHost(it) })
                else snackbarHost.asComposable<@Composable (SnackbarHostState) -> Unit>(),
                floatingActionButton = if (default(5)) null else floatingActionButton as (@Composable () -> Unit)?,
                floatingActionButtonPosition = if (default(6) || floatingActionButtonPosition != 0) FabPosition.End else FabPosition.Center,
                sheetGesturesEnabled = if (default(7)) true else sheetGesturesEnabled,
                sheetShape = if (default(8)) MaterialTheme.shapes.large else sheetShape ?: MaterialTheme.shapes.large,
                sheetElevation = if (default(9)) BottomSheetScaffoldDefaults.SheetElevation else sheetElevation.dp,
                sheetBackgroundColor = sheetBg,
                sheetContentColor = if (default(11)) contentColorFor(sheetBg) else Color(sheetContentColor.toULong()),
                sheetPeekHeight = if (default(12)) BottomSheetScaffoldDefaults.SheetPeekHeight else sheetPeekHeight.dp,
                backgroundColor = background,
                contentColor = if (default(21)) contentColorFor(background) else Color(contentColor.toULong()),
                content = content.asComposable<@Composable (PaddingValues) -> Unit>()
            )
        }
        // The changed, changed1 and changed2 masks are ignored, so this scaffold never skips on
        // unchanged arguments. Material's BottomSheetScaffold reads its $changed masks to decide
        // whether it may skip recomposition.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
