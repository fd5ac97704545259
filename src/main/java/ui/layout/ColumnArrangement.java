/*
 * Column layout contract: arrange fills outPositions from totalSize and sizes, and spacing is 0
 * unless overridden.
 */
package ui.layout;

import androidx.compose.ui.unit.Density;

public interface ColumnArrangement {
    void arrange(Density density, int totalSize, int[] sizes, int[] outPositions);

    default float getSpacing() {
        return 0;
    }
}
