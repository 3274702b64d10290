package ssl.socket

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * Adapter used to configure and inspect SSL sockets.
 */
interface SocketAdapter {
	/** Returns true if this socket adapter is compatible with [sslSocket]. */
	fun matchesSocket(sslSocket: SSLSocket): Boolean

	/**
	 * Configures a socket for the TLS handshake and application protocol.
	 */
	fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

	/**
	 * Returns the negotiated protocol, or null if no protocol was negotiated.
	 */
	fun getSelectedProtocol(sslSocket: SSLSocket): String?

	/**
	 * Returns true if the current platform supports this socket adapter.
	 */
	val isSupported: Boolean
}
