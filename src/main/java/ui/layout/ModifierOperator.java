package ui.layout;

import S.Modifier;
import S.g_2;

public interface ModifierOperator {
    /**
     * Takes a modifier and an alignment and returns the resulting Modifier.
     */
    Modifier modify(Modifier modifier, g_2 alignment);
}
