package a.a.a.h.c;

import java.util.Comparator;

/**
 * Orders the detector's sides by ascending transition count.
 */
final class b implements Comparator<c> {

	b(Object unused) {
	}

	@Override
	public int compare(c o1, c o2) {
		return o1.c() - o2.c();
	}
}
