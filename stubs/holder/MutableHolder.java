// Stands in for firebase-sessions' SessionDatastoreImpl (not served here) under the invented name that
// app.animation.ValueChangeListener kind 2 uses: the session data collected from its datastore is kept
// in valueRef.
package holder;

import java.util.concurrent.atomic.AtomicReference;

public class MutableHolder {
    public final AtomicReference<Snapshot> valueRef = new AtomicReference<>();
}
