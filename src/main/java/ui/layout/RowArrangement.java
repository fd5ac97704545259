package ui.layout;

import F0.b_2;
import F0.j_2;

public interface RowArrangement {
    void arrange(int totalSize, b_2 density, j_2 layoutDirection, int[] sizes, int[] outPositions);

    /**
     * Spacing is 0 unless an implementation overrides this.
     */
    default float getSpacing() {
        return 0;
    }
}
