/*
 * Runs one archery level as a libGDX screen. The constructor builds a Box2D world plus the level
 * reader, input helper, body set and renderer for the given level number. Each render call draws
 * the background, scene, HUD and the overlay for the current state, steps the physics by a fixed
 * 1/60 s, then calls update, which dispatches on the state. Contacts arrive through the static
 * pair destroyObject1/destroyObject2, which removeBody resolves into arrow, target, chain and
 * glass effects and then clears. Arrows are launched in touchUp, and the count fired against
 * MAX_ARROW drives the HUD, the score and the failure check.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements InputProcessor only to launch arrows from touchUp; every other callback returns
 * false, and on-screen buttons are polled with Gdx.input.justTouched inside the state update
 * methods instead.
 */
public class ShootingBird extends Screen implements InputProcessor {

	World world;
	OrthographicCamera camera;

	Vector3 touchPoint = new Vector3();
	SpriteBatch batch;
	/**
	 * The two bodies of the latest contact pair; removeBody acts only when both are non-null and
	 * sets both back to null afterwards. Being static, they are shared by every instance of this
	 * screen.
	 */
	static Body destroyObject1, destroyObject2;
	/**
	 * Static, so each constructor overwrites it: 5 for level 17, 1 for level 18 and 3 for any
	 * other level.
	 */
	static int MAX_ARROW = 3;
	/**
	 * World camera spanning Width by Height units, used to draw the scene and to unproject
	 * touches; the camera passed in is used only for text in drawFont.
	 */
	OrthographicCamera cam;
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	static int Width = 32;
	static int Height = 20;
	/**
	 * Fixed step handed to world.step once per rendered frame, whatever deltaTime is.
	 */
	private static final float TIME_STEP = 1 / 60f;
	int state;
	int level = 1;
	/**
	 * Arrows fired so far in this level, incremented in touchUp and compared with MAX_ARROW for
	 * the HUD count, the score and the failure test.
	 */
	int maxArrow;
	Rectangle resumebtn, quitbtn, replay, homebtn, nextbtn;
	Vector2 position, arrowOrigin;
	int counter = 0;
	int levelScore = 0;
	float velocity;

	List<Rect> chainList = new ArrayList<Rect>();
	List<Rect> chainList1 = new ArrayList<Rect>();
	List<MovingCloud> cloudList = new ArrayList<MovingCloud>();
	/**
	 * Set when a contact between the target and a level object, or between a live arrow and the
	 * target, is detected.
	 */
	boolean isTargetshoot = false;
	List<Arrow> arrowList = new ArrayList<Arrow>();
	float dragConstant = 0.01f;
	float dampingConstant = 1.5f;
	boolean isSound = true;
	/**
	 * Once set, the failure screen appears 3000 ms after gameOverTime, and touchUp stops firing
	 * arrows.
	 */
	boolean gameOver = false;
	/**
	 * Compared with a contact body's user data: its contact with the level's key object ends the
	 * game, and its contact with a dead arrow marks that arrow for removal.
	 */
	String userData = "plateform";
	long gameOverTime = 0;
	/**
	 * Milliseconds an arrow stays in the "remove" state before its body is destroyed; level 17
	 * raises it to 7000.
	 */
	int arrowRemovalTime = 4000;
	XMLReader reader;
	MainUILegacy uiLegacy;
	Rectangle soundbtn, pausebtn, replaybtn;
	SoundAssets soundAssets;
	MainUILegacy pauseLegacy;
	BirdLegacy legacy;
	Box2DObject box2dObject;
	Renderer render;
	Update update;
	Level11_20Legacy assets;
	/**
	 * Help page progress in updateReady: 0 means the help assets are not built yet, 1 shows page
	 * one and 2 shows page two.
	 */
	int helpScreen = 0;
	MainUILegacy helpLegacy;
	Rectangle helpbtn = null;
	ShapeRenderer shapeRenderer;

