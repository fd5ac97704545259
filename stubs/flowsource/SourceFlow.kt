// Stands in for flowsource.SourceFlow, the decompiler's name for kotlinx.coroutines' Flow (the flows
// that combine's merged array factory sizes its array by).
package flowsource

typealias SourceFlow = kotlinx.coroutines.flow.Flow<*>
