/*
 * Finds a Data Matrix symbol in a binary image and resamples it into a grid of modules. detect()
 * takes the four corners found by WhiteRectangleDetector and walks each side with
 * transitionsBetween to count colour changes. The two sides with the fewest changes are treated as
 * the symbol's solid L edges, and their shared corner and far ends settle its orientation. The
 * remaining corner is pushed about one module outward, by correctBottomRight when the side counts
 * are near square or by correctBottomRightRectangular otherwise, and the raw corner is kept when
 * neither candidate lies in the image. Fresh transition counts to that corner then set the grid
 * size that sampleGrid samples at module centres.
 */
package com.google.zxing.datamatrix.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 码图检测：定位四个角点并对图像进行采样.
 */
public final class DataMatrixDetector {

	/**
	 * Read by every transition walk, by isValid for its bounds and by sampleGrid.
	 */
	private final BitMatrix image;// 位矩阵属性
	/**
	 * Built once per detector, but each detect() call asks it for corners again, so repeated calls
	 * redo the whole search.
	 */
	private final WhiteRectangleDetector rectangleDetector;// 矩形角点检测对象

	/**
	 * The constructor declares NotFoundException; the detector built here is its only call that
	 * can throw, so an image it rejects fails before detect() runs.
	 */
	public DataMatrixDetector(final BitMatrix image) throws NotFoundException {
		this.image = image;
		this.rectangleDetector = new WhiteRectangleDetector(image);
	}

	/**
	 * <p>
	 * 按两边的模块数修正角点坐标值
	 * </p>
	 *
	 * @param topLeft     左上
	 * @param bottomLeft  左下
	 * @param topRight    右上
	 * @param bottomRight 待修正的角点
	 * @param dimensionTop  右上点到角点的模块数
	 * @param dimensionRight 左下点到角点的模块数
	 */
	private ResultPoint correctBottomRightRectangular(final ResultPoint topLeft,
										   final ResultPoint bottomLeft, final ResultPoint topRight,
										   final ResultPoint bottomRight, final int dimensionTop,
										   final int dimensionRight) {

		// Two candidates one module beyond bottomRight: p1 extends the topRight-to-bottomRight
		// side by dist(topLeft, bottomLeft) / dimensionTop, and p2 extends the
		// bottomLeft-to-bottomRight side by dist(topLeft, topRight) / dimensionRight. For example,
		// 160 px over 16 modules gives a 10 px step.
		final float horizontalStepX = ((float) distance(topLeft, bottomLeft)
				/ dimensionTop);
		// vDistance is rounded to whole pixels and divides the x and y offsets below, turning the
		// topRight-to-bottomRight side into a unit direction that the step then scales.
		int vDistance = distance(topRight, bottomRight);
		// With topRight at (100, 20), bottomRight at (100, 120) and a 10 px step, the direction is
		// (0, 1), so p1 lands at (100, 130).
		final float verticalStepX = ((bottomRight.getX() - topRight.getX()) / vDistance)
				* horizontalStepX;
		final float verticalStepY = ((bottomRight.getY() - topRight.getY()) / vDistance)
				* horizontalStepX;
		final ResultPoint p1 = new ResultPoint(
				bottomRight.getX() + verticalStepX, bottomRight.getY()
						+ verticalStepY);

		final float verticalStepY2 = ((float) distance(topLeft, topRight) / dimensionRight);
		int hDistance = distance(bottomLeft, bottomRight);
		final float horizontalStepX2 = ((bottomRight.getX() - bottomLeft.getX()) / hDistance)
				* verticalStepY2;
		final float horizontalStepY2 = ((bottomRight.getY() - bottomLeft.getY()) / hDistance)
				* verticalStepY2;
		final ResultPoint p2 = new ResultPoint(bottomRight.getX()
				+ horizontalStepX2, bottomRight.getY() + horizontalStepY2);

		// Null only when both candidates fall outside the image; callers then keep the uncorrected
		// corner.
		if (!isValid(p1)) {
			return isValid(p2) ? p2 : null;
		} else if (!isValid(p2)) {
			// A single candidate inside the image wins outright, so the transition counts below
			// are only computed when both lie inside.
			return p1;
		}
		// 顶行/左右边位置比较
		final int v1 = Math.abs(dimensionTop
				- transitionsBetween(topRight, p1).getTransitions())
				+ Math.abs(dimensionRight
				- transitionsBetween(bottomLeft, p1).getTransitions());
		// 顶行/左右边位置比较
		final int v2 = Math.abs(dimensionTop
				- transitionsBetween(topRight, p2).getTransitions())
				+ Math.abs(dimensionRight
				- transitionsBetween(bottomLeft, p2).getTransitions());
		// Keeps the candidate whose two side counts are nearest the expected module counts; a tie
		// favours p1.
		return v1 <= v2 ? p1 : p2;
	}

