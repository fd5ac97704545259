package modules

import android.content.Context

/** The graph's module that provides the application context. */
class ContextModule(val context: Context)
