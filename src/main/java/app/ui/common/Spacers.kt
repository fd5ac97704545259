package app.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed horizontal gap of [width] dp. */
@Composable
fun HorizontalSpace(width: Int) {
    Spacer(modifier = Modifier.width(width.dp))
}

/** Takes an equal share of the row's spare width. */
@Composable
fun RowScope.HorizontalWeightSpacer() {
    Spacer(modifier = Modifier.weight(1f))
}

/** Takes an equal share of the column's spare height. */
@Composable
fun ColumnScope.VerticalWeightSpacer() {
    Spacer(modifier = Modifier.weight(1f))
}
