/*
 * Immutable record of one line walked by transitionsBetween; detect() sorts these records and
 * matches their end points to find the corner shared by the two solid edges.
 */
package com.google.zxing.datamatrix.detector;

import com.google.zxing.ResultPoint;

/**
 * One side the detector walked: its two end points and the colour transitions along it.
 */
final class ResultPointsAndTransitions {

	private final ResultPoint from;
	private final ResultPoint to;
	private final int transitions;

	ResultPointsAndTransitions(ResultPoint from, ResultPoint to, int transitions) {
		this.from = from;
		this.to = to;
		this.transitions = transitions;
	}

	ResultPoint getFrom() {
		return from;
	}

	ResultPoint getTo() {
		return to;
	}

	int getTransitions() {
		return transitions;
	}
}
