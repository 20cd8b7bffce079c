/*
 * Checks the rules one at a time by setting level fields directly and feeding contacts by hand
 * instead of playing whole shots. arrowAt puts a moving arrow into a level, contact stores two
 * bodies in the fields MyContactListener fills and runs one frame, and groundOf finds the ground
 * body. Waits are faked by moving stored timestamps back rather than running frames.
 */
package com.syrefen.arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends GameHarness {

	@Before
	public void start() {
		startGame();
	}

	/** An arrow of the level at a point, moving at the given speed, as touchUp adds one. */
	Arrow arrowAt(ShootingBird level, float x, float y, float speedX) {
		// Direction 0 points the arrow along +x; only horizontal speed is set, so a negative
		// speedX flies left.
		Arrow arrow = new Arrow(level.world, level.box2dObject.arrowLoader, 0.03f, x, y, 0);
		arrow.mArrow.setLinearVelocity(speedX, 0);
		level.arrowList.add(arrow);
		return arrow;
	}

	/** Hands a contact between two bodies to the level as the contact listener does, then a frame. */
	void contact(Body a, Body b) {
		ShootingBird.destroyObject1 = a;
		ShootingBird.destroyObject2 = b;
		frame();
	}

	@Test
	public void eachGameLevelReadsItsLayoutFile() {
		// Indexed by level, entry 0 unused: levels 4 to 9 read files 5 to 10, level 10 reads
		// level4.xml, levels 12 and 13 reuse level11.xml and level 16 reuses level15.xml.
		int[] file = { 0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 4, 11, 11, 11, 14, 15, 15, 17, 18, 19, 20 };
		for (int level = 1; level <= 20; level++) {
			XMLReader reader = new XMLReader(level);
			XmlReader.Element layout = new XmlReader().parse(Gdx.files.internal("assets/legacy/level" + file[level] + ".xml"))
					.getChildByName("level");
			XmlReader.Element target = layout.getChildByName("target").getChildByName("target");
			XmlReader.Element piller = layout.getChildByName("piller").getChildByName("piller");
			// Delta 0: positions must match the file exactly.
			assertEquals("level " + level, target.getFloat("x"), reader.targetPos.pos.x, 0);
			assertEquals("level " + level, target.getFloat("y"), reader.targetPos.pos.y, 0);
			assertEquals("level " + level, piller.getFloat("x"), reader.pillerPos.pos.x, 0);
			// The button stands at 90 degrees on levels 3 to 6, 11 to 14 and 18, and lies at 0 on
			// the rest.
			boolean upright = level >= 3 && level <= 6 || level >= 11 && level <= 14 || level == 18;
			assertEquals("level " + level, upright ? 90 : 0, reader.buttonAngle);
		}
	}

	@Test
	public void levelScoreDropsPerArrowAndOnlyABetterTotalIsStored() {
		ShootingBird level = startLevel(1);
		// One arrow scores 500 and three score 300; both add to the total, 500 + 300 = 800, which
		// is stored as the new best.
		level.maxArrow = 1;
		level.scoreUpdate();
		assertEquals(500, level.levelScore);
		level.maxArrow = 3;
		level.scoreUpdate();
		assertEquals(300, level.levelScore);
		assertEquals(800, Archery.gameScore);
		assertEquals(800, Archery.getScore());
		// After a reset the total is only 300, below 800, so the stored best stays.
		Archery.gameScore = 0;
		level.scoreUpdate();
		assertEquals(800, Archery.getScore());
	}

	@Test
	public void sliderSetsDrawLengthAndShotSpeed() {
		ShootingBird level = startLevel(1);
		// A release after a press off the slider fires nothing.
		press(12, 2);
		release();
		assertTrue(level.arrowList.isEmpty());
		// A press at x 3 gives the full draw of 2.8; speed is (2.8 − 1.1) / 1.85 × 50 + 10, about
		// 55.9.
		press(3, 1);
		assertEquals(2.8f, level.update.arrowLength, 0.01f);
		release();
		assertEquals((2.8f - 1.1f) / 1.85f * 50 + 10, level.velocity, 0.05f);
		assertEquals(level.velocity, level.arrowList.get(0).mArrow.getLinearVelocity().len(), 1f);
		// With every arrow spent, a press and release add no arrow.
		level.maxArrow = ShootingBird.MAX_ARROW;
		press(3, 1);
		release();
		assertEquals(1, level.arrowList.size());
	}

	@Test
	public void openDoorEndsLevelAndLevelTwentyWrapsToOne() {
		ShootingBird level = startLevel(20);
		frames(5);
		assertEquals(ShootingBird.GAME_RUNNING, level.state);
		// A door above 7 ends the level; after level 20 the next is 1, replay keeps 20 and next
		// wraps to 1.
		level.box2dObject.doorPosY = 7.01f;
		frame();
		assertEquals(ShootingBird.GAME_LEVEL_END, level.state);
		assertEquals(1, level.level);
		tap(13, 6);
		assertEquals(20, play().level);
		play().box2dObject.doorPosY = 7.01f;
		frame();
		tap(19, 6);
		assertEquals(1, play().level);
	}

	@Test
	public void groundedBallOrBoxLosesThreeSecondsLaterButArrowsInFlightDoNot() {
		ShootingBird level = startLevel(20);
		// The ball moved down to (8, 4) sets gameOver, but state turns to GAME_OVER only after
		// more than 3000 ms since gameOverTime: 2900 ms keeps it running, 3100 ms ends it.
		level.box2dObject.circle.setTransform(8, 4, 0);
		assertTrue(runUntil(() -> level.gameOver, 60));
		frame();
		assertEquals(ShootingBird.GAME_RUNNING, level.state);
		level.gameOverTime = System.currentTimeMillis() - 2900;
		frame();
		assertEquals(ShootingBird.GAME_RUNNING, level.state);
		level.gameOverTime = System.currentTimeMillis() - 3100;
		frame();
		assertEquals(ShootingBird.GAME_OVER, level.state);

		ShootingBird hanging = startLevel(12);
		// On level 12 the hanging box touching the ground also sets gameOver.
		contact(hanging.box2dObject.hangingBox, groundOf(hanging));
		assertTrue(hanging.gameOver);

		ShootingBird spent = startLevel(1);
		// An arrow still in the air keeps the level running though every arrow is spent.
		arrowAt(spent, 5, 10, 0);
		spent.maxArrow = ShootingBird.MAX_ARROW;
		frames(3);
		assertEquals(ShootingBird.GAME_RUNNING, spent.state);
	}

	static Body groundOf(ShootingBird level) {
		// Finds the ground by its "plateform" user data; null when no body has it.
		Array<Body> bodies = new Array<Body>();
		level.world.getBodies(bodies);
		for (Body body : bodies)
			if ("plateform".equals(body.getUserData()))
				return body;
		return null;
	}

	@Test
	public void fastHitShattersGlassAtOnce() {
		ShootingBird level = startLevel(20);
		Glass glass = level.box2dObject.glassList.get(0);
		int bodies = level.world.getBodyCount();
		// A slow hit at 1 unit/s only cracks; a fast one at 8 units/s shatters at once, records y
		// as 9.3 − 0.6 = 8.7 and adds exactly one body.
		Arrow slow = arrowAt(level, 5, 16, -1);
		contact(glass.rect, slow.mArrow);
		assertEquals(1, glass.crackStatus);
		Glass other = level.box2dObject.glassList.get(1);
		Arrow fast = arrowAt(level, 5, 17, -8);
		contact(other.rect, fast.mArrow);
		assertEquals(2, other.crackStatus);
		assertEquals(9.3f - 0.6f, other.y, 0.01f);
		assertEquals(bodies + 1, level.world.getBodyCount());
	}

	@Test
	public void arrowCutsTheLinkItHitsAndOnLevelEighteenOnlyTheBoxCounts() {
		ShootingBird level = startLevel(18);
		Rect link = level.chainList.get(0);
		int joints = level.world.getJointCount();
		Arrow arrow = arrowAt(level, 5, 16, 1);
		// An arrow on the level 18 target is no hit. An arrow on a link nulls its joint and
		// removes one joint from the world; a second contact, bodies swapped, removes nothing
		// more. Only the small box on the target counts.
		contact(arrow.mArrow, level.box2dObject.target);
		assertFalse(level.isTargetshoot);
		contact(arrowAt(level, 5, 17, 1).mArrow, link.rect);
		assertNull(link.joint);
		assertEquals(joints - 1, level.world.getJointCount());
		contact(link.rect, arrowAt(level, 5, 18, 1).mArrow);
		assertEquals(joints - 1, level.world.getJointCount());
		contact(level.box2dObject.target, level.box2dObject.smallBox);
		assertTrue(level.isTargetshoot);
	}

	@Test
	public void spentArrowsAreRemovedAfterTheirTime() {
		ShootingBird level = startLevel(1);
		Arrow dead = arrowAt(level, 5, 16, 0), landed = arrowAt(level, 6, 16, 0);
		// At 4.1 s the "remove" arrow is gone while the "dead" one stays until past 7 s; on level
		// 17 a "remove" arrow is still there at 4.1 s.
		dead.life = "dead";
		landed.life = "remove";
		dead.elapsedTime = landed.elapsedTime = System.currentTimeMillis() - 4100;
		frame();
		assertEquals(1, level.arrowList.size());
		dead.elapsedTime = System.currentTimeMillis() - 7100;
		frame();
		assertTrue(level.arrowList.isEmpty());
		ShootingBird seventeen = startLevel(17);
		Arrow slower = arrowAt(seventeen, 5, 16, 0);
		slower.life = "remove";
		slower.elapsedTime = System.currentTimeMillis() - 4100;
		frame();
		assertEquals(1, seventeen.arrowList.size());
	}

	@Test
	public void menuReleaseActsOnlyOnTheOpenPage() {
		// Releases act only on the open page: (22, 6) toggles nothing on the main or story page,
		// and (15, 8) starts nothing from settings. On the main page a press on Play starts the
		// level even when released elsewhere; on the story page it does not.
		MenuScreen menu = (MenuScreen) game.screen;
		tap(22, 6);
		assertEquals(0, menu.screen);
		assertTrue(Archery.music);
		tap(15, 5.5);
		tap(15, 8);
		assertEquals(1, menu.screen);
		assertTrue(game.screen == menu);
		tap(10, 1);
		tap(3, 16);
		tap(22, 6);
		assertEquals(2, menu.screen);
		assertTrue(Archery.music);
		press(15, 8);
		move(25, 15);
		release();
		assertTrue(game.screen == menu);
		tap(10, 1);
		press(15, 8);
		move(25, 15);
		release();
		assertTrue(game.screen instanceof ShootingBird);
	}
}
