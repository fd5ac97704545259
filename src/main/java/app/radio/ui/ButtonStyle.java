/*
 * Declares two constants: Filled at ordinal 0 and Outlined at ordinal 1.
 */
package app.radio.ui;

public enum ButtonStyle {
    Filled,
    Outlined;

    ButtonStyle() {}
}
