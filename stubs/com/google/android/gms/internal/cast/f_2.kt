// Stand-in for the Cast framework's SessionProvider (not served by any registry) under its
// obfuscated name.
package com.google.android.gms.internal.cast

abstract class f_2
