/*
 * Runs a text search on the IO dispatcher: the query is URL-encoded as UTF-8, sent through the CMS
 * client, and the response body is returned, with the app model's busy flag raised while the
 * request runs.
 */
package com.belsarix.sportsbook.search.data.network

import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.services.CmsClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import java.net.URLEncoder

class SearchService(
    val appModel: MainAppModel,
    val cmsClient: CmsClient,
) {
    suspend fun searchText(searchedText: String): GenericResponse? = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)
        // The completion handler clears the busy flag even when the request throws or is
        // cancelled, which the explicit reset below would miss.
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }

        val urlEncodedText = URLEncoder.encode(searchedText, "UTF-8")

        val response = cmsClient.searchText(
            urlEncodedText
        )

        appModel.setIsBusy(false)
        response.body()
    }
}
