/*
 * Holds the result of a DNSSEC validation: a DnsMessage, a DnsQueryResult, a set of RRSIG records
 * and a set of failure reasons. The result counts as valid exactly when that reason set is empty.
 */
package dnssec;

import java.util.Collections;
import java.util.Set;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.dnssec.DnssecUnverifiedReason;
import org.minidns.record.RRSIG;
import org.minidns.record.Record;

public class ValidationContext {
    public final DnsMessage anchors;
    public final DnsQueryResult cache;
    public final Set<Record<RRSIG>> rrsets;
    public final Set<DnssecUnverifiedReason> failures;

    public ValidationContext(DnsMessage anchors, DnsQueryResult cache,
                      Set<Record<RRSIG>> rrsets, Set<DnssecUnverifiedReason> failures) {
        this.anchors = anchors;
        this.cache = cache;
        // A read-only view of the caller's set, so later changes to it still show through. A null
        // set throws NullPointerException.
        this.rrsets = Collections.unmodifiableSet(rrsets);
        // A null failures set becomes an empty set, which makes isValid return true.
        if (failures == null)
            this.failures = Collections.emptySet();
        else
            this.failures = Collections.unmodifiableSet(failures);
    }

    public Set<DnssecUnverifiedReason> getFailures() {
        return failures;
    }

    public boolean isValid() {
        return failures.isEmpty();
    }
}
