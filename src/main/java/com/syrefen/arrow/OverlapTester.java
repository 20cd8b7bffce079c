package com.syrefen.arrow;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {

	/**
	 * True when (x, y) lies inside r, edges included.
	 */
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && x <= r.x + r.width && r.y <= y && y <= r.y + r.height;
	}
}
