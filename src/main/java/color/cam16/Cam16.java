/*
 * Converts colors between packed ARGB integers and CAM16 appearance values plus CAM16-UCS
 * coordinates. fromArgb runs the forward chain: per-channel values from e8.a_2.A go through the
 * matrices e8.a_2.w and e8.a_2.t, chromatic adaptation by ViewingConditions.rgbD and nonlinear
 * response compression, then form opponent signals that yield hue, lightness and chroma. fromJch
 * skips that chain and derives the UCS coordinates straight from given J, C and h. toArgb walks
 * the chain backwards from the stored hue, chroma and lightness under caller-supplied conditions,
 * while both factories fix ViewingConditions.DEFAULT, so a round trip uses the same conditions
 * only when DEFAULT is passed in.
 */
package color.cam16;

import android.graphics.Color;

/**
 * A color in the CAM16 color appearance model, together with its CAM16-UCS coordinates J*, a* and b*.
 */
public class Cam16 {
    /// Hue in CAM16
    public final float hue;

    /// Chroma in CAM16
    public final float chroma;

    /// Lightness in CAM16
    public final float lightness;

    /// J* in CAM16-UCS
    public final float jStar;

    /// a* in CAM16-UCS
    public final float aStar;

    /// b* in CAM16-UCS
    public final float bStar;

    /** Creates a color from ARGB, viewed in default viewing conditions. */
    public static Cam16 fromArgb(int argb) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Only the red, green and blue bytes are read; the alpha byte of argb takes no part in the
        // result.
        final int red = Color.red(argb);
        final int green = Color.green(argb);
        final int blue = Color.blue(argb);

        final float redL = e8.a_2.A(red);
        final float greenL = e8.a_2.A(green);
        final float blueL = e8.a_2.A(blue);
        final float[][] rgbToXyz = e8.a_2.w;
        // Each row of the 3x3 table is dotted with the three channel values; the same pattern
        // repeats with e8.a_2.t to give r, g and b.
        final float x = rgbToXyz[0][0] * redL + rgbToXyz[0][1] * greenL + rgbToXyz[0][2] * blueL;
        final float y = rgbToXyz[1][0] * redL + rgbToXyz[1][1] * greenL + rgbToXyz[1][2] * blueL;
        final float z = rgbToXyz[2][0] * redL + rgbToXyz[2][1] * greenL + rgbToXyz[2][2] * blueL;
        final float[][] xyzToCone = e8.a_2.t;
        final float r = xyzToCone[0][0] * x + xyzToCone[0][1] * y + xyzToCone[0][2] * z;
        final float g = xyzToCone[1][0] * x + xyzToCone[1][1] * y + xyzToCone[1][2] * z;
        final float b = xyzToCone[2][0] * x + xyzToCone[2][1] * y + xyzToCone[2][2] * z;
        final float rD = viewingConditions.rgbD[0] * r;
        final float gD = viewingConditions.rgbD[1] * g;
        final float bD = viewingConditions.rgbD[2] * b;

