// Stands in for the R8-obfuscated name of kotlin.text.StringsKt (x_2): q contains(ignoreCase),
// K split on delimiters, B indexOf from the start. Java, since Kotlin sources may not declare
// classes in the kotlin package.
package kotlin.text;

import java.util.List;

public final class x_2 {
    private x_2() {
    }

    public static boolean q(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List<String> K(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** indexOf(string) with the defaults (from 0, case-sensitive); mask is the $default mask. */
    public static int B(CharSequence text, String string, int mask) {
        return StringsKt.indexOf(text, string, 0, false);
    }
}
