// Stand-in for the Cast framework's CastContext lookup under its obfuscated name: b(context) is
// CastContext.getSharedInstance.
package X3

import android.content.Context
import com.google.android.gms.cast.framework.CastContext

object b_2 {
    @JvmStatic
    fun b(context: Context): CastContext = CastContext.getSharedInstance(context)
}
