// Stand-in for ZXing's DetectorResult under the detector's shortened name; hands on to com.google.zxing.
package a.a.a.e;

import a.a.a.ResultPoint;

public class DetectorResult extends com.google.zxing.common.DetectorResult {

    public DetectorResult(BitMatrix bits, ResultPoint[] points) {
        super(bits.getMatrix(), points);
    }
}
