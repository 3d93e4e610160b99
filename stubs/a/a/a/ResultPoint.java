// Stand-in for ZXing's ResultPoint under the detector's shortened name; hands on to com.google.zxing.
package a.a.a;

public class ResultPoint extends com.google.zxing.ResultPoint {

    public ResultPoint(float x, float y) {
        super(x, y);
    }

    /** The x coordinate. */
    public final float b() {
        return getX();
    }

    /** The y coordinate. */
    public final float a() {
        return getY();
    }
}
