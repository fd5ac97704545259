// Stands in for ui.layout.d0_2, the same obfuscated foundation-layout class as u.d0_2 under the package
// name other decompiled files use: a typealias of it.
package ui.layout

typealias d0_2 = u.d0_2
