/*
 * BroadcastReceiver base whose static receiver array and session counter, which starts at 1, are
 * shared by all subclasses.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ReceiverBase extends BroadcastReceiver {
    public static final SparseArray receivers = new SparseArray();
    public static int sessionCounter = 1;
}
