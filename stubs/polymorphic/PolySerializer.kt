// Stands in for polymorphic.PolySerializer, the decompiler's name for kotlinx.serialization's
// PolymorphicSerializer (1.7.3), whose descriptor lambda R8 merged into app.dispatch.SwitchFunction0.
package polymorphic

typealias PolySerializer = kotlinx.serialization.PolymorphicSerializer<*>