        // The power is taken of the absolute value because Math.pow returns NaN for a negative
        // base with a fractional exponent; signum restores the sign on the next lines.
        final float rAF = (float) Math.pow(viewingConditions.fl * Math.abs(rD) / 100.0, 0.42);
        final float gAF = (float) Math.pow(viewingConditions.fl * Math.abs(gD) / 100.0, 0.42);
        final float bAF = (float) Math.pow(viewingConditions.fl * Math.abs(bD) / 100.0, 0.42);
        // The response saturates toward 400: a large rAF gives 400*rAF/(rAF+27.13) just under 400,
        // and rAF = 0 gives 0.
        final float rA = (Math.signum(rD) * 400 * rAF) / (rAF + 27.13f);
        final float gA = (Math.signum(gD) * 400 * gAF) / (gAF + 27.13f);
        final float bA = (Math.signum(bD) * 400 * bAF) / (bAF + 27.13f);
        final float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11;
        final float bValue = (float) (rA + gA - 2.0 * bA) / 9;
        final float u = (20 * rA + 20 * gA + 21 * bA) / 20;
        final float p2 = ((40 * rA + 20 * gA) + bA) / 20;
        // atan2 returns radians in (-π, π], so the degree value lies in (-180, 180]; a result of
        // -30 is wrapped to 330, keeping the hue in [0, 360).
        final float atanDegrees = (float) Math.atan2(bValue, a) * 180 / 3.14159265f;
        final float hueValue =
                atanDegrees < 0
                        ? atanDegrees + 360
                        : atanDegrees >= 360 ? atanDegrees - 360 : atanDegrees;
        final float hueRadians = 3.14159265f * hueValue / 180;
        final float achv =
                p2
                        * viewingConditions.nbb;
        // Lightness J is the achromatic response relative to the white response aw, raised to
        // surround times z; a color whose response equals aw gets exactly 100.
        final float i = 100.0f
                * (float) Math.pow(achv / viewingConditions.aw, viewingConditions.surround * viewingConditions.z);
        final float brightnessValue = 4.0f / viewingConditions.surround * (float) Math.sqrt(i / 100.0f) * (viewingConditions.aw + 4.0f) * viewingConditions.flRoot;
        // Hues below 20.14 move up a full turn, e.g. 10 becomes 370; 360 degrees is 2π radians, so
        // the cosine below, and with it eHue, is unchanged by the shift.
        final float huePrime = (hueValue < 20.14) ? hueValue + 360 : hueValue;
        final float eHue =
                0.25f * (float) (Math.cos(huePrime * 3.141592653589793 / 180.0 + 2.0) + 3.8);
        final float p1 = (50000f / 13f) * eHue * viewingConditions.nc * viewingConditions.ncb;
        // t grows with the opponent magnitude sqrt(a²+b²) over u + 0.305; for a neutral gray with
        // a = b = 0, t, alpha and chroma all come out 0.
        final float t = p1 * (float) Math.sqrt(a * a + bValue * bValue) / (u + 0.305f);
        final float alpha = (float) Math.pow(t, 0.9) * (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73);
        final float chromaValue = alpha * (float) Math.sqrt(i / 100.0);
        final float m = chromaValue * viewingConditions.flRoot;
        final float sValue = 50f * (float) Math.sqrt((alpha * viewingConditions.surround) / (viewingConditions.aw + 4.0f));
        // J = 100 gives 170 / 1.7 = 100, so J* keeps the same 0–100 span while compressing the
        // middle.
        final float jStar = 1.7f * i / (1f + 0.007f * i);
        // M* is the log-compressed colorfulness m; a* and b* place it at the hue angle, so M* is
        // the radius in the a*-b* plane.
        final float mStar = (float) Math.log(1f + 0.0228f * m) * 43.85965f;
        final float astar = mStar * (float) Math.cos(hueRadians);
        final float bstar = mStar * (float) Math.sin(hueRadians);

