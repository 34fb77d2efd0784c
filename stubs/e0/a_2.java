// Stand-in for the material colour library's XYZ to sRGB conversion.
package e0;

public class a_2 {
    /** XYZ (0..100) to linear sRGB: the inverse of e8.a_2.w. */
    private static final double[][] XYZ_TO_SRGB;

    static {
        float[][] m = e8.a_2.w;
        double a = m[0][0], b = m[0][1], c = m[0][2];
        double d = m[1][0], e = m[1][1], f = m[1][2];
        double g = m[2][0], h = m[2][1], i = m[2][2];
        double det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        XYZ_TO_SRGB = new double[][] {
                {(e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det},
                {(f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det},
                {(d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det}};
    }

    /** An opaque ARGB colour from XYZ (0..100); channels outside sRGB are clamped. */
    public static int a(float x, float y, float z) {
        int argb = 0xFF000000;
        for (int row = 0; row < 3; row++) {
            double[] r = XYZ_TO_SRGB[row];
            double linear = (r[0] * x + r[1] * y + r[2] * z) / 100.0;
            double c = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
            int channel = (int) Math.round(Math.max(0.0, Math.min(1.0, c)) * 255.0);
            argb |= channel << (16 - 8 * row);
        }
        return argb;
    }
}
