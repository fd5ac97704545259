// Stands in for loader.ImageLoaderImpl, the decompiler's name for coil's internal RealImageLoader (2.5),
// an ImageLoader: cacheLazy is its memoryCacheLazy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package loader

import coil.ImageLoader
import coil.RealImageLoader
import coil.memory.MemoryCache

typealias ImageLoaderImpl = ImageLoader

val ImageLoaderImpl.cacheLazy: Lazy<MemoryCache?>
    get() = (this as RealImageLoader).memoryCacheLazy
