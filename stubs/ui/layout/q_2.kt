// Stands in for ui.layout.q_2, the same obfuscated foundation-layout class as u.q_2 under the package
// name other decompiled files use: a typealias of it.
package ui.layout

typealias q_2 = u.q_2
