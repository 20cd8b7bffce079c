/*
 * Abstract base for game screens: holds the Game and requires update, render and lifecycle
 * methods.
 */
package com.syrefen.arrow;

public abstract class Screen {
	Game game;
	
	public Screen(Game game) {
		this.game = game;
	}
	public abstract void update(float deltatime);
	public abstract void render(float deltatime);
	public abstract void pause();
	public abstract void resume();
	public abstract void dispose();
}
