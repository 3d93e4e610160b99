// Stand-in for ZXing's NotFoundException under the detector's shortened name: the library's own
// NotFoundException is turned into this one.
package a.a.a;

public final class NotFoundException extends Exception {

    private static final NotFoundException INSTANCE = new NotFoundException();

    private NotFoundException() {
        super(null, null, false, false);
    }

    /** The shared instance. */
    public static NotFoundException a() {
        return INSTANCE;
    }
}
