/*
 * Plays the game end to end as a player would: each test starts from the fresh menu that
 * GameHarness gives, taps, presses and drags at world points, runs frames, then checks screens,
 * level state, stored scores, sounds and launcher calls. Points are in the 32 by 20 world at 20
 * screen pixels a unit, so a tap at (15, 8) lands at screen (300, 240). Each frame reports a delta
 * of 1/60 s, so a runUntil limit of 200 frames is about 3.3 s.
 */
package com.syrefen.arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

/** One test for each job in JOBS.md, driven by touches and frames as a player drives the game. */
public class JobsTest extends GameHarness {

	@Before
	public void start() {
		startGame();
	}

	MenuScreen menu() {
		return (MenuScreen) game.screen;
	}

	/** Lets the target count as hit and runs the frames the cage door needs to open. */
	void finishLevel(ShootingBird level) {
		// Skips the shot: marking the target hit is enough for the cage door to open and the level
		// to reach GAME_LEVEL_END within 200 frames.
		level.isTargetshoot = true;
		assertTrue(runUntil(() -> level.state == ShootingBird.GAME_LEVEL_END, 200));
	}

	@Test
	public void startShowsMenuWithStoredBestAndMusic() {
		// The mocked font records draw calls; the best score is drawn as four digits at (545, 95),
		// so 0 shows as "0000".
		FontAsset.font = mock(BitmapFont.class);
		frame();
		verify(FontAsset.font).draw(any(SpriteBatch.class), eq("0000"), eq(545f), eq(95f));
		verify(music).play();
		// 1200 is stored because it beats 0; a freshly built MenuScreen is then expected to draw
		// it.
		Archery.setScore(1200);
		game.setScreen(new MenuScreen(game));
		frame();
		verify(FontAsset.font).draw(any(SpriteBatch.class), eq("1200"), eq(545f), eq(95f));
	}

	@Test
	public void menuMovesArrowAndStartsLevelOneOrSettings() {
		// A press on a menu item moves the pointer there: (15, 5.5) is item 1 and (15, 3) item 2.
		// touched is cleared so the next press starts a new touch.
		press(15, 5.5);
		assertEquals(1, menu().arrowPos);
		touched = false;
		press(15, 3);
		assertEquals(2, menu().arrowPos);
		touched = false;
		tap(15, 5.5);
		assertEquals(1, menu().screen);
		// (10, 1) is the back button of page 1, and (15, 8) on the main page starts level one.
		tap(10, 1);
		tap(15, 8);
		assertEquals(1, play().level);
	}

	@Test
	public void settingsToggleMusicAndEffectsAndAreStored() {
		tap(15, 5.5);
		// (22, 6) toggles music and stops it at once; (22, 3) toggles effects, and playArrow stays
		// silent while they are off.
		tap(22, 6);
		assertFalse(Archery.music);
		verify(music).stop();
		tap(22, 3);
		assertFalse(Archery.effectSound);
		menu().soundAssets.playArrow();
		verify(arrowSound, never()).play();
		tap(22, 3);
		menu().soundAssets.playArrow();
		verify(arrowSound).play();
		tap(10, 1);
		assertEquals(0, menu().screen);
		// A new game reads the choices back from Preferences: music stays off, and effects,
		// toggled twice, are on again.
		Archery.music = Archery.effectSound = true;
		game = new Archery(launcher);
		game.create();
		assertFalse(Archery.music);
		assertTrue(Archery.effectSound);
	}

	@Test
	public void storyShowsPageOneThenTwoAndBack() {
		// (3, 16) opens the story as page 2 and (21, 1) turns to its second page; reopening starts
		// on the first again.
		tap(3, 16);
		assertEquals(2, menu().screen);
		assertFalse(menu().nextStory);
		tap(21, 1);
		assertTrue(menu().nextStory);
		tap(10, 1);
		assertEquals(0, menu().screen);
		tap(3, 16);
		assertFalse(menu().nextStory);
	}

	@Test
	public void storeAndAdsReachTheLauncher() {
		// InOrder fixes the ad sequence: banner on the menu, an interstitial on pressing item 1,
		// banner hidden in play, an interstitial at level end, banner back plus an interstitial on
		// going home at (16, 6), and an interstitial on replay after a loss.
		InOrder order = inOrder(launcher);
		order.verify(launcher).showAds(true);
		tap(3, 3);
		verify(launcher).rate();
		tap(28, 15);
		verify(launcher).moreapps();
		press(15, 5.5);
		order.verify(launcher).showOrLoadInterstital();
		touched = false;
		tap(10, 1);
		tap(15, 8);
		order.verify(launcher).showAds(false);
		MenuScreen.isMenu = false;
		finishLevel(play());
		order.verify(launcher).showOrLoadInterstital();
		tap(16, 6);
		order.verify(launcher).showAds(true);
		order.verify(launcher).showOrLoadInterstital();
		ShootingBird level = startLevel(1);
		// Setting maxArrow to MAX_ARROW marks every arrow spent, which leads to the loss screen
		// where (13, 6) replays.
		level.maxArrow = ShootingBird.MAX_ARROW;
		frame();
		tap(13, 6);
		order.verify(launcher).showOrLoadInterstital();
	}

