package ssl.socket

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform

/**
 * SocketAdapter which can be registered for Conscrypt sockets.
 */
class ConscryptSocketAdapter : SocketAdapter {
	override fun matchesSocket(sslSocket: SSLSocket): Boolean {
		return Conscrypt.isConscrypt(sslSocket)
	}

	override fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
		// Sockets that are not Conscrypt sockets are left untouched rather than rejected.
		if (matchesSocket(sslSocket)) {
			Conscrypt.setUseSessionTickets(sslSocket, true)
			val names = Platform.alpnProtocolNames(protocols).toTypedArray()
			Conscrypt.setApplicationProtocols(sslSocket, names)
		}
	}

	override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
		// A non-Conscrypt socket reports null, the same as when no protocol was negotiated.
		return if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
	}

	override val isSupported: Boolean
		get() = ConscryptPlatform.isSupported

	companion object {
		/** Factory used by [LazySocketAdapter] for Conscrypt sockets on supported platforms. */
		val factory: LazySocketAdapter.SocketAdapterFactory =
			object : LazySocketAdapter.SocketAdapterFactory {
				override fun matchesSocket(sslSocket: SSLSocket): Boolean {
					// The platform check runs first, so Conscrypt.isConscrypt is only called when
					// ConscryptPlatform.isSupported holds.
					return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
				}

				override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
					// The adapter holds no state, so each call returns an independent instance.
					return ConscryptSocketAdapter()
				}
			}
	}
}
