package ssl.socket

import i9.b0_2
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import r9.d_2
import r9.h_2

/**
 * SocketAdapter which can be registered for Conscrypt sockets.
 */
class ConscryptSocketAdapter : SocketAdapter {
	override fun matchesSocket(sslSocket: SSLSocket): Boolean {
		return Conscrypt.isConscrypt(sslSocket)
	}

	override fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<b0_2>) {
		// Sockets that are not Conscrypt sockets are left untouched rather than rejected.
		if (matchesSocket(sslSocket)) {
			Conscrypt.setUseSessionTickets(sslSocket, true)
			val names = h_2.c_3.b(protocols).toTypedArray()
			Conscrypt.setApplicationProtocols(sslSocket, names)
		}
	}

	override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
		// A non-Conscrypt socket reports null, the same as when no protocol was negotiated.
		return if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
	}

	override val isSupported: Boolean
		get() = d_2.f.c()

	companion object {
		/** Factory used by [LazySocketAdapter] for Conscrypt sockets on supported platforms. */
		val factory: LazySocketAdapter.SocketAdapterFactory =
			object : LazySocketAdapter.SocketAdapterFactory {
				override fun matchesSocket(sslSocket: SSLSocket): Boolean {
					// The platform check runs first, so Conscrypt.isConscrypt is only called when
					// d_2.f.c() holds.
					return d_2.f.c() && Conscrypt.isConscrypt(sslSocket)
				}

				override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
					// The adapter holds no state, so each call returns an independent instance.
					return ConscryptSocketAdapter()
				}
			}
	}
}
