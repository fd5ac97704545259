// Stands in for sizing.TargetSize, the decompiler's name for coil's Size (2.5).
package sizing

typealias TargetSize = coil.size.Size
