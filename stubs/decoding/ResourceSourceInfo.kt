// Stands in for decoding.ResourceSourceInfo, the decompiler's name for coil's ResourceMetadata (2.5).
package decoding

typealias ResourceSourceInfo = coil.decode.ResourceMetadata
