// Stand-in for ZXing's BitMatrix under the detector's shortened name; wraps com.google.zxing's.
package a.a.a.e;

public final class BitMatrix {

    private final com.google.zxing.common.BitMatrix matrix;

    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
    }

    /** The wrapped library matrix. */
    public com.google.zxing.common.BitMatrix getMatrix() {
        return matrix;
    }

    /** Whether the pixel at (x, y) is black. */
    public boolean a(int x, int y) {
        return matrix.get(x, y);
    }

    /** The width. */
    public int f() {
        return matrix.getWidth();
    }

    /** The height. */
    public int c() {
        return matrix.getHeight();
    }
}
