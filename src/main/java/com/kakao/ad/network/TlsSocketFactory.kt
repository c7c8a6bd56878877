/* The Kakao ad tracker's TLS socket factory (missing from the tree): the platform's default one. */
package com.kakao.ad.network

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocketFactory

/**
 * Every method forwards to the platform's default SSL socket factory, read anew on each call, so
 * this factory adds no settings of its own.
 */
object TlsSocketFactory : SSLSocketFactory() {
    private val base: SSLSocketFactory get() = SSLSocketFactory.getDefault() as SSLSocketFactory
    override fun getDefaultCipherSuites(): Array<String> = base.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = base.supportedCipherSuites
    /**
     * Puts TLS over the already connected socket s; with autoClose, closing the TLS socket also
     * closes s.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket = base.createSocket(s, host, port, autoClose)
    override fun createSocket(host: String?, port: Int): Socket = base.createSocket(host, port)
    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket = base.createSocket(host, port, localHost, localPort)
    override fun createSocket(host: InetAddress?, port: Int): Socket = base.createSocket(host, port)
    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket = base.createSocket(address, port, localAddress, localPort)
}
