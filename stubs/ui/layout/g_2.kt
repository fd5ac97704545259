// Stands in for ui.layout.g_2, the same obfuscated foundation-layout class as u.g_2 under the package
// name other decompiled files use: a typealias of it.
package ui.layout

typealias g_2 = u.g_2
