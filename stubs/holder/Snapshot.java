// Stands in for firebase-sessions' FirebaseSessionsData (not served here) under the invented name that
// app.animation.ValueChangeListener kind 2 uses: the value its datastore's flow emits.
package holder;

public class Snapshot {
}
