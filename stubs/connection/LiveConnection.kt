// Stands in for connection.LiveConnection, the decompiler's name for OkHttp's RealConnection (4.12),
// whose connectTls lambda (the handshake's peer certificates) R8 merged into app.dispatch.SwitchFunction0.
package connection

typealias LiveConnection = okhttp3.internal.connection.RealConnection
