// Stands in for ui.layout.v_2, the same obfuscated foundation-layout class as u.v_2 under the package
// name other decompiled files use: a typealias of it.
package ui.layout

typealias v_2 = u.v_2
