/*
 * Runs a touch-driven menu screen with three sub-screens chosen by screen: 0 is the main list of
 * play, settings and quit, 1 is the sound settings and 2 is a two-page story. render calls update
 * first, then draws a background, the always-visible story, rate and more-apps images, and the
 * current sub-screen in a 32x20 world camera. The high score is drawn last in a separate 640x400
 * pixel camera. update moves the arrow highlight, while touchUp changes sub-screens, toggles the
 * static sound flags in Archery or leaves the menu.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MenuScreen extends Screen implements InputProcessor {

	/**
	 * Static, so it is shared by every instance; the constructor sets it back to true.
	 */
	static boolean isMenu=true;
	/**
	 * World size of cam, so 32x20 units at 20 pixels per unit matches the 640x400 pixel camera,
	 * which is why region sizes below are divided by 20.
	 */
	int Width=32;
	int Height=20;
	/**
	 * 0, 1 or 2 for play, settings or quit; set in update and used only by render's main
	 * sub-screen to place the arrow.
	 */
	int arrowPos=0;
	int screen=0;
	int highScore=0;
	/**
	 * Picks story page 2 over page 1; the back button resets it so the story reopens on page 1.
	 */
	boolean nextStory=false;
	/**
	 * While true, touchUp skips the story-button test.
	 */
	boolean helpScreen=false;
	SpriteBatch batch;
	/**
	 * cam works in world units for sprites and hit tests, and camera works in pixels for the font
	 * and is handed to ShootingBird.
	 */
	OrthographicCamera cam;
	OrthographicCamera camera;
	MainUILegacy legacy;
	SoundAssets soundAssets;
	float playW,playH;
	Rectangle playBound;
	float quitW,quitH;
	Rectangle quitBound;
	float settingW,settingH;
	Rectangle settingBound;
	Rectangle checkbox1,checkbox2,backbtn,nextbtn; 
	Rectangle storybtn,helpbtn,ratebtn,morebtn,storyBound;
	
	/**
	 * World-unit point of the latest touch, written by update and touchDown and read by touchUp.
	 */
	Vector3 touchPoint;
	Archery archery;
	
	public MenuScreen(Game game) {
		super(game);
		
		game.launcher.showAds(true);
		isMenu=true;
		Archery.gameState=1;
		
		batch=new SpriteBatch();
		cam=new OrthographicCamera(Width,Height);
		// Centering at (16, 10) makes the view span 0..32 by 0..20, so the rectangle coordinates
		// below are measured from the bottom-left corner.
		cam.position.set(Width/2,Height/2,0);
		
		camera=new OrthographicCamera(640, 400);
		camera.position.set(320,200, 0);
		
		// The regions loaded here size every bound below, so it must come before them.
		legacy=new MainUILegacy(MainUILegacy.MAIN_SCREEN);
		 soundAssets=new SoundAssets();
		 soundAssets.playMusic();
		// A region's pixel size divided by 20 gives its world size, for example 100 pixels become
		// 5 units.
		playW=legacy.playButton.getRegionWidth()/20;
		playH=legacy.playButton.getRegionHeight()/20f;
		// Each bound uses the same origin that render draws its image at, so a tap lands on what
		// is shown.
		playBound=new Rectangle(13,7,playW,playH);
		quitW=legacy.quitButton.getRegionWidth()/20;
		quitH=legacy.quitButton.getRegionHeight()/20;
		quitBound=new Rectangle(14,2,quitW,quitH);
		settingW=legacy.settingButton.getRegionWidth()/20;
		settingH=legacy.settingButton.getRegionHeight()/20;
		settingBound=new Rectangle(13,4.5f,settingW,settingH);
		
		checkbox1=new Rectangle(21,4.5f,legacy.checkBox.getRegionWidth()/20,legacy.checkBox.getRegionHeight()/20);
		checkbox2=new Rectangle(21,2,legacy.checkBox.getRegionWidth()/20,legacy.checkBox.getRegionHeight()/20);
		
		backbtn=new Rectangle(8.5f,0,legacy.backImageButton.getRegionWidth()/20f,legacy.backImageButton.getRegionHeight()/20f);
		nextbtn=new Rectangle(19.5f,0,legacy.backImageButton.getRegionWidth()/20f,legacy.backImageButton.getRegionHeight()/20f);
		
		// These three use a factor of 25 rather than 20, matching the smaller size they are drawn
		// at in render.
		storybtn=new Rectangle(1.7f,14.7f,legacy.storyButton.getRegionWidth()/25,legacy.storyButton.getRegionHeight()/25);
		ratebtn=new Rectangle(1.5f,1.5f,legacy.rate.getRegionWidth()/25,legacy.rate.getRegionHeight()/25);
		morebtn=new Rectangle(27,14,legacy.moreApp.getRegionWidth()/25,legacy.moreApp.getRegionHeight()/25);
		touchPoint=new Vector3();
		// Without this registration touchDown and touchUp are never called and touchPoint is only
		// refreshed by update.
		Gdx.input.setInputProcessor(this);
		
		// The score is read before gameScore is cleared, and drawFont shows this saved copy.
		highScore=Archery.getScore();
		Archery.gameScore=0;
		
	}

	@Override
	public void update(float deltaTime) {
		
		
		// touchUp tests touchPoint instead of its own arguments. touchPoint is refreshed in
		// touchDown and here on a new touch, so a release is hit-tested where the finger went down.
		// These tests run on every sub-screen, and the first matching rectangle wins.
		if(Gdx.input.justTouched()){
			// unproject turns screen pixels, with y running down, into world units with y running
			// up.
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if(OverlapTester.pointInRectangle(playBound, touchPoint.x,touchPoint.y)){
				arrowPos=0;
			}
			
			else if(OverlapTester.pointInRectangle(settingBound, touchPoint.x,touchPoint.y)){
				arrowPos=1;
				// Selecting settings also asks the launcher for an interstitial; the screen itself
				// switches only on release.
				game.launcher.showOrLoadInterstital();
			}
			else if(OverlapTester.pointInRectangle(quitBound, touchPoint.x,touchPoint.y)){
				arrowPos=2;
			}
			else if(OverlapTester.pointInRectangle(ratebtn, touchPoint.x,touchPoint.y)){
				game.launcher.rate();
			}
			else if(OverlapTester.pointInRectangle(morebtn, touchPoint.x,touchPoint.y)){
				game.launcher.moreapps();
			}
		}
	}
	/**
	 * Uses its own begin/end with the pixel camera, so callers must end the world-unit batch
	 * first.
	 */
	void drawFont(){
		batch.setProjectionMatrix(camera.combined);
		camera.update();
		batch.begin();
		// A score of 42 prints as "42", while zero prints the fixed "0000".
		if(highScore!=0) FontAsset.font.draw(batch, ""+highScore, 545, 95);
		else FontAsset.font.draw(batch, "0000", 545, 95);
		batch.end();
	}
	@Override
	public void render(float deltaTime) {
		
		update(deltaTime);
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(cam.combined);
		cam.update();
		batch.begin();
		// The full-screen background is drawn with blending off, then blending is turned on for
		// the images with transparency.
		batch.disableBlending();
		batch.draw(legacy.mainScreen,0,0,Width,Height);
		batch.end();
		
		batch.begin();
		batch.enableBlending();

		batch.draw(legacy.storyButton,1.7f,14.7f,legacy.storyButton.getRegionWidth()/25,legacy.storyButton.getRegionHeight()/25);
		batch.draw(legacy.rate,1.5f,1.5f,legacy.rate.getRegionWidth()/25,legacy.rate.getRegionHeight()/25);		
		batch.draw(legacy.moreApp,27,14,legacy.moreApp.getRegionWidth()/25,legacy.moreApp.getRegionHeight()/25);		

		
		switch (screen) {
		case 0:
			// Each case draws the same three buttons and moves only the arrow head and tail beside
			// the chosen one. Each ends the batch and returns early, because reaching the shared
			// end below as well would end a batch that is no longer drawing, which SpriteBatch
			// rejects.
			switch (arrowPos) {
			case 0:
				batch.draw(legacy.playButton,13,7,playW,playH);
				batch.draw(legacy.settingButton,13,4.5f,settingW,settingH);
				batch.draw(legacy.quitButton,14,2,quitW,quitH);
				batch.draw(legacy.arrowHead,18,7.8f,legacy.arrowHead.getRegionWidth()/20f,legacy.arrowHead.getRegionHeight()/20f);
				batch.draw(legacy.arrowTail,11,8,legacy.arrowTail.getRegionWidth()/20f,legacy.arrowTail.getRegionHeight()/20f);
				batch.end();
				drawFont();
				return;
			case 1:
				batch.draw(legacy.playButton,13,7,playW,playH);
				batch.draw(legacy.settingButton,13,4.5f,settingW,settingH);
				batch.draw(legacy.quitButton,14,2,quitW,quitH);
				batch.draw(legacy.arrowHead,18.8f,5,legacy.arrowHead.getRegionWidth()/20f,legacy.arrowHead.getRegionHeight()/20f);
				batch.draw(legacy.arrowTail,10.3f,5.3f,legacy.arrowTail.getRegionWidth()/20f,legacy.arrowTail.getRegionHeight()/20f);
				batch.end();
				drawFont();
				return;
			case 2:
				batch.draw(legacy.playButton,13,7,playW,playH);
				batch.draw(legacy.settingButton,13,4.5f,settingW,settingH);
				batch.draw(legacy.quitButton,14,2,quitW,quitH);
				batch.draw(legacy.arrowHead,16.8f,2.4f,legacy.arrowHead.getRegionWidth()/20f,legacy.arrowHead.getRegionHeight()/20f);
				batch.draw(legacy.arrowTail,11.2f,2.7f,legacy.arrowTail.getRegionWidth()/20f,legacy.arrowTail.getRegionHeight()/20f);
				batch.end();
				drawFont();
				return;
			// An arrowPos outside 0..2 draws no main buttons at all.
			default:
				batch.end();
				drawFont();
				return;
			}
		case 1:
			batch.draw(legacy.settingButton,13,8.5f,settingW,settingH);
			batch.draw(legacy.bgMusic,9,6,legacy.bgMusic.getRegionWidth()/20,legacy.bgMusic.getRegionHeight()/20);
			batch.draw(legacy.effectSound,9,3.5f,legacy.effectSound.getRegionWidth()/20f,legacy.effectSound.getRegionHeight()/20f);
			batch.draw(legacy.checkBox,21,4.5f,legacy.checkBox.getRegionWidth()/20,legacy.checkBox.getRegionHeight()/20);
			batch.draw(legacy.checkBox,21,2,legacy.checkBox.getRegionWidth()/20,legacy.checkBox.getRegionHeight()/20);
			batch.draw(legacy.backImageButton,8.5f,0,legacy.backImageButton.getRegionWidth()/20f,legacy.backImageButton.getRegionHeight()/20f);
			// The check marks sit inside the checkbox1 and checkbox2 rectangles and show only
			// while their flag is true.
			if(Archery.music){
				batch.draw(legacy.checkSign,21.5f,5.5f,legacy.checkSign.getRegionWidth()/20f,legacy.checkSign.getRegionHeight()/20f);
			}
			if(Archery.effectSound){
				batch.draw(legacy.checkSign,21.5f,3,legacy.checkSign.getRegionWidth()/20f,legacy.checkSign.getRegionHeight()/20f);
			}
			break;
		case 2:
			if(nextStory){
				// Page 2 is sized from the page 1 region, so both pages use the same width and
				// height.
				batch.draw(legacy.story2Image,6.5f,0,legacy.story1Image.getRegionWidth()/24,legacy.story1Image.getRegionHeight()/24);	
				batch.draw(legacy.backImageButton,8.5f,0,legacy.backImageButton.getRegionWidth()/20f,legacy.backImageButton.getRegionHeight()/20f);
			}
			else{
				batch.draw(legacy.story1Image,6.5f,0,legacy.story1Image.getRegionWidth()/24,legacy.story1Image.getRegionHeight()/24);
				// Drawn at nextbtn's origin with backImageButton's size, which is the size nextbtn
				// was built with.
				batch.draw(legacy.nextImage,19.5f,0,legacy.backImageButton.getRegionWidth()/20f,legacy.backImageButton.getRegionHeight()/20f);
			}
			break;
		
		}
		batch.end();
		drawFont();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		legacy.disposeAssets();

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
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
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		cam.unproject(touchPoint.set(screenX, screenY, 0));
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Runs before the switch, so a story tap changes screen at once and the same release is
		// then hit-tested against the story sub-screen.
		if(!helpScreen){
			if(OverlapTester.pointInRectangle(storybtn, touchPoint.x,touchPoint.y)) screen=2;
		}
		switch (screen) {
		case 0:
			if(OverlapTester.pointInRectangle(playBound, touchPoint.x,touchPoint.y)){
				// Hands the shared batch, the pixel camera and the sound assets to the new screen.
				game.setScreen(new ShootingBird(game,batch,1,camera,soundAssets));
			screen=0;
			}
			// These are separate ifs, but a release on settings sets screen to 1 only after the
			// main-screen checks have run, so settings bounds are not re-tested on that release.
			if(OverlapTester.pointInRectangle(settingBound, touchPoint.x,touchPoint.y)){
				screen=1;	
			}
			if(OverlapTester.pointInRectangle(quitBound, touchPoint.x,touchPoint.y)){
				// Stops the JVM at once; no dispose runs here.
				System.exit(0);	
			}
			break;
		case 1:
			if(OverlapTester.pointInRectangle(checkbox1, touchPoint.x,touchPoint.y)){
				// The flag is flipped, passed to Archery.setMusic, and then playMusic is called
				// whichever way it was turned.
				Archery.music=!Archery.music;
				Archery.setMusic(Archery.music);
			soundAssets.playMusic();
			}
			if(OverlapTester.pointInRectangle(checkbox2, touchPoint.x,touchPoint.y)){
				Archery.effectSound=!Archery.effectSound;
				Archery.setSound(Archery.effectSound);
			}
			if(OverlapTester.pointInRectangle(backbtn, touchPoint.x,touchPoint.y)){
				screen=0;	
			}
			break;
		case 2:
			// Back leaves the story and resets nextStory, so the next visit opens on page 1.
			if(OverlapTester.pointInRectangle(backbtn, touchPoint.x,touchPoint.y)){
				screen=0;
				nextStory=false;
				}
			if(OverlapTester.pointInRectangle(nextbtn, touchPoint.x,touchPoint.y)){
				nextStory=true;
				}
			
			break;
		
		}
		return false;
	}

}
