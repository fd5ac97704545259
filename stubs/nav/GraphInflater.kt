// Stands in for nav.GraphInflater, the decompiler's name for navigation's NavInflater (2.7.7).
package nav

typealias GraphInflater = androidx.navigation.NavInflater
