package messaging;

import Y3.y_2;

@SuppressWarnings("unused")
public final class Holder {

    public static final int NONE;

    public final ConfigData config;

    static {
        NONE = 0;
        // Created only for the side effects of its construction.
        new y_2(19);
    }

    /**
     * Stores the passed config as is; null is not rejected.
     */
    public Holder(ConfigData config) {
        this.config = config;
    }
}
