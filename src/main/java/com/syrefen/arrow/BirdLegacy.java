/*
 * Loads the shared atlas and publishes its regions and world sizes through static fields that
 * drawing and body code read. The constructor blocks until the atlas is loaded, looks up each
 * region by name, then derives every size from its region's pixels. A name missing from the atlas
 * leaves its region null, so the size step that follows throws. Each new instance overwrites all
 * the statics, and disposeAssets releases only the atlas of the instance it is called on.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Loads the game atlas and fills the static regions and their sizes (region px / 25) that every
 * level draws. Like Level11_20Legacy, each instance owns the manager behind the static regions.
 */
public class BirdLegacy {

	/**
	 * Null until the first instance is built; each later instance replaces them with regions from
	 * its own atlas.
	 */
	public static TextureAtlas.AtlasRegion background, cloudB, cloudM, cloudS, tree;
	public static TextureAtlas.AtlasRegion arrow, bow, string, slider, sliderBar;
	public static TextureAtlas.AtlasRegion ball, plateform, piller, stonePiller, box;
	public static TextureAtlas.AtlasRegion pole, pole1, pole2, pole3, liftHolder, lift;
	/**
	 * charS is looked up under the atlas name "bird".
	 */
	public static TextureAtlas.AtlasRegion buttonBase, buttonRed, buttonGreen, charS, cage, cageDoor;

	/**
	 * World sizes at 25 pixels a unit: a region 100 px wide and 25 px high gives 4 by 1. Arrow
	 * scales its outline by arrowX and puts its drag point at half of arrowY, so both must be set
	 * before any arrow is built.
	 */
	public static float arrowX, arrowY, bowX, bowY, stringX, sliderX, sliderY, sliderBarX, sliderBarY;
	public static float ballX, ballY, plateformX, plateformY, pillerX, pillerY, stonePillerX, stonePillerY;
	public static float boxX, boxY, poleX, poleY, pole1X, pole1Y, pole2X, pole2Y, pole3X, pole3Y;
	public static float liftHolderX, liftHolderY, liftX, liftY, buttonBaseX, buttonBaseY, buttonX, buttonY;
	/**
	 * birdX and birdY come from the still bird region, not from the fly frames.
	 */
	public static float birdX, birdY, cageX, cageY, cageDoorX, cageDoorY;

	/**
	 * The bird's flight, frames "fly" 1 onwards, looped by the renderer.
	 */
	static Animation<TextureRegion> animate;

	/**
	 * Each instance loads its own copy of the atlas through its own manager.
	 */
	AssetManager manager = new AssetManager();
	TextureAtlas packer;
	int level;

	public BirdLegacy(int level) {
		this.level = level;
		// finishLoading blocks until the queued atlas is ready; without it the get below would
		// fail because the asset is not loaded yet.
		manager.load("assets/legacy/gameAssets", TextureAtlas.class);
		manager.finishLoading();
		packer = manager.get("assets/legacy/gameAssets", TextureAtlas.class);

		background = packer.findRegion("background");
		cloudB = packer.findRegion("cloudB");
		cloudM = packer.findRegion("cloudM");
		cloudS = packer.findRegion("cloudS");
		tree = packer.findRegion("tree");
		arrow = packer.findRegion("arrow");
		bow = packer.findRegion("bow");
		string = packer.findRegion("string");
		slider = packer.findRegion("slider");
		sliderBar = packer.findRegion("sliderBar");
		ball = packer.findRegion("ball");
		plateform = packer.findRegion("plateform");
		piller = packer.findRegion("piller");
		stonePiller = packer.findRegion("stonePiller");
		box = packer.findRegion("box");
		pole = packer.findRegion("pole");
		pole1 = packer.findRegion("pole1");
		pole2 = packer.findRegion("pole2");
		pole3 = packer.findRegion("pole3");
		liftHolder = packer.findRegion("liftHolder");
		lift = packer.findRegion("lift");
		buttonBase = packer.findRegion("buttonBase");
		buttonRed = packer.findRegion("buttonRed");
		buttonGreen = packer.findRegion("buttonGreen");
		charS = packer.findRegion("bird");
		cage = packer.findRegion("cage");
		cageDoor = packer.findRegion("cageDoor");
		// Frames are the regions named fly in index order, each shown for 0.1 s, so 4 frames make
		// a 0.4 s loop.
		animate = new Animation<TextureRegion>(0.1f, packer.findRegions("fly"));

		arrowX = arrow.getRegionWidth() / 25f;
		arrowY = arrow.getRegionHeight() / 25f;
		bowX = bow.getRegionWidth() / 25f;
		bowY = bow.getRegionHeight() / 25f;
		stringX = string.getRegionWidth() / 25f;
		sliderX = slider.getRegionWidth() / 25f;
		sliderY = slider.getRegionHeight() / 25f;
		sliderBarX = sliderBar.getRegionWidth() / 25f;
		sliderBarY = sliderBar.getRegionHeight() / 25f;
		ballX = ball.getRegionWidth() / 25f;
		ballY = ball.getRegionHeight() / 25f;
		plateformX = plateform.getRegionWidth() / 25f;
		plateformY = plateform.getRegionHeight() / 25f;
		pillerX = piller.getRegionWidth() / 25f;
		pillerY = piller.getRegionHeight() / 25f;
		stonePillerX = stonePiller.getRegionWidth() / 25f;
		stonePillerY = stonePiller.getRegionHeight() / 25f;
		boxX = box.getRegionWidth() / 25f;
		boxY = box.getRegionHeight() / 25f;
		poleX = pole.getRegionWidth() / 25f;
		poleY = pole.getRegionHeight() / 25f;
		pole1X = pole1.getRegionWidth() / 25f;
		pole1Y = pole1.getRegionHeight() / 25f;
		pole2X = pole2.getRegionWidth() / 25f;
		pole2Y = pole2.getRegionHeight() / 25f;
		pole3X = pole3.getRegionWidth() / 25f;
		pole3Y = pole3.getRegionHeight() / 25f;
		liftHolderX = liftHolder.getRegionWidth() / 25f;
		liftHolderY = liftHolder.getRegionHeight() / 25f;
		liftX = lift.getRegionWidth() / 25f;
		liftY = lift.getRegionHeight() / 25f;
		buttonBaseX = buttonBase.getRegionWidth() / 25f;
		buttonBaseY = buttonBase.getRegionHeight() / 25f;
		// Only the red region sets the button size; the green one has no size field of its own.
		buttonX = buttonRed.getRegionWidth() / 25f;
		buttonY = buttonRed.getRegionHeight() / 25f;
		birdX = charS.getRegionWidth() / 25f;
		birdY = charS.getRegionHeight() / 25f;
		cageX = cage.getRegionWidth() / 25f;
		cageY = cage.getRegionHeight() / 25f;
		cageDoorX = cageDoor.getRegionWidth() / 25f;
		cageDoorY = cageDoor.getRegionHeight() / 25f;
	}

	/**
	 * The static regions point into this manager's atlas; none may be drawn after this runs.
	 */
	void disposeAssets() {
		// Unloads the atlas before disposing the manager, then prints a line to standard output.
		manager.unload("assets/legacy/gameAssets");
		manager.dispose();
		System.out.println("Assets dispose");
	}
}
