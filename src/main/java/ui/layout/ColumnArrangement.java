package ui.layout;

import F0.b_2;

public interface ColumnArrangement {
    /**
     * Unlike RowArrangement, this takes no layout direction; spacing defaults to 0.
     */
    void arrange(b_2 density, int totalSize, int[] sizes, int[] outPositions);

    default float getSpacing() {
        return 0;
    }
}