        return new Cam16(hueValue, chromaValue, i, brightnessValue, m, sValue, jStar, astar, bstar);

    }

    /**
     * Builds a color from lightness j, chroma c and hue h in degrees under DEFAULT conditions with
     * no ARGB step; h is stored as given, not wrapped into [0, 360). With j = 0 the division for M
     * yields Infinity (NaN if c is also 0) and s follows it, while J*, a* and b* do not depend on
     * M.
     */
    public static Cam16 fromJch(float j, float c, float h) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        final float multiplier = 4.0f / viewingConditions.surround
                * (float) Math.sqrt(j / 100.0);
        final float brightness = multiplier * (viewingConditions.aw + 4.0f) * viewingConditions.flRoot;
        final float colorful = c * viewingConditions.flRoot;
        final float M = c / (float) Math.sqrt(j / 100.0);
        final float s = 50.0f * (float) Math.sqrt(M * viewingConditions.surround / (viewingConditions.aw + 4.0f));
        final float jstar = (1.7f * j) / (1f + 0.007f * j);
        final float mstar = (float) Math.log(colorful * 0.0228 + 1.0) * 43.85965f;
        final float astar = mstar * (float) Math.cos(3.14159265f * h / 180.0f);
        final float bstar = mstar * (float) Math.sin(3.14159265f * h / 180.0f);

        return new Cam16(h, c, j, brightness, colorful, s, jstar, astar, bstar);
    }

    /**
     * Keeps hue, chroma, lightness and the three UCS coordinates; toArgb rebuilds the color from
     * hue, chroma and lightness alone.
     */
    public Cam16(
            float hue,
            float chroma,
            float lightness,
            float brightness,
            float colorfulness,
            float saturation,
            float jStar,
            float aStar,
            float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    /** ARGB representation of the color, in the sRGB color profile. */
    public int toArgb(ViewingConditions viewingConditions) {
        // alpha inverts chroma = alpha * sqrt(J/100); the zero checks avoid dividing by zero at J
        // = 0 and send a gray (chroma 0) down the path with t = 0.
        final float alpha =
                chroma
                        == 0.0
                        || lightness
                        == 0.0
                        ? 0.0f
                        : chroma
                        / (float) Math.sqrt(lightness / 100.0);
        // Undoes alpha = t^0.9 * (1.64 − 0.29^n)^0.73 from fromArgb to recover t.
        final float t =
                (float)
                        Math.pow(
                                alpha
                                        / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73),
                                1.0 / 0.9);
        // The hue is used without fromArgb's 20.14 shift, since the cosine of hue + 2 rad is the
        // same either way.
        final double hueRadians = hue * 3.1415927f / 180.0f;
        final float p1 =
                0.25f * (float) (Math.cos(hueRadians + 2.0) + 3.8);
        // Inverts the lightness formula: ac is the achromatic response that gives this J, so J =
        // 100 returns aw itself.
        final float ac =
                viewingConditions.aw
                        * (float)
                        Math.pow(
                                lightness
                                        / 100.0,
                                1.0
                                        / viewingConditions.surround
                                        / viewingConditions.z);
        final float p2 = ac / viewingConditions.nbb;
        final float p3 = (50000f / 13f) * p1 * viewingConditions.nc * viewingConditions.ncb;
        // g is the opponent magnitude solved from t, the achromatic term p2 and the hue; a and b
        // split it by the hue's cosine and sine.
        final float g = 23 * (p2 + 0.305f) * t / (23 * p3 + 11 * t * (float) Math.cos(hueRadians) + 108 * t * (float) Math.sin(hueRadians));
        final float a = g * (float) Math.cos(hueRadians);
        final float b = g * (float) Math.sin(hueRadians);
        // These linear combinations invert the opponent step, recovering the compressed responses
        // rA, gA and bA.
        final float rA = (460 * p2 + 451 * a + 288 * b) / 1403;
        final float gA = (460 * p2 - 891 * a - 261 * b) / 1403;
        final float bA = (460 * p2 - 220 * a - 6300 * b) / 1403;
        // Inverts the 400*x/(x+27.13) compression; past |rA| = 400 the denominator turns negative
        // and max clamps the base to 0 so the power stays defined.
        final float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13
                / (400.0 - Math.abs(rA)));
        final float rC = Math.signum(rA) * (100f / viewingConditions.fl)
                * (float) Math.pow(rCBase, 1.0 / 0.42);
        final float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13
                / (400.0 - Math.abs(gA)));
        final float gC = Math.signum(gA) * (100f / viewingConditions.fl)
                * (float) Math.pow(gCBase, 1.0 / 0.42);
        final float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13
                / (400.0 - Math.abs(bA)));

        final float bC = Math.signum(bA) * (100f / viewingConditions.fl)
                * (float) Math.pow(bCBase, 1.0 / 0.42);
        // Dividing by rgbD undoes the adaptation applied in fromArgb before e8.a_2.u turns the
        // cone values into x, y and z for e0.a_2.a.
        final float rF = rC / viewingConditions.rgbD[0];
        final float gF = gC / viewingConditions.rgbD[1];
        final float bF = bC / viewingConditions.rgbD[2];
        final float[][] coneToXyz = e8.a_2.u;
        final float x = coneToXyz[0][0] * rF + coneToXyz[0][1] * gF + coneToXyz[0][2] * bF;
        final float y = coneToXyz[1][0] * rF + coneToXyz[1][1] * gF + coneToXyz[1][2] * bF;
        final float z = coneToXyz[2][0] * rF + coneToXyz[2][1] * gF + coneToXyz[2][2] * bF;
        return e0.a_2.a(x, y, z);
    }
}
