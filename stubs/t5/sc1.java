// Stand-in for ExoPlayer's bit reader over a byte array (most significant bit first).
package t5;

public class sc1 {
    public final byte[] a;
    /** Number of bytes that may be read. */
    public final int b;
    /** Position in bits from the start. */
    public int c;

    public sc1(byte[] data, int limit) {
        this.a = data;
        this.b = limit;
    }

    /** Reads numBits (up to 32) bits as an unsigned value. */
    public int c(int numBits) {
        if (numBits == 0) {
            return 0;
        }
        checkAvailable(numBits);
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (a[c >> 3] >> (7 - (c & 7))) & 1;
            value = (value << 1) | bit;
            c++;
        }
        return value;
    }

    /** Reads one bit. */
    public boolean j() {
        return c(1) == 1;
    }

    /** Skips numBits bits. */
    public void h(int numBits) {
        checkAvailable(numBits);
        c += numBits;
    }

    private void checkAvailable(int numBits) {
        if (numBits < 0 || c + numBits > b * 8) {
            throw new IllegalStateException("Reading " + numBits + " bits at bit " + c + " of " + b * 8);
        }
    }
}
