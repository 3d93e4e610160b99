// Stand-in for ZXing's MathUtils under the detector's shortened name; hands on to com.google.zxing.
package a.a.a.e.a;

public final class MathUtils {

    private MathUtils() {
    }

    public static int round(float d) {
        return com.google.zxing.common.detector.MathUtils.round(d);
    }
}
