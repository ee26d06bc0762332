/*
 * Resolves a host through the system resolver for OkHttp and keeps only its IPv4 addresses. A
 * NullPointerException from the lookup is rethrown as an UnknownHostException, with the original
 * exception as its cause.
 */
package com.belsarix.sportsbook.core.network

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

class DnsSelector : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val dnsResponse: List<InetAddress> = InetAddress.getAllByName(hostname).toList()
            dnsResponse.filter {
                it is Inet4Address
            }

        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }
}
