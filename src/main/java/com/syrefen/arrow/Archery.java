package com.syrefen.arrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The game the start hands to the backend. gameState is 1 on the menu and 2 in play; the sound
 * choices and the best score are kept in Preferences.
 */
public class Archery extends Game {
	static int gameState;
	static boolean music = true;
	static boolean effectSound = true;
	static boolean isBack = false;
	static int gameScore = 0;

	public Archery(Launcher launcher) {
		super(launcher);
	}

	static Preferences prefs() {
		return Gdx.app.getPreferences("Archery");
	}

	public static int getScore() {
		return prefs().getInteger("score", 0);
	}

	/**
	 * Stores score only when it beats the stored best.
	 */
	public static void setScore(int score) {
		if (score > getScore())
			prefs().putInteger("score", score).flush();
	}

	public static void setMusic(boolean on) {
		prefs().putBoolean("music", on).flush();
	}

	public static void setSound(boolean on) {
		prefs().putBoolean("sound", on).flush();
	}

	@Override
	public void create() {
		music = prefs().getBoolean("music", true);
		effectSound = prefs().getBoolean("sound", true);
		FontAsset.font = new BitmapFont();
		setScreen(new MenuScreen(this));
	}

	/**
	 * The back key (Escape on the desktop) pauses play, and on the menu leaves the game.
	 */
	@Override
	public void render() {
		if (Gdx.input.isKeyJustPressed(Keys.ESCAPE) || Gdx.input.isKeyJustPressed(Keys.BACK)) {
			if (gameState == 2)
				isBack = true;
			else if (gameState == 1)
				Gdx.app.exit();
		}
		super.render();
	}
}
