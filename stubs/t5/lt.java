// Stand-in for the ads SDK's native ad options.
package t5;

public final class lt {
    public lt(int version, boolean returnUrlsOnly, int imageOrientation, boolean multipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMute, int mediaAspectRatio) {
    }
}
