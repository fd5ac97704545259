/*
 * Holds shared constants, each created once when the class loads: an empty Continuation array and
 * two marker instances labelled NULL and UNINITIALIZED.
 */
package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Sentinel-like holder.
 */
public abstract class FlowSentinels {
    // Fields
    public static final Continuation[] emptyContinuations = new Continuation[0];
    public static final androidx.emoji2.text.s_2 nullSentinel = new androidx.emoji2.text.s_2("NULL", 2);
    public static final androidx.emoji2.text.s_2 uninitializedSentinel = new androidx.emoji2.text.s_2("UNINITIALIZED", 2);
}
