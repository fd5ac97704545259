// Stands in for serialdesc.SerialDesc, the decompiler's name for kotlinx.serialization's SerialDescriptor.
package serialdesc

typealias SerialDesc = kotlinx.serialization.descriptors.SerialDescriptor
