// Stand-in for the material colour library's XYZ to sRGB conversion.
package e0;

public class a_2 {
    /** XYZ (0..100) to linear sRGB: the inverse of e8.a_2.w. */
    private static final float[][] XYZ_TO_SRGB = e8.a_2.invert(e8.a_2.w);

    /** An opaque ARGB colour from XYZ (0..100); channels outside sRGB are clamped. */
    public static int a(float x, float y, float z) {
        int argb = 0xFF000000;
        for (int row = 0; row < 3; row++) {
            float[] r = XYZ_TO_SRGB[row];
            double linear = (r[0] * x + r[1] * y + r[2] * z) / 100.0;
            double c = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
            int channel = (int) Math.round(Math.max(0.0, Math.min(1.0, c)) * 255.0);
            argb |= channel << (16 - 8 * row);
        }
        return argb;
    }
}
