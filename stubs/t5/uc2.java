// Stand-in for ExoPlayer's parsed AAC audio configuration.
package t5;

public final class uc2 {
    /** Sample rate in Hz. */
    public final int a;
    public final int b;
    /** RFC 6381 codecs string, such as "mp4a.40.2". */
    public final String c;

    public uc2(int sampleRateHz, int channelCount, String codecs) {
        this.a = sampleRateHz;
        this.b = channelCount;
        this.c = codecs;
    }
}