	public ShootingBird(Game game, final SpriteBatch mSpriteBatch, int level,
			OrthographicCamera camera, SoundAssets soundAssets) {
		super(game);

		game.launcher.showAds(false);
		Archery.gameState = 2;
		this.camera = camera;
		this.state = GAME_READY;
		this.level = level;
		this.soundAssets = soundAssets;
		// Sound counts as on if either effects or music is enabled.
		this.isSound = Archery.effectSound || Archery.music;
		Vector2 gravity = new Vector2(0.0f, -10.0f);
		// Gravity of -10 along y; the second argument lets resting bodies sleep.
		world = new World(gravity, true);

		legacy = new BirdLegacy(level);
		assets = new Level11_20Legacy(level);
		uiLegacy = new MainUILegacy(MainUILegacy.GAME_SCREEN);
		this.batch = mSpriteBatch;
		this.cam = new OrthographicCamera(Width, Height);
		// Width / 2 and Height / 2 are integer divisions giving 16 and 10, so the view covers x
		// 0..32 and y 0..20.
		this.cam.position.set(Width / 2, Height / 2, 0);

		switch (level) {
		case 17:
			MAX_ARROW = 5;
			arrowRemovalTime = 7000;
			break;
		case 18:
			MAX_ARROW =1;
			break;
		case 19:
		default:
			MAX_ARROW = 3;
			break;
		}

		maxArrow = 0;
		levelScore = 0;

		// Registers this screen so that touchUp receives finger releases and can launch arrows.
		Gdx.input.setInputProcessor(this);
		world.setContactListener(new MyContactListener());

		// Update and Box2DObject both read the same XMLReader, and the Renderer needs all three,
		// so they are built in this order.
		reader = new XMLReader(level);
		update = new Update(cam, reader);
		box2dObject = new Box2DObject(this, world, reader);
		render = new Renderer(mSpriteBatch, this, box2dObject, reader, update);
		// Hit rectangles for the HUD buttons use the same positions and sizes at which render
		// draws them.
		soundbtn = new Rectangle(0.3f, 18.3f, uiLegacy.soundX,
				uiLegacy.soundY);
		pausebtn = new Rectangle(2.5f, 18.3f, uiLegacy.pauseX,
				uiLegacy.pauseY);
		replaybtn = new Rectangle(4.9f, 18.3f, uiLegacy.replayX,
				uiLegacy.replayY);
		shapeRenderer = new ShapeRenderer();

		addCloud();

	}

	private void addCloud() {
		// Creates clouds numbered 1 to 3; updateCloud moves them and wraps them around.
		for (int i = 1; i <= 3; i++) {
			MovingCloud cloud = new MovingCloud(i);
			cloudList.add(cloud);
		}
	}

	private void updateCloud() {
		Iterator<MovingCloud> iterator = cloudList.iterator();
		while (iterator.hasNext()) {
			MovingCloud cloud = iterator.next();
			cloud.update();
			// A cloud wraps once it has left the right edge of the camera.
			if (cloud.posX > Width) {
				// getRandom(-2, -5) works out to -2 - r*2 for r in [0,1), truncated toward zero,
				// so the cloud restarts at x = -2 or -3, just past the left edge.
				cloud.posX = getRandom(-2, -5);

			}
		}
	}

