/*
 * Round-trip tests for the detector. A symbol encoded by DataMatrixWriter is scaled into a
 * margined image and must come back from detect() bit for bit, for both square and
 * forced-rectangular shapes. An all-white image must raise NotFoundException.
 */
package com.google.zxing.datamatrix.detector;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class DataMatrixDetectorTest {

    /**
     * Each module becomes a 4 by 4 pixel block, so a row of 10 modules spans 40 pixels.
     */
    private static final int MODULE = 4;
    /**
     * The 10-pixel white border is wider than one 4-pixel module, so the correction candidates one
     * module past the corner still fall inside the image.
     */
    private static final int MARGIN = 10;

    /** Samples a symbol drawn MODULE pixels per module inside a white margin. */
    private static void assertSampled(Map<EncodeHintType, ?> hints) throws Exception {
        BitMatrix symbol =
                new DataMatrixWriter().encode("Botika 0042", BarcodeFormat.DATA_MATRIX, 0, 0, hints);
        BitMatrix image = new BitMatrix(
                symbol.getWidth() * MODULE + 2 * MARGIN, symbol.getHeight() * MODULE + 2 * MARGIN);
        // The loop treats each pixel of the encoded matrix as one module and paints it as a block
        // offset by the margin.
        for (int y = 0; y < symbol.getHeight(); y++) {
            for (int x = 0; x < symbol.getWidth(); x++) {
                if (symbol.get(x, y)) {
                    image.setRegion(MARGIN + x * MODULE, MARGIN + y * MODULE, MODULE, MODULE);
                }
            }
        }

        // BitMatrix equality compares the size and every bit, so a grid that is off by one module
        // fails.
        assertEquals(symbol, new DataMatrixDetector(image).detect().getBits());
    }

    @Test
    public void samplesASquareSymbol() throws Exception {
        assertSampled(null);
    }

    @Test
    public void samplesARectangularSymbol() throws Exception {
        assertSampled(Collections.singletonMap(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_RECTANGLE));
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHasNoSymbol() throws Exception {
        // A new BitMatrix is all white, so there are no corners to find, and NotFoundException is
        // expected from either the constructor or detect().
        new DataMatrixDetector(new BitMatrix(60, 60)).detect();
    }
}
