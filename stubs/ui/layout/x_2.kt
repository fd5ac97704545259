// Stands in for ui.layout.x_2, the same obfuscated foundation-layout class as u.x_2 under the package
// name other decompiled files use: a typealias of it.
package ui.layout

typealias x_2 = u.x_2
