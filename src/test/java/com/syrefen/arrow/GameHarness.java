package com.syrefen.arrow;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

/**
 * Runs the game without a display: a headless application, a mocked GL whose shaders compile, a
 * 640x400 Graphics, a mocked Input driven by tap, press, drag and release, and mocked sounds.
 */
public class GameHarness {
	static HeadlessApplication app;
	static Input input;
	static InputProcessor processor;
	static boolean touched, justTouched, escape;
	static int touchX, touchY;
	static Sound arrowSound, targetSound;
	static Music music;
	Launcher launcher = mock(Launcher.class);
	Archery game;

	static void setUpGdx() {
		if (app == null)
			app = new HeadlessApplication(new ApplicationAdapter() {
			});
		GL20 gl = mock(GL20.class);
		doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; }).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(i -> { int p = i.getArgument(1); ((IntBuffer) i.getArgument(2)).put(0, p == GL20.GL_ACTIVE_ATTRIBUTES || p == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1); return null; }).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(640);
		when(graphics.getHeight()).thenReturn(400);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		input = mock(Input.class);
		when(input.isTouched()).thenAnswer(i -> touched);
		when(input.isTouched(anyInt())).thenAnswer(i -> touched && (int) i.getArgument(0) == 0);
		when(input.justTouched()).thenAnswer(i -> justTouched);
		when(input.getX()).thenAnswer(i -> touchX);
		when(input.getY()).thenAnswer(i -> touchY);
		when(input.getX(anyInt())).thenAnswer(i -> touchX);
		when(input.getY(anyInt())).thenAnswer(i -> touchY);
		when(input.isKeyJustPressed(Input.Keys.ESCAPE)).thenAnswer(i -> escape);
		doAnswer(i -> { processor = i.getArgument(0); return null; }).when(input).setInputProcessor(any());
		Gdx.input = input;
		arrowSound = mock(Sound.class);
		targetSound = mock(Sound.class);
		music = mock(Music.class);
		Audio audio = mock(Audio.class);
		when(audio.newSound(any())).thenAnswer(i -> i.getArgument(0).toString().contains("Arrow") ? arrowSound : targetSound);
		when(audio.newMusic(any())).thenReturn(music);
		Gdx.audio = audio;
		touched = justTouched = escape = false;
	}

	/** A fresh game on its menu, with no stored score or sound choices. */
	void startGame() {
		setUpGdx();
		Gdx.app.getPreferences("Archery").clear();
		Gdx.app.getPreferences("Archery").flush();
		Archery.isBack = false;
		ShootingBird.MAX_ARROW = 3;
		MenuScreen.isMenu = true;
		game = new Archery(launcher);
		game.create();
		frame();
	}

	static float[] toScreen(double worldX, double worldY) {
		return new float[] { (float) worldX * 20, 400 - (float) worldY * 20 };
	}

	void frame() {
		game.render();
		justTouched = false;
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Presses at a point of the 32x20 world and runs one frame. */
	void press(double worldX, double worldY) {
		move(worldX, worldY);
		touched = justTouched = true;
		processor.touchDown(touchX, touchY, 0, 0);
		frame();
	}

	void move(double worldX, double worldY) {
		float[] s = toScreen(worldX, worldY);
		touchX = (int) s[0];
		touchY = (int) s[1];
	}

	/** Releases where the touch is and runs one frame. */
	void release() {
		touched = false;
		processor.touchUp(touchX, touchY, 0, 0);
		frame();
	}

	void tap(double worldX, double worldY) {
		press(worldX, worldY);
		release();
	}

	ShootingBird play() {
		return (ShootingBird) game.screen;
	}

	/** Starts a level from the menu as Play does, without the help pages. */
	ShootingBird startLevel(int level) {
		MenuScreen.isMenu = false;
		if (game.screen instanceof MenuScreen) {
			MenuScreen menu = (MenuScreen) game.screen;
			game.setScreen(new ShootingBird(game, menu.batch, level, menu.camera, menu.soundAssets));
		} else
			game.setScreen(new ShootingBird(game, play().batch, level, play().camera, play().soundAssets));
		frames(2);
		return play();
	}

	/** Aims at a point right of the bow, draws the slider from its right end to x and lets go. */
	void shoot(double aimX, double aimY, double sliderX) {
		tap(aimX, aimY);
		press(9, 1);
		move(sliderX, 1);
		frame();
		release();
	}

	/** Runs frames until the condition holds, at most max of them; true when it held. */
	boolean runUntil(java.util.function.BooleanSupplier condition, int max) {
		for (int i = 0; i < max; i++) {
			if (condition.getAsBoolean())
				return true;
			frame();
		}
		return condition.getAsBoolean();
	}
}
