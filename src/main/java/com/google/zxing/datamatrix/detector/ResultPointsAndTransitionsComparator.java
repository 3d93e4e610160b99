/*
 * Used by detect() with the stable Collections.sort, so sides with equal counts stay in the order
 * they were added.
 */
package com.google.zxing.datamatrix.detector;

import java.util.Comparator;

/**
 * Orders the detector's sides by ascending transition count.
 */
final class ResultPointsAndTransitionsComparator implements Comparator<ResultPointsAndTransitions> {

	@Override
	public int compare(ResultPointsAndTransitions o1, ResultPointsAndTransitions o2) {
		// Counts are never negative and are bounded by the line length, so the subtraction cannot
		// overflow.
		return o1.getTransitions() - o2.getTransitions();
	}
}