	/**
	 * <p>
	 * 确定点是否在图像 范围内
	 * </p>
	 *
	 * @param point
	 * @return boolean
	 */
	private boolean isValid(final ResultPoint point) {
		// Candidates are checked here before transitionsBetween() walks to them, since that walk
		// reads every pixel on the line.
		return point.getX() >= 0 && point.getX() < image.getWidth()
				&& point.getY() > 0 && point.getY() < image.getHeight();
	}

	/**
	 * 计算两点之间的横纵走向像素跳变情况,一个方向的线上
	 *
	 * @param from 开始
	 * @param to   结束
	 */
	private ResultPointsAndTransitions transitionsBetween(final ResultPoint from,
			final ResultPoint to) {
		// Coordinates are truncated toward zero, so a corner at x 12.9 starts the walk at column
		// 12.
		int fromX = (int) from.getX();
		int fromY = (int) from.getY();
		int toX = (int) to.getX();
		int toY = (int) to.getY();
		// Swapping axes on lines steeper than 45 degrees makes the loop advance one pixel per
		// iteration along the longer axis, so no pixel is skipped.
		final boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
		if (steep) {
			// 斜率较大时交换横纵坐标
			int temp = fromX;
			fromX = fromY;
			fromY = temp;
			temp = toX;
			toX = toY;
			toY = temp;
		}

		// After any swap dx is the longer axis, so dx is at least dy and the loop runs dx steps.
		final int dx = Math.abs(toX - fromX);
		final int dy = Math.abs(toY - fromY);
		// Starting the error at -dx/2 and adding dy per column moves y once the slope passes half
		// a pixel. With dx=10 and dy=3 the error goes -5, -2, 1, so y first advances on the second
		// column.
		int error = -dx / 2;
		// The two step signs carry the direction, so the same loop walks right to left or bottom
		// to top.
		final int ystep = fromY < toY ? 1 : -1;
		final int xstep = fromX < toX ? 1 : -1;
		int transitions = 0;

		//################以下计算是按X轴方向从初始点计算到目标点################
		boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX: fromY);
		// The loop ends before toX, so the end pixel itself is never read.
		for (int x = fromX, y = fromY; x != toX; x += xstep) {
			// The first iteration reads the start pixel again, which matches inBlack, so the start
			// pixel never counts as a transition.
			final boolean isBlack = image
					.get(steep ? y : x, steep ? x : y);
			// Colour changes are counted, not modules: five alternating modules along a side give
			// four changes.
			if (isBlack != inBlack) {
				transitions++;
				inBlack = isBlack;
			}
			error += dy;
			if (error > 0) {
				// The walk stops once y has reached toY, so rounding cannot carry it past the end
				// row.
				if (y == toY) {
					break;
				}
				y += ystep;
				// Subtracting dx recentres the error on the new row, so the slope count starts
				// again from there.
				error -= dx;
			}
		}
		// The caller's own point objects are returned rather than the truncated integers, so
		// detect() can match endpoints as keys in its count map.
		return new ResultPointsAndTransitions(from, to, transitions);
	}

	/**
	 * <p>
	 * 按同一模块数修正角点，取到两边跳变数更接近的候选点
	 * </p>
	 * 
	 * @param top
	 *            左上点
	 * @param bottom
	 *            左下点
	 * @param right
	 *            右上点
	 * @param bottomRight
	 *            要精度化的点
	 * @param maxDimension
	 *            模块数
	 */
	private ResultPoint correctBottomRight(ResultPoint top, ResultPoint bottom,
			ResultPoint right, ResultPoint bottomRight, int maxDimension) {

		// 垂直方向值
		final float horizontalStepX = (distance(top, bottom) / (float) maxDimension);
		// Same construction as the two-count version, but both steps divide by maxDimension.
		int vDistance = distance(right, bottomRight);
		final float verticalStepX = ((bottomRight.getX() - right.getX()) / vDistance)
				* horizontalStepX;
		final float verticalStepY = ((bottomRight.getY() - right.getY()) / vDistance)
				* horizontalStepX;
		final ResultPoint p1 = new ResultPoint(
				bottomRight.getX() + verticalStepX, bottomRight.getY() + verticalStepY);

		// 水平方向取值
		final float verticalStepY2 = (distance(top, right) / (float) maxDimension);
		int hDistance = distance(bottom, bottomRight);
		final float horizontalStepX2 = ((bottomRight.getX() - bottom.getX()) / hDistance)
				* verticalStepY2;
		final float horizontalStepY2 = ((bottomRight.getY() - bottom.getY()) / hDistance)
				* verticalStepY2;
		final ResultPoint p2 = new ResultPoint(
				bottomRight.getX() + horizontalStepX2, bottomRight.getY()+ horizontalStepY2);

		// One candidate inside the image is returned directly, and null lets detect() fall back to
		// the uncorrected corner.
		if (!isValid(p1)) {
			return isValid(p2) ? p2 : null;
		} else if (!isValid(p2)) {
			return p1;
		}
		// 顶行/左右边位置比较
		final int v1 = Math.abs(transitionsBetween(right, p1).getTransitions()
				- transitionsBetween(bottom, p1).getTransitions());
		// 顶行/左右边位置比较
		final int v2 = Math.abs(transitionsBetween(right, p2).getTransitions()
				- transitionsBetween(bottom, p2).getTransitions());
		// The candidate whose two side counts agree best wins, which suits a square grid; a tie
		// favours p1.
		return v1 <= v2 ? p1 : p2;
	}

	// 检测最终取样域位矩阵
	public DetectorResult detect() throws NotFoundException {
		// Any NotFoundException from the rectangle detector passes straight out of detect(). The
		// four names below only reflect array positions; the symbol's real orientation is worked
		// out from the transition counts.
		ResultPoint[] patterns = rectangleDetector.detect();
		ResultPoint topLeft = patterns[0];
		ResultPoint topRight = patterns[1];
		ResultPoint bottomLeft = patterns[2];
		ResultPoint bottomRight = patterns[3];

		// 比较连接点次行边的跳变情况
		final List<ResultPointsAndTransitions> pathPoints = new ArrayList<ResultPointsAndTransitions>(4);
		// All four sides are walked, but only the first two after sorting are used.
		pathPoints.add(transitionsBetween(topLeft, topRight));
		pathPoints.add(transitionsBetween(topLeft, bottomLeft));
		pathPoints.add(transitionsBetween(topRight, bottomRight));
		pathPoints.add(transitionsBetween(bottomLeft, bottomRight));
		// A Data Matrix symbol has two solid edges forming an L and two alternating edges, so
		// after sorting the solid edges come first. Collections.sort is stable, so sides with
		// equal counts keep the order they were added.
		Collections.sort(pathPoints, new ResultPointsAndTransitionsComparator());

		final ResultPointsAndTransitions shortest = pathPoints.get(0);
		final ResultPointsAndTransitions secondShortest = pathPoints.get(1);

		// HashMap iteration order is unspecified, so the loop below sorts points by their count
		// and not by their position.
		final Map<ResultPoint, Integer> pointCount = new HashMap<ResultPoint, Integer>();
		// A corner shared by both chosen sides ends with count 2; the other endpoints end with 1.
		increment(pointCount, shortest.getFrom());
		increment(pointCount, shortest.getTo());
		increment(pointCount, secondShortest.getFrom());
		increment(pointCount, secondShortest.getTo());

		// 两条最短边共有的点
		ResultPoint sharedCorner = null;
		// 只在一条边上出现的两个点
		ResultPoint firstEnd = null;
		ResultPoint secondEnd = null;

		//遍历点步骤，将运行此多条行路径的码点按出现多少次归入相应集合
		for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
			ResultPoint point = entry.getKey();
			// If the two chosen sides share no corner, no point counts 2 and sharedCorner stays null,
			// so the check below throws. When more than two points count once, secondEnd keeps the
			// last one seen.
			if (entry.getValue() == 2) {
				sharedCorner = point;
			} else if (firstEnd == null) {
				firstEnd = point;
			} else {
				secondEnd = point;
			}
		}

		// Two adjacent sides give three keys, one of them counted twice, so all three variables
		// get set; any other outcome reaches the throw.
		if (firstEnd == null || sharedCorner == null || secondEnd == null) {
			throw NotFoundException.getNotFoundInstance();
		}

		// 重新排序这三个点
		ResultPoint[] points = { firstEnd, sharedCorner, secondEnd };
		// orderBestPatterns puts the corner at the right angle in the middle slot and orders the
		// outer two by the sign of their cross product, so the names below follow the symbol and
		// not the image axes.
		ResultPoint.orderBestPatterns(points);

		ResultPoint bottomLeft0 = points[0]; // 左下角
		ResultPoint topLeft0 = points[1]; // 左上角
		ResultPoint topRight0 = points[2]; // 右上点right

		// 右下角码点
		ResultPoint bottomRight0;

		// 取不在两条最短边上的矩形角点
		if (!pointCount.containsKey(topLeft)) {
			bottomRight0 = topLeft;
		} else if (!pointCount.containsKey(topRight)) {
			bottomRight0 = topRight;
		} else if (!pointCount.containsKey(bottomLeft)) {
			bottomRight0 = bottomLeft;
		} else {
			// Reached when topLeft, topRight and bottomLeft are all endpoints of the chosen sides,
			// which leaves bottomRight as the free corner.
			bottomRight0 = bottomRight;
		}

		// Both walks run along the alternating edges, so their counts follow the number of modules
		// along each edge.
		int rightTransitions = transitionsBetween(topRight0, bottomRight0).getTransitions(); // 右上点到角点的跳变数
		int bottomTransitions = transitionsBetween(bottomLeft0, bottomRight0).getTransitions(); // 左下点到角点的跳变数
		// 根据路径的越变数,+2形成这个矩阵
		if ((rightTransitions & 0x01) == 1) {rightTransitions += 1; }
		// An odd count is rounded up to even and then 2 is added: 15 transitions become 16, giving
		// width 18.
		int width = rightTransitions + 2;
		if ((bottomTransitions & 0x01) == 1) { bottomTransitions += 1; }
		// The test below treats sides within a 7:4 ratio as square. Width 16 with height 24 passes
		// (64<168, 96<112); height 30 fails (120≥112).
		int height = bottomTransitions + 2;

		// 长宽接近时按正方形处理
		if (width * 4 < height * 7 && height * 4 < width * 7) {
			// 顶点随边角线性加长
			ResultPoint corner = correctBottomRight(topLeft0, bottomLeft0, topRight0, bottomRight0, Math.min(width, height));
			// Null means both candidates were off the image, so the detected corner is used
			// unchanged.
			if (corner == null) {
				corner = bottomRight0;
			}
			// 根据边角集体编码计算图像尺寸
			int maxDimension = Math.max(transitionsBetween(topRight0, corner).getTransitions(),
					transitionsBetween(bottomLeft0, corner).getTransitions()) + 1;
			// Grid size is the larger count plus one, made even: 16 gives 17, then 18.
			if ((maxDimension & 0x01) == 1) {maxDimension += 1;}

			// 对图像进行采样，以创建二进制
			final BitMatrix bits = sampleGrid(image, topRight0, topLeft0, bottomLeft0, corner, maxDimension, maxDimension);
			// The returned points are in the same order as the source corners passed to
			// sampleGrid, with the corrected or fallback corner last.
			return new DetectorResult(bits, new ResultPoint[] { topRight0, topLeft0, bottomLeft0, corner });
		} else {
			// 精确化边角
			ResultPoint corner = correctBottomRightRectangular(topLeft0, bottomLeft0, topRight0, bottomRight0, width, height);
			if (corner == null) {
				corner = bottomRight0;
			}
			// 根据边角集体编码计算图像尺寸
			final int rightSide = transitionsBetween(topRight0, corner).getTransitions();
			final int bottomSide = transitionsBetween(bottomLeft0, corner).getTransitions();
			// Each side is rounded up to even on its own, so the grid may be non-square: 15 and 22
			// give 16 by 22.
			final int sidea = (rightSide & 0x01) == 1 ? rightSide + 1 : rightSide;
			final int sideb = (bottomSide & 0x01) == 1 ? bottomSide + 1 : bottomSide;

			// 对图像进行采样，以创建二进制
			final BitMatrix bits = sampleGrid(image, topRight0, topLeft0, bottomLeft0, corner, sidea, sideb);
			return new DetectorResult(bits, new ResultPoint[] { topRight0, topLeft0, bottomLeft0, corner });
		}
	}

	// 计算并获取转换的图像
	private static BitMatrix sampleGrid(BitMatrix image, ResultPoint pointA, ResultPoint pointB, ResultPoint pointC, ResultPoint pointD, int sideA, int sideB) 
			throws NotFoundException {
		// 获取网格采样器
		GridSampler transform = GridSampler.getInstance();
		// Destination points are module centres (0.5 offsets), paired in order with pointA,
		// pointD, pointC, pointB. With the caller's arguments, topRight0 lands on the first cell
		// and the corrected corner ends the first row.
		return transform.sampleGrid(image, sideA, sideB, 0.5f,
				0.5f, sideA-0.5f, 0.5f, sideA-0.5f, sideB-0.5f, 0.5f, sideB-0.5f,
				pointA.getX(), pointA.getY(), pointD.getX(), pointD.getY(),
				pointC.getX(), pointC.getY(), pointB.getX(), pointB.getY());
	}

	/**
	 * 返回距离
	 * @param pointA
	 * @param pointB
	 * @return int
	 */
	private static int distance(final ResultPoint pointA,
			final ResultPoint pointB) {
		// Distances are rounded to whole pixels, so the step sizes above divide a rounded length.
		return MathUtils.round(ResultPoint.distance(pointA, pointB));
	}

	/**
	 * 记录并统计找到的聚点的次数
	 * 
	 * @param table
	 *            存储
	 * @param point
	 *            新点
	 */
	private static void increment(Map<ResultPoint, Integer> table,
			ResultPoint point) {
		Integer count = table.get(point);
		// A point seen for the first time starts at 1; each repeat adds one.
		table.put(point, count == null ? 1 : 1 + count);
	}
}