	@Test
	public void helpPagesComeBeforePlay() {
		// Starting from the menu, unlike startLevel, shows two help pages; (21, 3) turns each, and
		// play begins only after the second.
		tap(15, 8);
		ShootingBird level = play();
		frame();
		assertEquals(1, level.helpScreen);
		tap(21, 3);
		assertEquals(2, level.helpScreen);
		assertEquals(ShootingBird.GAME_READY, level.state);
		tap(21, 3);
		assertEquals(ShootingBird.GAME_RUNNING, level.state);
	}

	@Test
	public void aimDrawAndShoot() {
		ShootingBird level = startLevel(1);
		// Aiming at (25, 15) swings tanX past 20; pressing the slider's right end at (9, 1) and
		// dragging to 3 lengthens the draw.
		tap(25, 15);
		assertTrue(level.update.tanX > 20);
		press(9, 1);
		float shortDraw = level.update.arrowLength;
		move(3, 1);
		frame();
		assertTrue(level.update.arrowLength > shortDraw);
		release();
		assertEquals(1, level.arrowList.size());
		assertEquals(1, level.maxArrow);
		verify(arrowSound).play();
		Arrow arrow = level.arrowList.get(0);
		float startAngle = arrow.mArrow.getAngle();
		// After 48 frames (0.8 s) the arrow is past x 15 and its nose has turned down to within
		// 0.05 rad of its velocity angle, as the tail drag in Arrow.updateArrow turns it.
		frames(48);
		assertTrue(arrow.arrowPosX > 15);
		Vector2 path = arrow.mArrow.getLinearVelocity();
		assertTrue(arrow.mArrow.getAngle() < startAngle - 0.05);
		assertEquals(Math.atan2(path.y, path.x), arrow.mArrow.getAngle(), 0.05);
		assertTrue(runUntil(() -> level.arrowList.isEmpty(), 400));
	}

	@Test
	public void hittingTheButtonWinsTheLevel() {
		ShootingBird level = startLevel(1);
		// A full draw aimed at (25, 9) hits the button; once the door rises above 7 and the bird
		// moves left, one arrow scores 500 for the level, the total and the stored best.
		shoot(25, 9, 3);
		assertTrue(runUntil(() -> level.isTargetshoot, 60));
		verify(targetSound).play();
		float birdX = level.box2dObject.birdPosX;
		assertTrue(runUntil(() -> level.state == ShootingBird.GAME_LEVEL_END, 200));
		frames(10);
		assertTrue(level.box2dObject.doorPosY > 7);
		assertTrue(level.box2dObject.birdPosX < birdX);
		assertEquals(500, level.levelScore);
		assertEquals(500, Archery.gameScore);
		assertEquals(500, Archery.getScore());
	}

	@Test
	public void spendingAllArrowsLosesTheLevel() {
		// Three full draws aimed high at (25, 19) miss; once the last arrow is gone the level ends
		// in GAME_OVER, and on level 18 one such shot is expected to reach it too.
		startLevel(17);
		ShootingBird level = startLevel(1);
		for (int i = 0; i < 3; i++) {
			shoot(25, 19, 3);
			assertTrue(runUntil(() -> level.arrowList.isEmpty(), 400));
		}
		frame();
		assertEquals(ShootingBird.GAME_OVER, level.state);
		ShootingBird eighteen = startLevel(18);
		shoot(25, 19, 3);
		assertTrue(runUntil(() -> eighteen.state == ShootingBird.GAME_OVER, 400));
	}

	@Test
	public void endScreensLeadOnReplayAndHome() {
		ShootingBird level = startLevel(1);
		finishLevel(level);
		int score = Archery.gameScore;
		// Escape on the end screen leaves it showing, and (11, 6) does not change it; the level
		// number has already moved on to 2 and the total is kept.
		escape = true;
		frame();
		escape = false;
		tap(11, 6);
		assertEquals(ShootingBird.GAME_LEVEL_END, level.state);
		assertEquals(2, level.level);
		assertEquals(score, Archery.gameScore);
		// On end screens (13, 6) replays, (19, 6) goes to the next level and (16, 6) goes home.
		tap(13, 6);
		assertEquals(1, play().level);
		finishLevel(play());
		tap(19, 6);
		assertEquals(2, play().level);
		finishLevel(play());
		assertTrue(Archery.gameScore > 0);
		tap(16, 6);
		assertTrue(game.screen instanceof MenuScreen);
		level = startLevel(5);
		// Replay after a loss resets the total, 900 to 0; (19, 6) on the loss screen goes home.
		Archery.gameScore = 900;
		level.maxArrow = ShootingBird.MAX_ARROW;
		frame();
		tap(13, 6);
		assertEquals(5, play().level);
		assertEquals(0, Archery.gameScore);
		play().maxArrow = ShootingBird.MAX_ARROW;
		frame();
		tap(19, 6);
		assertTrue(game.screen instanceof MenuScreen);
	}