	/**
	 * Checks the current contact pair against the level's key object (circle, hangingBox or
	 * smallBox). The target meeting it counts as a hit, and the object meeting the body with
	 * userData starts the delayed game over. Each test tries both orders because the pair's order
	 * is not fixed, and levels not listed do nothing here.
	 */
	private void targetDetection() {
		switch (level) {
		case 3:
		case 17:
		case 20:
			// On levels 3, 17 and 20 the target or circle may be absent, so each is checked for
			// null before use.
			if (box2dObject.target != null)
				if ((box2dObject.target.equals(destroyObject1)
						&& box2dObject.circle.equals(destroyObject2))
						|| (box2dObject.target.equals(destroyObject2) && box2dObject.circle
								.equals(destroyObject1))) {
					isTargetshoot = true;
					soundAssets.playTarget();
				}
			if (box2dObject.circle != null) {
				if ((userData.equals(destroyObject1.getUserData()) && box2dObject.circle
						.equals(destroyObject2))
						|| (userData.equals(destroyObject2.getUserData()) && box2dObject.circle
								.equals(destroyObject1))) {
					gameOver = true;
					gameOverTime = System.currentTimeMillis();
				}
			}
			break;
		case 11:
		case 12:
		case 13:
			if ((box2dObject.target.equals(destroyObject1)
					&& box2dObject.hangingBox.equals(destroyObject2))
					|| (box2dObject.target.equals(destroyObject2) && box2dObject.hangingBox
							.equals(destroyObject1))) {
				isTargetshoot = true;
				soundAssets.playTarget();
			}
			if ((userData.equals(destroyObject1.getUserData()) && box2dObject.hangingBox
					.equals(destroyObject2))
					|| (userData.equals(destroyObject2.getUserData()) && box2dObject.hangingBox
							.equals(destroyObject1))) {
				gameOver = true;
				gameOverTime = System.currentTimeMillis();
			}
			break;
		case 14:
			// On level 14, any arrow touching the metal box turns the small box dynamic so that
			// gravity starts to move it.
			for (Arrow arrow : arrowList) {
				Body mArrow = arrow.mArrow;
				if ((mArrow.equals(destroyObject1)
						&& box2dObject.metalBox.equals(destroyObject2))
						|| (mArrow.equals(destroyObject2) && box2dObject.metalBox
								.equals(destroyObject1))) {
					box2dObject.smallBox.setType(BodyDef.BodyType.DynamicBody);
				}
			}
			if ((box2dObject.target.equals(destroyObject1) && box2dObject.hangingBox
					.equals(destroyObject2))
					|| (box2dObject.target.equals(destroyObject2) && box2dObject.hangingBox
							.equals(destroyObject1))) {
				isTargetshoot = true;
				soundAssets.playTarget();
			}
			if ((userData.equals(destroyObject1.getUserData()) && box2dObject.hangingBox
					.equals(destroyObject2))
					|| (userData.equals(destroyObject2.getUserData()) && box2dObject.hangingBox
							.equals(destroyObject1))) {
				gameOver = true;
				gameOverTime = System.currentTimeMillis();
			}

			break;
		case 18:
			if ((box2dObject.target.equals(destroyObject1) && box2dObject.smallBox
					.equals(destroyObject2))
					|| (box2dObject.target.equals(destroyObject2) && box2dObject.smallBox
							.equals(destroyObject1))) {
				isTargetshoot = true;
				soundAssets.playTarget();
			}

			if ((userData.equals(destroyObject1.getUserData()) && box2dObject.smallBox
					.equals(destroyObject2))
					|| (userData.equals(destroyObject2.getUserData()) && box2dObject.smallBox
							.equals(destroyObject1))) {
				gameOver = true;
				gameOverTime = System.currentTimeMillis();
				System.out.println("gameover true");
			}

			break;

		}

	}

