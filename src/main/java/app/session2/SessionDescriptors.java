package app.session2;

import E6.x_2;
import K6.j_2;

public final class SessionDescriptors {
    // Property reference held for a delegated property
    public static final j_2[] descriptors;
    static {
        // Runs once when the class is loaded. The array always holds exactly this one reference.
        x_2 ref = new x_2(SessionDescriptors.class);
        descriptors = new j_2[] { ref };
    }
}
