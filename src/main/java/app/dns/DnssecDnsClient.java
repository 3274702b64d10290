/*
 * Adds DNSSEC validation to DnsClient: query sends each Question through a DnssecClient and turns
 * the validated result into a DnsLookupResult that carries the unverified reasons. Every
 * constructor path builds three DnssecClients, each from its own newCache() call on the factory.
 * The main one is also passed to the superclass; the other two are fixed to iterative-only and
 * recursive-only mode. Only the main client is used by query here.
 */
package app.dns;

import java.io.IOException;

import org.minidns.DnsCache;
import org.minidns.MiniDnsException;
import org.minidns.cache.LruCache;
import org.minidns.cache.MiniDnsCacheFactory;
import org.minidns.dnsmessage.Question;
import org.minidns.dnssec.DnssecClient;
import org.minidns.dnssec.DnssecQueryResult;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.record.Data;

public class DnssecDnsClient extends DnsClient {
    public final DnssecClient dnssecClient;
    public final DnssecClient iterativeClient;
    public final DnssecClient recursiveClient;
    /**
     * Built at class initialization; the default factory gives each of the three clients its own
     * new LruCache.
     */
    public static final DnssecDnsClient DEFAULT_INSTANCE = new DnssecDnsClient();

    public DnssecDnsClient() {
        this(new MiniDnsCacheFactory() {
            @Override
            public DnsCache newCache() {
                return new LruCache();
            }
        });
    }

    public DnssecDnsClient(final MiniDnsCacheFactory resolverFactory) {
        // The main client's cache comes from the same factory, through a newCache call separate
        // from those of the two mode-restricted clients.
        this(new DnssecClient(resolverFactory.newCache()), resolverFactory);
    }

    /**
     * A caller-supplied main client is used as is, and the factory is still called twice for the
     * extra clients.
     */
    public DnssecDnsClient(DnssecClient dnssecMiniDnsClient, MiniDnsCacheFactory resolverFactory) {
        super(dnssecMiniDnsClient);
        this.dnssecClient = dnssecMiniDnsClient;
        // Additional clients restricted to iterative-only and recursive-only resolution
        this.iterativeClient = new DnssecClient(resolverFactory.newCache());
        this.iterativeClient.setMode(ReliableDnsClient.Mode.iterativeOnly);

        this.recursiveClient = new DnssecClient(resolverFactory.newCache());
        this.recursiveClient.setMode(ReliableDnsClient.Mode.recursiveOnly);
    }

    @Override
    public <D extends Data> DnsLookupResult<D> query(Question query) throws IOException {
        // queryDnssec performs both the lookup and the validation, and the result is converted
        // without further checks.
        DnssecQueryResult validatedResult = dnssecClient.queryDnssec(query);

        return resolveValidated(query, validatedResult);
    }

    /**
     * Static, so other code can convert a DnssecQueryResult it already holds. getUnverifiedReasons
     * fills the third DnsLookupResult argument, where the plain DnsClient passes null.
     */
    public static <D extends Data> DnsLookupResult<D> resolveValidated(Question question, DnssecQueryResult validatedDnsResponse)
            throws MiniDnsException.NullResultException {
        return new DnsLookupResult<>(question, validatedDnsResponse.dnsQueryResult, validatedDnsResponse.getUnverifiedReasons());

    }
}