	/**
	 * Called every running frame from render. Each arrow moves from "live" to "dead" on its first
	 * contact, then to "remove" when, once dead, it touches the userData body; each change
	 * restamps elapsedTime for removeArrow. Chain and glass effects then run for every arrow in
	 * the list.
	 */
	private void removeBody() {
		if (destroyObject1 != null && destroyObject2 != null) {
			targetDetection();
			for (Arrow arrow : arrowList) {
				Body mArrow = arrow.mArrow;
				if (arrow.life.equalsIgnoreCase("live")
						& mArrow.equals(destroyObject1)) {

					// A live arrow hitting the target counts as a target shot, except on level 18,
					// where only the target meeting the small box counts.
					if ((mArrow.equals(destroyObject1)
							& box2dObject.target.equals(destroyObject2))
							&& level != 18) {
						isTargetshoot = true;
						soundAssets.playTarget();
					}
					arrow.life = "dead";
					arrow.elapsedTime = System.currentTimeMillis();
				} else if (arrow.life.equalsIgnoreCase("live")
						& mArrow.equals(destroyObject2)) {
					if ((mArrow.equals(destroyObject2)
							& box2dObject.target.equals(destroyObject1))
							&& level != 18) {
						isTargetshoot = true;
						soundAssets.playTarget();
					}
					arrow.life = "dead";
					arrow.elapsedTime = System.currentTimeMillis();
				}

				else if (arrow.life.equalsIgnoreCase("dead")
						&& (mArrow.equals(destroyObject1)
								&& userData.equals(destroyObject2.getUserData())
								|| mArrow.equals(destroyObject2)
								&& userData.equals(destroyObject1.getUserData()))) {
					arrow.life = "remove";
					arrow.elapsedTime = System.currentTimeMillis();
					System.out.println("background touch");
				}

				// Level 17 takes glass but not chains, and 19 and 20 take both; removeChain and
				// the glass loop only act on the link or pane that is in the current pair with
				// this arrow.
				switch (level) {
				case 11:
				case 12:
				case 13:
				case 14:
				case 18:
					removeChain(mArrow);

					break;
				case 17:
				case 19:
				case 20:

					if (level != 17)
						removeChain(mArrow);
					Iterator<Glass> glassIterator = box2dObject.glassList
							.iterator();
					while (glassIterator.hasNext()) {
						Glass glass = glassIterator.next();
						// istouchGlass makes each arrow affect glass only once, even if it stays
						// in contact over several frames.
						if (!arrow.istouchGlass & ((glass.rect
								.equals(destroyObject1) & mArrow
								.equals(destroyObject2))
								| (glass.rect.equals(destroyObject2) & mArrow
										.equals(destroyObject1)))) {

							// An arrow moving left at 7 units per second or faster, or any arrow
							// hitting already cracked glass, breaks it. For example, an x velocity
							// of -5 only cracks an intact pane, and the next arrow breaks it at
							// any speed.
							if (mArrow.getLinearVelocity().x <= -7.0f
									|| glass.crackStatus == 1) {
								glass.crackStatus = 2;
								// The position is copied into the glass before destroyBody, since
								// the body cannot be read once it is destroyed.
								glass.x = glass.rect.getPosition().x;
								glass.y = glass.rect.getPosition().y - 0.6f;
								world.destroyBody(glass.rect);
							} else
								glass.crackStatus = 1;// crack
							arrow.istouchGlass = true;
							break;
						}
					}
					break;
				}

			}

			// Clearing the pair stops the same contact from being handled again on the next frame.
			destroyObject1 = destroyObject2 = null;
		}
		// Runs even with no pending contact, so timed and off-screen removals still happen.
		removeArrow();

	}

	private void removeChain(Body mArrow) {
		Iterator<Rect> chainIterator = chainList.iterator();
		while (chainIterator.hasNext()) {
			Rect chain = chainIterator.next();
			if ((chain.rect.equals(destroyObject1) & mArrow
					.equals(destroyObject2))
					| (chain.rect.equals(destroyObject2) & mArrow
							.equals(destroyObject1))) {
				// The joint is nulled after destruction so that a repeated contact with the same
				// link does not destroy it twice.
				if (chain.joint != null) {
					world.destroyJoint(chain.joint);
					chain.joint = null;
				}
				break;
			}

		}

	}

	/**
	 * Destroys arrow bodies and drops them from the list: "remove" arrows after arrowRemovalTime,
	 * "dead" arrows after 7000 ms, and any arrow past x = Width + 20 (52) or below y = -2.
	 * Emptying the list is part of the failure test in updateRunning.
	 */
	private void removeArrow() {
		Iterator<Arrow> iterator = arrowList.iterator();
		while (iterator.hasNext()) {
			Arrow arrow = iterator.next();
			Body mArrow = arrow.mArrow;
			if ((arrow.life.equalsIgnoreCase("remove") && System
					.currentTimeMillis() - arrow.elapsedTime > arrowRemovalTime)
					|| (arrow.life.equalsIgnoreCase("dead") && System
							.currentTimeMillis() - arrow.elapsedTime > 7000)) {
				world.destroyBody(mArrow);
				System.out.println("arrow life dead");
				iterator.remove();

			} else if (arrow.arrowPosX > Width + 20 || arrow.arrowPosY < -2) {
				world.destroyBody(mArrow);
				iterator.remove();
			}

		}

	}

	/**
	 * For a <= b this yields one of the b - a + 1 integers from a to b, for example 1, 2 or 3 for
	 * (1, 3); the cast truncates toward zero.
	 */
	private int getRandom(int a, int b) {
		return (int) (a + Math.random() * (b - a + 1));
	}

