// Stand-in for the Cast framework's CastContext (not served by any registry): a() is its session
// manager. There is no cast device here, so no session ever starts.
package com.google.android.gms.cast.framework

import android.content.Context

class CastContext private constructor(val context: Context) {
    private val sessionManager = SessionManager()

    fun a(): SessionManager = sessionManager

    companion object {
        private var instance: CastContext? = null

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext =
            instance ?: CastContext(context.applicationContext).also { instance = it }
    }
}
