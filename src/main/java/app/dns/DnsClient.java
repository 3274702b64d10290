/*
 * Wraps a MiniDNS AbstractDnsClient so that lookups by String name, DnsName or Question all end in
 * query. query sends the Question and wraps the raw result in a DnsLookupResult with null as its
 * third argument. Subclasses override query, and the final name-based methods go through that
 * override.
 */
package app.dns;

import java.io.IOException;

import org.minidns.AbstractDnsClient;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsname.DnsName;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.record.Data;
import org.minidns.record.Record;

public class DnsClient {
    public final AbstractDnsClient client;
    /**
     * Created at class initialization with its own ReliableDnsClient.
     */
    public static final DnsClient DEFAULT = new DnsClient(new ReliableDnsClient());

    public DnsClient(AbstractDnsClient miniDnsClient) {
        client = miniDnsClient;
    }

    public <D extends Data> DnsLookupResult<D> query(Question query) throws IOException {
        DnsQueryResult message = client.query(query);
        return new DnsLookupResult<D>(query, message, null);
    }

    public final <D extends Data> DnsLookupResult<D> queryByDnsName(DnsName name, Class<D> type) throws IOException {
        // The record type is derived from the Data class; for example, A.class maps to
        // Record.TYPE.A.
        Record.TYPE rrtype = Record.TYPE.getType(type);
        final Question question = new Question(name, rrtype);
        return query(question);
    }


    public final <D extends Data> DnsLookupResult<D> queryByName(String name, Class<D> type) throws IOException {
        // DnsName.from parses the string first, and queryByDnsName then goes through the
        // overridable query.
        return queryByDnsName(DnsName.from(name), type);
    }
}