	@Override
	public void update(float deltaTime) {

		switch (state) {
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_LEVEL_END:
			updateLevelEnd();
			break;
		case GAME_OVER:
			updateGameOver();
			break;
		}
		// The back key is checked after the state update. It forces the paused state and rebuilds
		// the pause buttons from any state but level end, whose door check must not run again.
		if (Archery.isBack) {
			Archery.isBack = false;
			if (state == GAME_LEVEL_END)
				return;
			// Only the paused and game-over states hold live pause assets; in the other states any
			// earlier pauseLegacy was already disposed on resume or was never created.
			if (state == GAME_PAUSED || state == GAME_OVER)
				pauseLegacy.disposeAssets();
			pauseLegacy = new MainUILegacy(MainUILegacy.PAUSE_SCREEN);
			state = GAME_PAUSED;
			// Sizes are the region sizes divided by 20, matching how render draws the resume and
			// quit buttons.
			resumebtn = new Rectangle(9.5f, 5.0f,
					pauseLegacy.resume.getRegionWidth() / 20f,
					pauseLegacy.resume.getRegionHeight() / 20f);
			quitbtn = new Rectangle(16f, 5.0f,
					pauseLegacy.quit.getRegionWidth() / 20f,
					pauseLegacy.quit.getRegionHeight() / 20f);
		}

	}

