package com.infinity.studio.archer.bow.arrow;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads named body outlines from a JSON file: each name holds "polygons", convex lists of x, y
 * pairs, and "circles", lists of x, y, radius. Outlines are in units of the body's width with the
 * origin at its lower left.
 */
public class BodyEditorLoader {
	private final JsonValue outlines;

	public BodyEditorLoader(FileHandle file) {
		outlines = new JsonReader().parse(file);
	}

	/**
	 * Attaches the outline called name to body, each polygon and circle as one fixture of fd,
	 * scaled by scale.
	 */
	public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
		JsonValue outline = outlines.get(name);
		if (outline == null)
			throw new IllegalArgumentException("No outline named " + name);
		PolygonShape polygon = new PolygonShape();
		CircleShape circle = new CircleShape();
		for (JsonValue points = outline.getChild("polygons"); points != null; points = points.next) {
			float[] vertices = points.asFloatArray();
			for (int i = 0; i < vertices.length; i++)
				vertices[i] *= scale;
			polygon.set(vertices);
			fd.shape = polygon;
			body.createFixture(fd);
		}
		for (JsonValue c = outline.getChild("circles"); c != null; c = c.next) {
			circle.setPosition(new Vector2(c.getFloat(0) * scale, c.getFloat(1) * scale));
			circle.setRadius(c.getFloat(2) * scale);
			fd.shape = circle;
			body.createFixture(fd);
		}
		polygon.dispose();
		circle.dispose();
	}
}
