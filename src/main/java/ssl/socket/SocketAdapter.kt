package ssl.socket

import i9.b0_2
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
	fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<b0_2>)

	/**
	 * Returns the negotiated protocol, or null if no protocol was negotiated.
	 */
	fun getSelectedProtocol(sslSocket: SSLSocket): String?

	/**
	 * Returns true if the current platform supports this socket adapter.
	 */
	val isSupported: Boolean
}
