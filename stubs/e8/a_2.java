// Stand-in for the material colour library's colour-space helpers (sRGB linearisation and the sRGB/XYZ/CAM16 matrices).
package e8;

public class a_2 {
    /** sRGB (linear, 0..100) to CIE XYZ (0..100), built from the sRGB primaries and the D65 white point. */
    public static final float[][] w;
    /** XYZ to the CAM16 cone space (the M16 matrix of CAM16). */
    public static final float[][] t = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    /** The CAM16 cone space back to XYZ: the inverse of t. */
    public static final float[][] u = invert(t);

    static {
        // Chromaticities (x, y) of the sRGB red, green and blue primaries, and of D65.
        double[][] primaries = {{0.64, 0.33}, {0.30, 0.60}, {0.15, 0.06}};
        double wx = 0.3127, wy = 0.3290;
        float[][] p = new float[3][3];
        for (int i = 0; i < 3; i++) {
            double x = primaries[i][0], y = primaries[i][1];
            p[0][i] = (float) (x / y);
            p[1][i] = 1f;
            p[2][i] = (float) ((1 - x - y) / y);
        }
        float[][] inv = invert(p);
        double[] white = {wx / wy, 1.0, (1 - wx - wy) / wy};
        float[][] m = new float[3][3];
        for (int i = 0; i < 3; i++) {
            double s = inv[i][0] * white[0] + inv[i][1] * white[1] + inv[i][2] * white[2];
            for (int r = 0; r < 3; r++) {
                m[r][i] = (float) (p[r][i] * s);
            }
        }
        w = m;
    }

    /** An sRGB channel (0..255) made linear, scaled to 0..100. */
    public static float A(int channel) {
        double c = channel / 255.0;
        double linear = c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
        return (float) (linear * 100.0);
    }

    /** The inverse of a 3×3 matrix. */
    public static float[][] invert(float[][] m) {
        double a = m[0][0], b = m[0][1], c = m[0][2];
        double d = m[1][0], e = m[1][1], f = m[1][2];
        double g = m[2][0], h = m[2][1], i = m[2][2];
        double det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        return new float[][] {
                {(float) ((e * i - f * h) / det), (float) ((c * h - b * i) / det), (float) ((b * f - c * e) / det)},
                {(float) ((f * g - d * i) / det), (float) ((a * i - c * g) / det), (float) ((c * d - a * f) / det)},
                {(float) ((d * h - e * g) / det), (float) ((b * g - a * h) / det), (float) ((a * e - b * d) / det)}};
    }
}
