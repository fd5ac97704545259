/*
 * Contract for deriving a Modifier from a given Modifier and a horizontal alignment.
 */
package ui.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public interface ModifierOperator {
    Modifier modify(Modifier modifier, Alignment.Horizontal alignment);
}
