// Stand-in for the made-up "core" package (encoders and request bodies, not served): the members the merged classes call.
package core

import http.ContentType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.OutputStream

class Report
interface ReportFallback

object RequestBodies {
    @JvmStatic fun create(content: String, type: ContentType?): RequestBody = content.toRequestBody(type?.let { "${it.type}/${it.subtype}".toMediaTypeOrNull() })
}

object FormParts {
    @JvmStatic fun create(name: String, filename: String?, body: RequestBody) = MultipartBody.Part.createFormData(name, filename, body)
}

/** Writes encoded values to [stream]. */
class StreamEncoder(@JvmField val stream: OutputStream, @JvmField val encoders: Map<Any, Any>, @JvmField val valueEncoders: Map<Any, Any>, @JvmField val fallback: ReportFallback)
