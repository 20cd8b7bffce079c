/*
 * Wraps one final Vector2 whose x and y can still change.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.math.Vector2;

public class Pos {
	public final Vector2 pos = new Vector2();

}
