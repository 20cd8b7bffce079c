package com.syrefen.arrow;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.World;

/**
 * A glass pane. crackStatus: 0 intact, 1 cracked, 2 shattering; x and y hold where it shattered.
 */
public class Glass {
	Body rect;
	int crackStatus = 0;
	float x, y;
	float stateTime = 0;

	public Glass(World world, BodyType type, float width, float height, float density) {
		rect = new Rect().createBox1(world, type, width, height, density);
	}
}
