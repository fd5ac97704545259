// Stands in for state.StateOwner, the decompiler's name for accompanist's DrawablePainter (0.32.0), whose
// callback lambda R8 merged into app.dispatch.SwitchFunction0 kind 10.
package state

typealias StateOwner = com.google.accompanist.drawablepainter.DrawablePainter
