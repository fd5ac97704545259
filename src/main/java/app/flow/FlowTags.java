package app.flow;

import app.util.ErrorReporter;
import app.util.TypeUtils;

/**
 * Holder of the shared tag instance.
 */
public abstract class FlowTags {
    // Fields
    public static final ErrorReporter sentinelTag;

    static {
        TagKey tag = TagKey.INSTANCE;
        // The arity check runs before sentinelTag is published during class initialization.
        TypeUtils.checkArity(3, tag);
        sentinelTag = tag;
    }
}
