// Stands in for ui.layout.f0_2, the same obfuscated foundation-layout class as u.f0_2 under the package
// name other decompiled files use: a typealias of it.
package ui.layout

typealias f0_2 = u.f0_2
