// Stand-in for Hilt's obfuscated entry point of the service component builder
// (dagger.hilt.android.internal.managers, not built here: the object graph is made by hand).
package dagger.hilt.android.internal.managers

interface i_2
