// Stands in for the R8-obfuscated class n1.b_2 (lifecycle-viewmodel-compose's LocalViewModelStoreOwner):
// `a` is LocalViewModelStoreOwner.current, null when no owner is provided.
package n1;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class b_2 {
    private b_2() {
    }

    public static ViewModelStoreOwner a(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
