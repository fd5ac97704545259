// Stands in for the R8-obfuscated name of androidx.lifecycle.HasDefaultViewModelProviderFactory (k_2),
// with the member the decompiled code calls as an extension: `f` defaultViewModelCreationExtras.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias k_2 = HasDefaultViewModelProviderFactory

/** defaultViewModelCreationExtras */
fun HasDefaultViewModelProviderFactory.f(): CreationExtras = defaultViewModelCreationExtras
