// Stands in for the R8-obfuscated holder of androidx.lifecycle.viewmodel.CreationExtras.Empty (m1.a_2):
// `b` the empty extras.
package m1;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class a_2 {
    private a_2() {
    }

    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;
}
