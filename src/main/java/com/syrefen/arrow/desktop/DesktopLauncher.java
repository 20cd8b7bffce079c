/*
 * Opens a 640 by 400 desktop window titled Archery and runs the game with a StubLauncher as its
 * launcher.
 */
package com.syrefen.arrow.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.syrefen.arrow.Archery;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Archery");
		config.setWindowedMode(640, 400);
		new Lwjgl3Application(new Archery(new StubLauncher()), config);
	}
}
