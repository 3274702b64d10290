package dnssec;

import java.util.Collections;
import java.util.Set;

import cache.DnsCache;

import records.ResourceRecord;
import records.Rrsig;

import trust.TrustAnchorStore;

public class ValidationContext {
    public final TrustAnchorStore anchors;
    public final DnsCache cache;
    public final Set<ResourceRecord<Rrsig>> rrsets;
    public final Set<org.minidns.dnssec.b> failures;

    public ValidationContext(TrustAnchorStore anchors, DnsCache cache,
                      Set<ResourceRecord<Rrsig>> rrsets, Set<org.minidns.dnssec.b> failures) {
        this.anchors = anchors;
        this.cache = cache;
        // rrsets must not be null; the set is wrapped, not copied, so later changes by the caller
        // show through.
        this.rrsets = Collections.unmodifiableSet(rrsets);
        // A null failure set counts as no failures, so isValid returns true.
        if (failures == null)
            this.failures = Collections.emptySet();
        else
            this.failures = Collections.unmodifiableSet(failures);
    }

    public Set<org.minidns.dnssec.b> getFailures() {
        return failures;
    }

    public boolean isValid() {
        return failures.isEmpty();
    }
}
