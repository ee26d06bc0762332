/*
 * Fetches home CMS content and IP info from CmsClient on the IO dispatcher.
 */
package com.belsarix.sportsbook.services

import com.belsarix.sportsbook.home.data.network.response.CMSDataResponse
import com.belsarix.sportsbook.home.data.network.response.IpInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CmsService(val cmsClient: CmsClient) {

    suspend fun getHomeCMSData(): CMSDataResponse?  {
        return withContext(Dispatchers.IO) {
            // Exceptions from the client are not caught here and reach the caller.
            cmsClient.getHomeCMSData().body()
        }
    }

    suspend fun getIpInfo(): IpInfo? {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext cmsClient.getIpInfo().body()
            } catch (e: Exception) {
                // Failures are printed and mapped to null, so callers see no exception.
                e.printStackTrace()
                return@withContext null
            }
        }
    }
}
