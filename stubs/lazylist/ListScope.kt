// Stands in for lazylist.ListScope, an invented readable name of foundation's LazyListScope: a typealias.
package lazylist

typealias ListScope = androidx.compose.foundation.lazy.LazyListScope
