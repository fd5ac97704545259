/*
 * Holds two static defaults: a DefaultPadding built from null and 7, and size 125.
 */
package app.radio.ui;

import animation.DefaultPadding;

public abstract class SizeConstants {
    public static final DefaultPadding DEFAULT_PADDING = new DefaultPadding(null, 7);
    public static final float DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 125;
    }
}
