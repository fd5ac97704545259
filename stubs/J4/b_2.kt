// Stands in for an R8-merged class (library helpers and app code under one obfuscated name). Each
// member hands on to what it is at its call sites:
//   e1(builder, key, value): Ktor's io.ktor.client.request.parameter.
package J4

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

object b_2 {
    @JvmStatic
    fun e1(builder: HttpRequestBuilder, key: String, value: Any?) = builder.parameter(key, value)
}
