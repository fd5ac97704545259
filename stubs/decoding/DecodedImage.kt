// Stands in for decoding.DecodedImage, the decompiler's name for coil's DecodeResult (2.5).
package decoding

typealias DecodedImage = coil.decode.DecodeResult
