/*
 * Static helpers: createDeletionRequest creates a DeletionRequest.Builder and discards it, while
 * reset and release have empty bodies.
 */
package app.ui.dialog2;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionUtils {
    public static void createDeletionRequest() {
        new DeletionRequest.Builder();
    }

    public static void reset() {
    }

    public static void release() {
    }
}
