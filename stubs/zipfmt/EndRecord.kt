// Stands in for zipfmt.EndRecord, the decompiler's name for okio's private EocdRecord (3.6): what a zip's
// end of central directory record holds.
package zipfmt

class EndRecord(val commentByteCount: Int, val entryCount: Long, val centralDirectoryOffset: Long)
