// Stand-in for ZXing's WhiteRectangleDetector under the detector's shortened name; hands on to
// com.google.zxing.
package a.a.a.e.a;

import a.a.a.NotFoundException;
import a.a.a.ResultPoint;
import a.a.a.e.BitMatrix;

public final class WhiteRectangleDetector {

    private final com.google.zxing.common.detector.WhiteRectangleDetector detector;

    public WhiteRectangleDetector(BitMatrix image) throws NotFoundException {
        try {
            detector = new com.google.zxing.common.detector.WhiteRectangleDetector(image.getMatrix());
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.a();
        }
    }

    /** The four corners of the white rectangle's content, as the library's detect() gives them. */
    public ResultPoint[] a() throws NotFoundException {
        com.google.zxing.ResultPoint[] found;
        try {
            found = detector.detect();
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.a();
        }
        ResultPoint[] points = new ResultPoint[found.length];
        for (int i = 0; i < found.length; i++) {
            points[i] = new ResultPoint(found[i].getX(), found[i].getY());
        }
        return points;
    }
}
