/*
 * Row layout contract: arrange fills outPositions from totalSize and sizes under a layout
 * direction; spacing defaults to 0.
 */
package ui.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface RowArrangement {
    void arrange(int totalSize, Density density, LayoutDirection layoutDirection, int[] sizes, int[] outPositions);

    default float getSpacing() {
        return 0;
    }
}
