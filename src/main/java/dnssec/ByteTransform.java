package dnssec;

/**
 * Transforms a byte array.
 */
public interface ByteTransform {

    /**
     * Apply data transformation.
     *
     * @param dirtyData the data to transform.
     * @return transformed data.
     */
    byte[] transform(byte[] dirtyData);
}
