/*
 * Verifies signed data against an RRSIG using a DNSKEY, returning the result or throwing
 * DnssecValidationFailedException.
 */
package dnssec;

import org.minidns.dnssec.DnssecValidationFailedException;

import org.minidns.record.DNSKEY;
import org.minidns.record.RRSIG;

public interface SignatureVerifier {

    boolean verify(byte[] data, RRSIG rrsig, DNSKEY dnskey)
            throws DnssecValidationFailedException;
}
