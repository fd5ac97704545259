// Stands in for request.LoaderComponent, the decompiler's name for coil's MemoryCache (2.5).
package request

typealias LoaderComponent = coil.memory.MemoryCache
