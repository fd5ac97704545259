package app.connectivity;

import O1.D_2;

// Maps D_2 ordinals to the case labels of a switch over that enum.
public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$O1$D_2;

    static {
        // Ordinals not set below stay 0, so they match none of the switch's case labels.
        int[] map = new int[D_2.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$O1$D_2 = map;
    }
}
