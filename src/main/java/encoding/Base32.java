package encoding;

public final class Base32 {
    public static String encode(final byte[] data) {
        // Number of '=' characters to append; the input is zero-padded to a multiple of 5 bytes (40 bits)
        int padLen = (int)(8 - ((data.length % 5) * 1.6)) % 8;
        // The padLen extra zero bytes always reach the next 5-byte boundary. For example, 6 bytes
        // become 12, and the second chunk reads indices 5 to 9.
        byte[] paddedData = new byte[data.length + padLen];
        System.arraycopy(data, 0, paddedData, 0, data.length);

        StringBuilder encodedString = new StringBuilder();

        // Process input data in chunks of 5 bytes (40 bits)
        for (int i = 0; i < data.length; i += 5) {
            // A long is needed because a chunk holds 40 bits. Masking with 0xff stops negative
            // bytes from sign-extending.
            long buffer = ((long)(paddedData[i] & 0xff) << 32) +
                    ((long)(paddedData[i + 1] & 0xff) << 24) +
                    ((long)(paddedData[i + 2] & 0xff) << 16) +
                    ((long)(paddedData[i + 3] & 0xff) << 8) +
                    ((long)(paddedData[i + 4] & 0xff));

            // Extract 5 bits at a time from the buffer to obtain the corresponding base32 characters
            encodedString.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int)((buffer >> 35) & 0x1f)))
                    .append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int)((buffer >> 30) & 0x1f)))
                    .append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int)((buffer >> 25) & 0x1f)))
                    .append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int)((buffer >> 20) & 0x1f)))
                    .append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int)((buffer >> 15) & 0x1f)))
                    .append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int)((buffer >> 10) & 0x1f)))
                    .append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int)((buffer >> 5) & 0x1f)))
                    .append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int)(buffer & 0x1f)));
        }

        // Remove extra padding and add '=' padding characters as necessary
        return encodedString.substring(0, encodedString.length() - padLen) + "======".substring(0, padLen);
    }
}