	@Test
	public void pauseResumeAndQuit() {
		ShootingBird level = startLevel(1);
		tap(3.5, 19);
		assertEquals(ShootingBird.GAME_PAUSED, level.state);
		tap(11, 6);
		assertEquals(ShootingBird.GAME_RUNNING, level.state);
		escape = true;
		frame();
		escape = false;
		assertEquals(ShootingBird.GAME_PAUSED, level.state);
		clearInvocations(music);
		tap(18, 6);
		assertTrue(game.screen instanceof MenuScreen);
		verify(music, atLeastOnce()).stop();
	}

	@Test
	public void soundAndReplayButtons() {
		ShootingBird level = startLevel(4);
		tap(1.3, 19);
		assertFalse(Archery.music);
		assertFalse(Archery.effectSound);
		verify(music).stop();
		tap(1.3, 19);
		assertTrue(Archery.music && Archery.effectSound);
		tap(5.9, 19);
		assertTrue(play() != level);
		assertEquals(4, play().level);
	}

	@Test
	public void levelsOneToTenBuildTheirScenes() {
		// Each of levels 1 to 10 must drift its first cloud right within 30 frames and build a
		// target; levels 7 and 9 hold 3 and 4 bodies in mbody.
		for (int n = 1; n <= 10; n++) {
			ShootingBird level = startLevel(n);
			float cloudX = level.cloudList.get(0).posX;
			frames(30);
			assertTrue(level.cloudList.get(0).posX > cloudX);
			assertNotNull(level.box2dObject.target);
			if (n == 7 || n == 9)
				assertEquals(n == 7 ? 3 : 4, level.box2dObject.mbody.length);
		}
		ShootingBird lift = startLevel(10);
		float y = lift.box2dObject.target.getPosition().y;
		frames(30);
		assertTrue(lift.box2dObject.target.getPosition().y > y + 1);
		assertTrue(lift.box2dObject.piller.getPosition().y > 6);
		ShootingBird three = startLevel(3);
		assertNotNull(three.box2dObject.circle);
		// By the time the level 3 hit registers, the ball has been pushed past x 21.
		shoot(25, 8.5, 3);
		assertTrue(runUntil(() -> three.isTargetshoot, 300));
		assertTrue(three.box2dObject.circle.getPosition().x > 21);
	}

	@Test
	public void cuttingTheChainDropsTheBoxOnTheButton() {
		// Levels 12 to 14 only need to build and run; level 14, started last, has the pulley.
		for (int n = 12; n <= 14; n++) {
			startLevel(n);
			frames(30);
		}
		assertNotNull(play().box2dObject.pully);
		ShootingBird level = startLevel(11);
		int links = level.chainList.size();
		// On level 11 the cut chain keeps all its links but at least one loses its joint, and the
		// box drops below 7.
		shoot(25, 17.5, 3);
		assertTrue(runUntil(() -> level.isTargetshoot, 300));
		assertEquals(links, level.chainList.size());
		assertTrue(level.chainList.stream().anyMatch(link -> link.joint == null));
		assertTrue(level.box2dObject.hangingBox.getPosition().y < 7);
		// Level 14 needs two shots, at (19, 10) and then (20, 16.5), with pauses for the scene to
		// move.
		ShootingBird pulley = startLevel(14);
		frames(150);
		shoot(19, 10, 3);
		frames(100);
		shoot(20, 16.5, 3);
		assertTrue(runUntil(() -> pulley.state == ShootingBird.GAME_LEVEL_END, 500));
	}

	@Test
	public void movingCapsulesAndMovingTarget() {
		ShootingBird capsules = startLevel(15);
		float y = capsules.box2dObject.metalBox.getPosition().y;
		frames(20);
		assertTrue(capsules.box2dObject.metalBox.getPosition().y > y + 1);
		ShootingBird level = startLevel(16);
		assertNotNull(level.box2dObject.disk1);
		// On level 16 a half draw, slider at 6, hits the moving target within 120 frames.
		shoot(25, 12, 6);
		assertTrue(runUntil(() -> level.isTargetshoot, 120));
	}

	@Test
	public void glassCracksThenShattersAndHangingTargetCanBeHit() {
		ShootingBird level = startLevel(17);
		Glass underLeftSupport = level.box2dObject.glassList.get(1);
		// The first hit cracks glass 1 and frees the hanging box; a second shatters it and it then
		// leaves glassList.
		shoot(18, 12, 3);
		frames(100);
		assertEquals(1, underLeftSupport.crackStatus);
		assertEquals(BodyType.DynamicBody, level.box2dObject.hangingBox.getType());
		shoot(18, 12, 3);
		assertTrue(runUntil(() -> underLeftSupport.crackStatus == 2, 100));
		assertTrue(runUntil(() -> !level.box2dObject.glassList.contains(underLeftSupport), 100));
		for (int n = 18; n <= 20; n++) {
			startLevel(n);
			frames(30);
		}
		ShootingBird hanging = startLevel(19);
		frames(150);
		shoot(24, 8.5, 3);
		assertTrue(runUntil(() -> hanging.state == ShootingBird.GAME_LEVEL_END, 300));
	}
}
