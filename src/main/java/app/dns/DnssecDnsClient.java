package app.dns;

import java.io.IOException;

import cache.DnsCache;

import caching.DefaultDnsCache;
import caching.DnsCacheFactory;

import dnssec.ValidationContext;

import hybrid.HybridDnsClient;

import question.Question;

import records.RecordData;

import org.minidns.MiniDnsException;

public class DnssecDnsClient extends DnsClient {
    public final org.minidns.dnssec.a_2 dnssecClient;
    public final org.minidns.dnssec.a_2 iterativeClient;
    public final org.minidns.dnssec.a_2 recursiveClient;
    /**
     * Built at class initialization; the default factory gives each of the three clients its own
     * new DefaultDnsCache.
     */
    public static final DnssecDnsClient DEFAULT_INSTANCE = new DnssecDnsClient();

    public DnssecDnsClient() {
        this(new DnsCacheFactory() {
            @Override
            public DnsCache createCache() {
                return new DefaultDnsCache();
            }
        });
    }

    public DnssecDnsClient(final DnsCacheFactory resolverFactory) {
        this(new org.minidns.dnssec.a_2(resolverFactory.createCache()), resolverFactory);
    }

    /**
     * The factory is called twice more here, one cache per extra client, so three calls in all
     * when the one-argument constructor is used.
     */
    public DnssecDnsClient(org.minidns.dnssec.a_2 dnssecMiniDnsClient, DnsCacheFactory resolverFactory) {
        super(dnssecMiniDnsClient);
        this.dnssecClient = dnssecMiniDnsClient;
        // Additional clients restricted to iterative-only and recursive-only resolution
        this.iterativeClient = new org.minidns.dnssec.a_2(resolverFactory.createCache());
        this.iterativeClient.q(HybridDnsClient.Mode.iterativeOnly);

        this.recursiveClient = new org.minidns.dnssec.a_2(resolverFactory.createCache());
        this.recursiveClient.q(HybridDnsClient.Mode.recursiveOnly);
    }

    @Override
    public <D extends RecordData> DnsLookupResult<D> query(Question query) throws IOException {
        ValidationContext validatedResult = dnssecClient.u(query);

        return resolveValidated(query, validatedResult);
    }

    /**
     * Carries the validation failures into the result, unlike the plain DnsClient path, which
     * passes null.
     */
    public static <D extends RecordData> DnsLookupResult<D> resolveValidated(Question question, ValidationContext validatedDnsResponse)
            throws MiniDnsException.NullResultException {
        return new DnsLookupResult<>(question, validatedDnsResponse.cache, validatedDnsResponse.getFailures());

    }
}
