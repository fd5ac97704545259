// Stands in for serialdesc.BuiltDescriptor, the decompiler's name for kotlinx.serialization's internal
// SerialDescriptorImpl (1.7.3), whose hash lambda R8 merged into app.dispatch.SwitchFunction0:
// typeParameters is its private typeParametersDescriptors.
@file:Suppress("UNCHECKED_CAST")
package serialdesc

import hidden.hiddenField
import kotlinx.serialization.descriptors.SerialDescriptor

typealias BuiltDescriptor = SerialDescriptor

val BuiltDescriptor.typeParameters: Array<SerialDescriptor>
    get() = hiddenField(Class.forName("kotlinx.serialization.descriptors.SerialDescriptorImpl"), "typeParametersDescriptors") as Array<SerialDescriptor>
