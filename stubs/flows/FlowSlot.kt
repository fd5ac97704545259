// Stands in for flows.FlowSlot, the decompiler's name for the element type of kotlinx.coroutines'
// combine array (the latest value of each flow: any value).
package flows

typealias FlowSlot = Any
