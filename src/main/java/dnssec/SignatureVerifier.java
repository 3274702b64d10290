package dnssec;

import org.minidns.dnssec.DnssecValidationFailedException;

import records.Dnskey;
import records.Rrsig;

public interface SignatureVerifier {

    /**
     * Callers must handle both a false result and a thrown DnssecValidationFailedException.
     */
    boolean verify(byte[] data, Rrsig rrsig, Dnskey dnskey)
            throws DnssecValidationFailedException;
}