	private void updateReady() {
		// Help pages appear only while MenuScreen.isMenu is set; clearing it on the last page lets
		// later levels go straight to running.
		if (MenuScreen.isMenu)
			switch (helpScreen) {
			case 0:
				// Built once, on the first ready frame, before render draws page one, because
				// render reads helpLegacy when helpScreen is 1 or 2.
				helpLegacy = new MainUILegacy(MainUILegacy.GAME_READY);
				helpbtn = new Rectangle(20f, 2.0f,
						helpLegacy.help1Next.getRegionWidth() / 25f,
						helpLegacy.help1Next.getRegionHeight() / 25f);
				helpScreen = 1;

				break;
			case 1:
				if (Gdx.input.justTouched()) {
					cam.unproject(touchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));

					if (OverlapTester.pointInRectangle(helpbtn, touchPoint.x,
							touchPoint.y)) {
						helpScreen = 2;

					}
				}

				break;

			// Page two's done button is drawn where helpbtn lies, so the same rectangle serves
			// both taps.
			case 2:
				if (Gdx.input.justTouched()) {
					cam.unproject(touchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));

					if (OverlapTester.pointInRectangle(helpbtn, touchPoint.x,
							touchPoint.y)) {
						state = GAME_RUNNING;
						MenuScreen.isMenu = false;
						helpLegacy.disposeAssets();

					}
				}
				break;
			}

		else {
			state = GAME_RUNNING;
		}
	}

	/**
	 * Order per frame: clouds, the aiming helper (given the arrows fired), arrow motion, the HUD
	 * button taps, the level-complete check, then the failure check.
	 */
	private void updateRunning(float deltaTime) {
		updateCloud();
		update.update(maxArrow);
		for (Arrow mArrow : arrowList) {
			mArrow.updateArrow();

		}

		if (Gdx.input.justTouched()) {
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(pausebtn, touchPoint.x,
					touchPoint.y)) {

				pauseLegacy = new MainUILegacy(MainUILegacy.PAUSE_SCREEN);
				state = GAME_PAUSED;
				resumebtn = new Rectangle(9.5f, 5.0f,
						pauseLegacy.resume.getRegionWidth() / 20f,
						pauseLegacy.resume.getRegionHeight() / 20f);
				quitbtn = new Rectangle(16f, 5.0f,
						pauseLegacy.quit.getRegionWidth() / 20f,
						pauseLegacy.quit.getRegionHeight() / 20f);

			}
			if (OverlapTester.pointInRectangle(soundbtn, touchPoint.x,
					touchPoint.y)) {
				isSound = !isSound;
				Archery.effectSound =Archery.music=isSound;
				soundAssets.playMusic();

			}
			if (OverlapTester.pointInRectangle(replaybtn, touchPoint.x,
					touchPoint.y)) {
				// Replay starts a fresh screen at the same level, with a new world and a reset
				// arrow count.
				game.setScreen(new ShootingBird(game, batch, level, camera,
						soundAssets));
			}
		}

		// The door rising above y = 7 completes the level. Level is advanced here, wrapping from
		// 20 back to 1, so afterwards it names the next level, which updateLevelEnd relies on.
		if (box2dObject.doorPosY > 7.0f && state != GAME_LEVEL_END) {
			level++;
			if(level >20)
				level=1;

			pauseLegacy = new MainUILegacy(MainUILegacy.LEVELCOMPETE_SCREEN);

			// The hit rectangles are one unit taller than the drawn buttons.
			replay = new Rectangle(12f, 5.0f, pauseLegacy.replayX,
					pauseLegacy.replayY +1);
			homebtn = new Rectangle(15f, 5.0f, pauseLegacy.homeX,
					pauseLegacy.homeY +1);
			nextbtn = new Rectangle(18f, 5.0f, pauseLegacy.nextX,
					pauseLegacy.nextY +1);
			state = GAME_LEVEL_END;
			scoreUpdate();

			// Shown when the new level number is even; for example, finishing level 3 makes it 4
			// and shows one.
			if (level % 2 == 0)
				game.launcher.showOrLoadInterstital();
		}
		// && binds tighter than ||: failure comes when every arrow is fired and none is left in
		// the list, or 3000 ms after gameOver was set.
		if (maxArrow >= MAX_ARROW && arrowList.size() < 1 || gameOver
				&& System.currentTimeMillis() - gameOverTime > 3000) {
			pauseLegacy = new MainUILegacy(MainUILegacy.LEVELFAILED_SCREEN);
			replay = new Rectangle(12f, 5.0f, pauseLegacy.replayX,
					pauseLegacy.replayY);
			homebtn = new Rectangle(15f, 5.0f, pauseLegacy.homeX,
					pauseLegacy.homeY +1);
			nextbtn = new Rectangle(18f, 5.0f, pauseLegacy.nextX,
					pauseLegacy.nextY+1);
			state = GAME_OVER;
		}

	}

	private void updatePaused() {
		if (Gdx.input.justTouched()) {
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(resumebtn, touchPoint.x,
					touchPoint.y)) {
				pauseLegacy.disposeAssets();

				state = GAME_RUNNING;

			}
			if (OverlapTester.pointInRectangle(quitbtn, touchPoint.x,
					touchPoint.y)) {
				pauseLegacy.disposeAssets();
				game.setScreen(new MenuScreen(game));
				// Music is stopped here, when leaving for the menu; resume leaves it playing.
				soundAssets.bgMusic.stop();

			}
		}
	}

	private void updateLevelEnd() {
		if (Gdx.input.justTouched()) {
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(homebtn, touchPoint.x,
					touchPoint.y)) {
				pauseLegacy.disposeAssets();

				game.setScreen(new MenuScreen(game));
				game.launcher.showOrLoadInterstital();

			}
			if (OverlapTester.pointInRectangle(replay, touchPoint.x,
					touchPoint.y)) {
				pauseLegacy.disposeAssets();
				// level already wrapped to 1 after finishing level 20
				if(level == 1)
					level=21;
				// Since level was advanced at completion, level - 1 replays the level just
				// finished.
				game.setScreen(new ShootingBird(game, batch, level -1, camera,
						soundAssets));
			}
			if (OverlapTester.pointInRectangle(nextbtn, touchPoint.x,
					touchPoint.y)) {
				pauseLegacy.disposeAssets();

				game.setScreen(new ShootingBird(game, batch, level, camera,
						soundAssets));

			}

		}

	}

	private void updateGameOver() {
		if (Gdx.input.justTouched()) {
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// On this screen the home button is drawn at x = 18, where nextbtn lies, so nextbtn is
			// the rectangle tested for going home.
			if (OverlapTester.pointInRectangle(nextbtn, touchPoint.x,
					touchPoint.y)) {
				pauseLegacy.disposeAssets();

				game.setScreen(new MenuScreen(game));

			}

			if (OverlapTester.pointInRectangle(replay, touchPoint.x,
					touchPoint.y)) {
				pauseLegacy.disposeAssets();

				// A failed level was not advanced, so the same number is replayed, and the running
				// total restarts at 0.
				game.setScreen(new ShootingBird(game, batch, level, camera,
						soundAssets));

				Archery.gameScore = 0;
				game.launcher.showOrLoadInterstital();

			}

		}
	}

	void scoreUpdate() {
		// 500 points minus 100 for each arrow after the first: 1 arrow gives 500, 3 give 300, 5
		// give 100.
		levelScore = (maxArrow - 1) * -100 + 500;
		Archery.gameScore += levelScore;
		Archery.setScore(Archery.gameScore);

	}

	void drawFont() {

		// Uses the camera passed in, not cam, so these text coordinates are in that camera's units
		// rather than the 32 by 20 world.
		batch.setProjectionMatrix(camera.combined);
		camera.update();
		batch.begin();

		// Arrows left, prefixed with "0"; for example, MAX_ARROW 3 with one fired shows "02".
		FontAsset.font.draw(batch, "0" + (MAX_ARROW - maxArrow), 580, 390);
		switch (state) {

		case GAME_LEVEL_END:
			FontAsset.font.draw(batch, "" + (levelScore), 240, 190);
			FontAsset.font.draw(batch, "" + (Archery.gameScore), 365, 190);
			break;
		case GAME_OVER:
			// levelScore is only set by scoreUpdate on completion, so after a failure this
			// normally reads "000".
			FontAsset.font.draw(batch, "00" + (levelScore), 240, 190);
			if (Archery.gameScore != 0)
				FontAsset.font.draw(batch, "" + (Archery.gameScore), 365, 190);
			else
				FontAsset.font.draw(batch, "00" + (Archery.gameScore), 365, 190);
			break;
		default:
			break;
		}
		batch.end();
	}

	@Override
	public void render(float deltaTime) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(cam.combined);
		cam.update();
		batch.begin();
		// The full-screen background is opaque, so it is drawn with blending off, and a new batch
		// session turns blending back on for the scene and HUD.
		batch.disableBlending();
		// bg
		batch.draw(BirdLegacy.background, 0f, 0f, Width, Height);
		batch.end();
		batch.begin();
		batch.enableBlending();
		render.render();



		batch.draw(uiLegacy.btnBase, 0.0f, 17.3f, uiLegacy.btnBaseX,
				uiLegacy.btnBaseY);
		if (isSound)
			batch.draw(uiLegacy.soundON, 0.3f, 18.3f, uiLegacy.soundX,
					uiLegacy.soundY);
		else
			batch.draw(uiLegacy.soundOFF, 0.3f, 18.3f, uiLegacy.soundX,
					uiLegacy.soundY);
		batch.draw(uiLegacy.pause, 2.5f, 18.3f, uiLegacy.pauseX,
				uiLegacy.pauseY);

		batch.draw(uiLegacy.replay, 4.9f, 18.3f, uiLegacy.replayX,
				uiLegacy.replayY);
		batch.draw(uiLegacy.arrowLabel, 25f, 17f, uiLegacy.arrowLabelX,
				uiLegacy.arrowLabelY);

		switch (state) {
		case GAME_READY:

			if (helpScreen == 1) {

				batch.draw(helpLegacy.help1, 5, 1,
						helpLegacy.help1.getRegionWidth() / 25,
						helpLegacy.help1.getRegionHeight() / 25);
				batch.draw(helpLegacy.help1Next, 20, 2,
						helpLegacy.help1Next.getRegionWidth() / 25f,
						helpLegacy.help1Next.getRegionHeight() / 25f);
			} else if (helpScreen == 2) {
				// Page two is drawn with page one's dimensions, so both pages cover the same area.
				batch.draw(helpLegacy.help2, 5, 1,
						helpLegacy.help1.getRegionWidth() / 25,
						helpLegacy.help1.getRegionHeight() / 25);
				batch.draw(helpLegacy.help2Done, 20, 2,
						helpLegacy.help1Next.getRegionWidth() / 25f,
						helpLegacy.help1Next.getRegionHeight() / 25f);

			}

			break;
		case GAME_RUNNING:
			// Contacts gathered by the previous frame's world.step are resolved here; removeBody
			// draws nothing, it only changes bodies and arrow states.
			removeBody();

			break;
		case GAME_PAUSED:

			batch.draw(pauseLegacy.pauseBG, 0f, 0f, Width, Height);
			batch.draw(pauseLegacy.pauseTag, 8.5f, 9.5f,
					pauseLegacy.pauseTag.getRegionWidth() / 25,
					pauseLegacy.pauseTag.getRegionHeight() / 25);
			batch.draw(pauseLegacy.resume, 9.5f, 5.0f,
					pauseLegacy.resume.getRegionWidth() / 20,
					pauseLegacy.resume.getRegionHeight() / 20);
			batch.draw(pauseLegacy.quit, 16, 5.0f,
					pauseLegacy.quit.getRegionWidth() / 20,
					pauseLegacy.quit.getRegionHeight() / 20);
			break;
		case GAME_LEVEL_END:

			batch.draw(pauseLegacy.pauseBG, 0f, 0f, Width, Height);
			batch.draw(pauseLegacy.pauseTag, 8f, 9.5f,
					pauseLegacy.pauseTag.getRegionWidth() / 25,
					pauseLegacy.pauseTag.getRegionHeight() / 25);
			batch.draw(pauseLegacy.replay, 12f, 5.0f, pauseLegacy.replayX,
					pauseLegacy.replayY);
			batch.draw(pauseLegacy.homeButton, 15, 5.0f, pauseLegacy.homeX,
					pauseLegacy.homeY);
			batch.draw(pauseLegacy.nextLevelButton, 18f, 5.0f,
					pauseLegacy.nextX, pauseLegacy.nextY);

			break;
		case GAME_OVER:
			batch.draw(pauseLegacy.pauseBG, 0f, 0f, Width, Height);
			batch.draw(pauseLegacy.pauseTag, 8f, 9.5f,
					pauseLegacy.pauseTag.getRegionWidth() / 25,
					pauseLegacy.pauseTag.getRegionHeight() / 25);
			batch.draw(pauseLegacy.replay, 12f, 5.0f, pauseLegacy.replayX,
					pauseLegacy.replayY);
			batch.draw(pauseLegacy.homeButton, 18f, 5.0f, pauseLegacy.homeX,
					pauseLegacy.homeY);

			break;

		}

		batch.end();
		drawFont();

		// Eight iterations in total: 4 for velocity and 4 for position, advancing 1/60 s per
		// rendered frame regardless of deltaTime.
		world.step(TIME_STEP, 4, 4);
		// The state is updated after the physics step, so a state change shows on the next frame.
		update(deltaTime);

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/**
	 * Launches an arrow when a finger lifts after aiming. The helper Update supplies the aim
	 * point, angle, direction and pull length, and this method turns them into a body with
	 * velocity and drag.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// && binds tighter than ||: if a finger is still down inside the slider bar, the pending
		// shot is cancelled, so lifting another finger does not fire.
		if (Gdx.input.isTouched(0)
				&& update.sliderBarRect.contains(update.touchPoint.x,
						update.touchPoint.y)
				|| Gdx.input.isTouched(1)
				&& update.sliderBarRect.contains(update.touchPoint1.x,
						update.touchPoint1.y)) {
			update.isTouch = false;

		}

		if (update.isTouch && maxArrow<MAX_ARROW && !gameOver) {
			maxArrow++;


			// Clearing both flags means nothing more fires until Update sets isTouch again.
			update.isArrow = update.isTouch = false;
			// Maps pull length to speed: an arrowLength of 1.1 gives 10 and 2.95 gives 60.
			velocity = (update.arrowLength - 1.1f) / 1.85f * 50 + 10;
			// For example, a speed of 10 gives 0.08 drag and a speed of 60 gives 0.03.
			dragConstant = 0.09f - (velocity / 1000.0f);// less drag for faster arrow
			Arrow mArrow = new Arrow(world, box2dObject.arrowLoader,
					dragConstant, update.arrowPosX, update.arrowPosY
							- BirdLegacy.arrowY / 2.0f, update.arrowDirection);

			// degrees to radians
			mArrow.mArrow.setTransform(new Vector2(update.touchX,
					update.touchY), update.tanX * 0.017444445f);
			mArrow.mArrow.setLinearVelocity(velocity * update.cos1X, velocity
					* update.sin1X);// initial

			arrowList.add(mArrow);
			soundAssets.playArrow();
			update.initializeValue();
		}

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// pauseLegacy and helpLegacy are disposed by the handlers that dismiss them, not here.
		uiLegacy.disposeAssets();
		assets.disposeAssets();
		legacy.disposeAssets();
		world.dispose();
		shapeRenderer.dispose();

		System.out.println("shooting bird dispose");

	}

}
