/*
 * Builds a static table sized to ThemeOption's constants that maps ordinals 0, 1 and 2 to case
 * numbers 1, 2 and 3. Entries for any other ordinals stay 0.
 */
package app.radio.ui;

// Switch table over ThemeOption ordinals.
public abstract class ThemeSwitchMap {
    public static final int[] $SwitchMap$app$radio$ui$ThemeOption;

    static {
        int[] ordinals = new int[ThemeOption.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$radio$ui$ThemeOption = ordinals;
    }
}
