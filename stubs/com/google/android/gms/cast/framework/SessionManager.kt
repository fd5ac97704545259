// Stand-in for the Cast framework's SessionManager (not served by any registry): c() is the current
// cast session, always none here.
package com.google.android.gms.cast.framework

class SessionManager {
    fun c(): CastSession? = null
}
