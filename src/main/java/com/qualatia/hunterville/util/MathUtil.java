/*
 * Degree-based trigonometry built on lookup tables: sine at each whole degree and arcsine at each
 * hundredth; sin folds any angle into 0 to 90 and refines the table value, cos and tan come from
 * sin, and atan and atan2 go through asin.
 */
package com.qualatia.hunterville.util;

public class MathUtil {

    private static final float[] sintable = _InitSinTable();

    /**
     * Arcsine in radians for inputs 0.00 to 1.00 in steps of 0.01.
     */
    private static final float[] asintable = _InitArcSinTable();

    private final static float[] _InitSinTable() {
        float[] ret = new float[91];
        for(int i = 0; i <= 90; i++) {
            ret[i] = (float)Math.sin(Math.toRadians(i));
        }
        return ret;
    }

    private final static float[] _InitArcSinTable() {
        float[] ret = new float[101];
        for(int i = 0; i <= 100; i++) {
            ret[i] = (float)Math.asin(i * 0.01);
        }
        return ret;
    }

    private static float _sin_impl(final float a) {
        float ret;
        if(a <= 0) {
            ret = 0;
        }
        else if(a >= 90) {
            ret = 1;
        }
        else {
            // Adds a second-order correction around the nearest whole degree, using sintable[90 -
            // b] as cos b: for 30.4, b is 30, d is about 0.00698 radians, giving about 0.50603.
            float base = Math.round(a);
            // The 0.4 keeps the cast from dropping to the degree below the rounded value.
            int b = (int) (base + 0.4);
            float d = (float)Math.toRadians(a - base);
            ret = sintable[b] + sintable[90 - b]
                    * d
                    - sintable[b] * d * d / 2;
        }
        return ret;
    }

    public final static float sin(float a) {
        boolean flag = false;
        if(a < 0) {
            a = -a;
            flag = true;
        }
        // Reduces large angles into 0 to 360; sign was already removed above.
        if(a > 360) {
            a = (float) (a - 360.0 * Math.floor(a / 360.0F));
        }
        float ret;
        if(a <= 90) {
            ret = _sin_impl(a);
        }
        else if(a <= 180) {
            ret = _sin_impl(180 - a);
        }
        else if(a <= 270) {
            ret = -_sin_impl(a - 180);
        }
        else {
            ret = -_sin_impl(360 - a);
        }
        return flag ? -ret : ret;
    }

    public final static float sqrt(float a) {
        return (float)Math.sqrt(a);
    }

    public final static float cos(float a) {
        return sin(90 - a);
    }

    public final static float tan(float a) {
        return sin(a) / cos(a);
    }

    public final static float asin(float a) {
        boolean flag = false;
        if(a < 0) {
            flag = true;
            a = -a;
        }
        float f;
        if(a > 1) {
            f = Float.NaN;
        }
        else {
            // Rounds the input to the nearest hundredth with no interpolation: 0.5 reads
            // asintable[50] and gives 30 degrees.
            float base = Math.round(a * 100);
            int b = (int) base;
            float ret = asintable[b];
            ret = (float)Math.toDegrees(ret);
            f = flag ? -ret : ret;
        }
        return f;
    }

    public final static float atan(float a) {
        // Uses atan(a) = asin(a / sqrt(1 + a * a)), so the result is in degrees.
        return asin(a / sqrt(1 + a * a));
    }

    public final static float atan2(float y, float x) {
        float f;
        if(Math.abs(x) < 0.00001) {
            f = y < 0 ? 270 : 90;
        }
        else if(Math.abs(y) < 0.00001) {
            f = x < 0 ? 180 : 0;
        }
        else {
            // Maps the first-quadrant angle by the signs of x and y into 0 to 360: x -1, y 1 gives
            // 135.
            float ret = atan(Math.abs(y / x));
            f = x < 0 && y > 0 ? 180 - ret : x < 0 && y < 0 ? 180 + ret : x > 0 && y < 0
                    ? 360 - ret
                    : ret;
        }
        return f;
    }

    /**
     * Counts the decimal digits of a value; values below 10, negatives included, give 1.
     * 
     * @param value
     *            <tt>int</tt> numeric value
     * @return <tt>int</tt> digit count of the given value
     */
    public static int getDigitCount(int value) {
        // 1234 divides to 123, 12, 1, 0, so the count ends at 4.
        int digitCount = 1;
        while((value /= 10) > 0)
            digitCount++;
        return digitCount;
    }

}
