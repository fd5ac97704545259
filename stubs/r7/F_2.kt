// Stands in for the R8-obfuscated name of okio.Timeout (r7.F_2).
package r7

typealias F_2 = okio.Timeout
