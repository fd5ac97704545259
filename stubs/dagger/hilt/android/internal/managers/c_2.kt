// Stand-in for Hilt's obfuscated entry point of the activity-retained component builder
// (dagger.hilt.android.internal.managers, not built here: the object graph is made by hand).
package dagger.hilt.android.internal.managers

interface c_2
