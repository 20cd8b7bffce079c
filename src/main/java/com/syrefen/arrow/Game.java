package com.syrefen.arrow;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Keeps the launcher and the current screen, and hands each frame to that screen.
 */
public abstract class Game implements ApplicationListener {
	Launcher launcher;
	Screen screen;

	public Game(Launcher launcher) {
		this.launcher = launcher;
	}

	/**
	 * The screen being replaced is disposed; the new one becomes current.
	 */
	public void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.dispose();
		this.screen = screen;
	}

	@Override
	public void render() {
		screen.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}
}
