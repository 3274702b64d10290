package encoding;

public final class Base642 {

    // Mapping table from 6-bit binary number to Base64 characters
    private static final String BASE64_TABLE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    public static String encode(final byte[] data) {
        // Number of '=' characters to append; the input is zero-padded to a multiple of 3 bytes (24 bits)
        int padLen = (3 - (data.length % 3)) % 3;
        byte[] paddedData = new byte[data.length + padLen];
        System.arraycopy(data, 0, paddedData, 0, data.length);

        StringBuilder encodedString = new StringBuilder();

        // Process input data in chunks of 3 bytes (24 bits)
        for (int i = 0; i < data.length; i += 3) {
            // 24 bits fit in an int. Masking with 0xff keeps negative bytes from sign-extending
            // into the higher bits.
            int buffer = ((paddedData[i] & 0xff) << 16) +
                    ((paddedData[i + 1] & 0xff) << 8) +
                    (paddedData[i + 2] & 0xff);

            // Extract 6 bits at a time from the buffer to obtain the corresponding Base64 characters
            encodedString.append(BASE64_TABLE.charAt((buffer >> 18) & 0x3f))
                    .append(BASE64_TABLE.charAt((buffer >> 12) & 0x3f))
                    .append(BASE64_TABLE.charAt((buffer >> 6) & 0x3f))
                    .append(BASE64_TABLE.charAt(buffer & 0x3f));
        }

        // Remove extra padding and add '=' padding characters as necessary
        return encodedString.substring(0, encodedString.length() - padLen) + "==".substring(0, padLen);
    }
}
