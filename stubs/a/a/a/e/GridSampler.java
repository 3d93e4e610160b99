// Stand-in for ZXing's GridSampler under the detector's shortened name; hands on to com.google.zxing.
package a.a.a.e;

import a.a.a.NotFoundException;

public final class GridSampler {

    private static final GridSampler INSTANCE = new GridSampler();

    public static GridSampler getInstance() {
        return INSTANCE;
    }

    /** Samples the image into a dimensionX by dimensionY grid through the four point pairs. */
    public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY,
            float p1ToX, float p1ToY, float p2ToX, float p2ToY,
            float p3ToX, float p3ToY, float p4ToX, float p4ToY,
            float p1FromX, float p1FromY, float p2FromX, float p2FromY,
            float p3FromX, float p3FromY, float p4FromX, float p4FromY) throws NotFoundException {
        try {
            return new BitMatrix(com.google.zxing.common.GridSampler.getInstance().sampleGrid(
                    image.getMatrix(), dimensionX, dimensionY,
                    p1ToX, p1ToY, p2ToX, p2ToY, p3ToX, p3ToY, p4ToX, p4ToY,
                    p1FromX, p1FromY, p2FromX, p2FromY, p3FromX, p3FromY, p4FromX, p4FromY));
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.a();
        }
    }
}
