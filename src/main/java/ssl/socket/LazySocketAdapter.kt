/*
 * Forwards configure and getSelectedProtocol to an adapter that the factory creates on the first
 * socket it matches.
 */
package ssl.socket

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * A [SocketAdapter] whose delegate is created lazily from the first socket the factory matches.
 */
class LazySocketAdapter(private val socketAdapterFactory: SocketAdapterFactory) : SocketAdapter {
	/**
	 * Set at most once. After that, every socket goes to this delegate, even one the factory would
	 * not match.
	 */
	private var delegate: SocketAdapter? = null
	/**
	 * Synchronized so that concurrent first calls cannot each create an adapter.
	 */
	@Synchronized
	fun findDelegate(socket: SSLSocket): SocketAdapter? {
		if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
			delegate = socketAdapterFactory.createAdapter(socket)
		}

		return delegate
	}

	override fun matchesSocket(sslSocket: SSLSocket): Boolean {
		return socketAdapterFactory.matchesSocket(sslSocket)
	}

	override fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
		// With no delegate and an unmatched socket, configure does nothing and getSelectedProtocol
		// returns null.
		findDelegate(sslSocket)?.configure(sslSocket, hostname, protocols)
	}

	override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
		return findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
	}

	override val isSupported: Boolean
		get() = true

	interface SocketAdapterFactory {
		fun matchesSocket(sslSocket: SSLSocket): Boolean
		fun createAdapter(sslSocket: SSLSocket): SocketAdapter
	}
}
