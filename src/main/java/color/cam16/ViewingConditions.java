/*
 * Computes, once, the CAM16 factors that depend only on viewing conditions: make turns the white
 * point, adapting luminance, background L* and surround level into the adaptation factors, the
 * luminance-level factor and the achromatic response of white. Every field is final and set only
 * through make, so an instance never changes.
 */
package color.cam16;

/**
 * The CAM16 viewing conditions: the values derived once from the white point, the adapting
 * luminance, the background and the surround, which every Cam16 conversion reads.
 */
public final class ViewingConditions {
    /**
     * sRGB's D65 white, an adapting luminance of 200/π lux on a mid-grey (L* 50) of 18.4%, a
     * background of L* 50 and an average surround, with the illuminant not discounted.
     */
    public static final ViewingConditions DEFAULT = make(
            (float) (200.0 / Math.PI * yFromLstar(50.0) / 100.0), 50.0, 2.0f, false);

    public final float aw;
    public final float nbb;
    public final float ncb;
    /** The surround factor c, used as an exponent of J. */
    public final float surround;
    public final float nc;
    public final float n;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    private ViewingConditions(float n, float aw, float nbb, float ncb, float surround, float nc,
                              float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surround = surround;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    /**
     * @param adaptingLuminance luminance of the adapting field, in cd/m²
     * @param backgroundLstar   L* of the background
     * @param surroundLevel     0 dark, 1 dim, 2 average
     * @param discountIlluminant true when the eye fully adapts to the illuminant
     */
    private static ViewingConditions make(float adaptingLuminance, double backgroundLstar,
                                          float surroundLevel, boolean discountIlluminant) {
        // The white point is sRGB white (100, 100, 100) taken to XYZ.
        float[][] rgbToXyz = e8.a_2.w;
        // Each white component is 100 times a row sum of rgbToXyz, which is that matrix applied to
        // (100, 100, 100).
        float[] white = new float[3];
        for (int i = 0; i < 3; i++) {
            white[i] = 100f * (rgbToXyz[i][0] + rgbToXyz[i][1] + rgbToXyz[i][2]);
        }
        float[][] xyzToCone = e8.a_2.t;
        float[] rgbW = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbW[i] = xyzToCone[i][0] * white[0] + xyzToCone[i][1] * white[1] + xyzToCone[i][2] * white[2];
        }
        // F from the surround level, then c between the dim (0.59) and average (0.69) values.
        float f = 0.8f + surroundLevel / 10f;
        // Example: surroundLevel 2 gives f = 1.0, so amount = (1.0 − 0.9) × 10 = 1 and c = 0.69;
        // surroundLevel 0 gives f = 0.8 and c = 0.525.
        float c = f >= 0.9f
                ? lerp(0.59f, 0.69f, (f - 0.9f) * 10f)
                : lerp(0.525f, 0.59f, (f - 0.8f) * 10f);
        float d = discountIlluminant
                ? 1f
                : f * (1f - (1f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42f) / 92f));
        // The clamp keeps the degree of adaptation d within 0..1, so each rgbD factor lies between
        // 1 (d = 0, no adaptation) and 100 / rgbW (d = 1, full adaptation).
        d = Math.max(0f, Math.min(1f, d));
        float[] rgbD = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbD[i] = d * (100f / rgbW[i]) + 1f - d;
        }
        // fl blends the adapting luminance itself, weighted by k⁴, with a cube-root term; for
        // DEFAULT's luminance of about 11.7, k is about 1/59.7.
        float k = 1f / (5f * adaptingLuminance + 1f);
        float k4 = k * k * k * k;
        float k4F = 1f - k4;
        float fl = k4 * adaptingLuminance
                + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        // n is the background's relative luminance over the white's Y; z and nbb follow from it as
        // CAM16 defines them.
        float n = (float) (yFromLstar(backgroundLstar) / white[1]);
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            float factor = (float) Math.pow(fl * rgbD[i] * rgbW[i] / 100.0, 0.42);
            // The post-adaptation compression rises towards 400 as factor grows, since factor /
            // (factor + 27.13) approaches 1.
            rgbA[i] = 400f * factor / (factor + 27.13f);
        }
        float aw = (2f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        // The constructor's parameter order differs from the field order: ncb receives the same
        // value as nbb, c goes into surround, f into nc, and flRoot is fl to the power 0.25.
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    /** Relative luminance Y (0..100) of a CIE L*. */
    private static double yFromLstar(double lstar) {
        double ft = (lstar + 16.0) / 116.0;
        double cube = ft * ft * ft;
        // Example: L* 50 gives ft ≈ 0.569 and cube ≈ 0.184, above the 216/24389 threshold, so Y ≈
        // 18.4; L* 5 gives cube ≈ 0.0059, below it, so the linear branch yields Y ≈ 0.55.
        return 100.0 * (cube > 216.0 / 24389.0 ? cube : lstar * 27.0 / 24389.0);
    }
}
