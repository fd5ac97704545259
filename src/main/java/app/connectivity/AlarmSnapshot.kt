/*
 * Holds an optional work id, an optional time and a session state.
 */
package app.connectivity

import java.util.UUID

class AlarmSnapshot(val uuid: UUID?, val time: Long?, val state: SessionState)
