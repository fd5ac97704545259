// Stands in for Ktor's io.ktor.http content-type helpers under their obfuscated name:
//   o(builder, type): HttpMessageBuilder.contentType(type).
package c5

import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.contentType

object l0_2 {
    @JvmStatic
    fun o(builder: HttpMessageBuilder, type: ContentType) = builder.contentType(type)
}
