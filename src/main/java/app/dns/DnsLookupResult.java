package app.dns;

import java.util.Set;

import org.minidns.MiniDnsException;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.dnssec.DnssecUnverifiedReason;
import org.minidns.record.Data;

/**
 * The answer to one question, as DnsClient and DnssecDnsClient return it. The plain client passes
 * null failures; the DNSSEC client passes the reasons its validation gave.
 */
public class DnsLookupResult<D extends Data> {
    private final Question question;
    private final DnsMessage answer;
    private final Set<DnssecUnverifiedReason> unverifiedReasons;

    public DnsLookupResult(Question question, DnsQueryResult result, Set<DnssecUnverifiedReason> unverifiedReasons)
            throws MiniDnsException.NullResultException {
        if (result == null)
            throw new MiniDnsException.NullResultException(question.asMessageBuilder().build());
        this.question = question;
        this.answer = result.response;
        this.unverifiedReasons = unverifiedReasons;
    }

    /**
     * True when the server answered with NO_ERROR.
     */
    public boolean isSuccessful() {
        return answer.responseCode == DnsMessage.RESPONSE_CODE.NO_ERROR;
    }

    /**
     * The records of the answer that match the question's name, type and class.
     */
    public Set<D> answers() {
        return answer.getAnswersFor(question);
    }
}
