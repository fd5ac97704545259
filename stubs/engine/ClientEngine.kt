// Stands in for engine.ClientEngine, the decompiler's name for Ktor's HttpClientEngine (client-core 1.6.8; the OkHttp engine here),
// whose dispatcher lambda R8 merged into app.dispatch.SwitchFunction0 kind 11.
package engine

typealias ClientEngine = io.ktor.client.engine.HttpClientEngine
