package app.fields

/**
 * Fixed-slot int container with explicit "value present" tracking.
 *
 * 'presentMask' records which slots hold a value.
 * This allows distinguishing "value is 0" from "slot never set" when merging.
 */
class SparseIntFields {
    /**
     * Each slot's value is meaningful only while its bit in presentMask is set; an unset slot
     * reads as 0 through getValue.
     */
    private val values = IntArray(10)
    private var presentMask: Int = 0

    /**
     * Copies every slot that is present in [other] into this instance.
     */
    fun mergeFrom(other: SparseIntFields) {
        // Slots absent in other keep their current value here, while present slots overwrite even
        // when other holds 0.
        for (i in 0 until 10) {
            if (other.has(i)) {
                setValue(i, other.getValue(i))
            }
        }
    }

    /** Store int value at slot index and mark slot as present; out-of-range indexes are ignored. */
    fun setValue(index: Int, value: Int): SparseIntFields {
        if (index in values.indices) {
            // Bit i marks slot i; ten slots use only bits 0 to 9.
            presentMask = presentMask or (1 shl index)
            values[index] = value
        }
        return this
    }

    fun getValue(index: Int): Int {
        return values[index]
    }

    // Slot accessors fall back to a default when the slot isn't present.
    fun getSlot1(): Int = if ((presentMask and 0x2) != 0) values[1] else -1
    fun getSlot7(): Int = if ((presentMask and 0x80) != 0) values[7] else 65535
    fun getSlot4(): Int = if ((presentMask and 0x10) != 0) values[4] else Int.MAX_VALUE
    fun getSlot5(fallback: Int): Int = if ((presentMask and 0x20) != 0) values[5] else fallback

    fun has(index: Int): Boolean = (presentMask and (1 shl index)) != 0
    /**
     * Number of set slots, from 0 to 10.
     */
    fun size(): Int = Integer.bitCount(presentMask)
}
