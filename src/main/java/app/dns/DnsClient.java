package app.dns;

import java.io.IOException;

import hybrid.HybridDnsClient;

import question.Question;

import records.Record;
import records.RecordData;

import result.DnsQueryResult;

public class DnsClient {
    public final org.minidns.a_2 client;
    /**
     * Created at class initialization with its own HybridDnsClient.
     */
    public static final DnsClient DEFAULT = new DnsClient(new HybridDnsClient());

    public DnsClient(org.minidns.a_2 miniDnsClient) {
        client = miniDnsClient;
    }

    public <D extends RecordData> DnsLookupResult<D> query(Question query) throws IOException {
        DnsQueryResult message = client.o(query);
        // Null failures, because this path does no validation.
        return new DnsLookupResult<D>(query, message, null);
    }

    public final <D extends RecordData> DnsLookupResult<D> queryByDnsName(org.minidns.dnsname.a_2 name, Class<D> type) throws IOException {
        Record.Type rrtype = Record.Type.forDataClass(type);
        final Question question = new Question(name, rrtype);
        // Because query is overridable, a DnssecDnsClient takes its validating path here too.
        return query(question);
    }


    public final <D extends RecordData> DnsLookupResult<D> queryByName(String name, Class<D> type) throws IOException {
        // Delegates, so the record type is derived from the data class as above.
        return queryByDnsName(org.minidns.dnsname.a_2.i(name), type);
    }
}
