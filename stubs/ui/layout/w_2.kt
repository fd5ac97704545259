// Stands in for ui.layout.w_2, the same obfuscated foundation-layout class as u.w_2 under the package
// name other decompiled files use: a typealias of it.
package ui.layout

typealias w_2 = u.w_2
