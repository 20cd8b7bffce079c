/*
 * Loads the UI atlas and picks out only the sprites that one screen needs, chosen by the screen id
 * passed to the constructor. The constructor blocks until the atlas is ready, then the switch
 * assigns that screen's regions, and for the in-game and level-end screens getDimantion turns
 * their pixel sizes into scaled button sizes. The main screen also opens a second atlas for the
 * rate and more buttons. disposeAssets frees the managed atlas and, if it was opened, that second
 * one.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MainUILegacy {
	
	/**
	 * Screen ids passed to the constructor and to getDimantion; any other value loads no regions.
	 */
	static final int MAIN_SCREEN = 0;
	static final int LEVELCOMPETE_SCREEN = 2;
	static final int LEVELFAILED_SCREEN= 3;
	static final int PAUSE_SCREEN= 1;
	static final int GAME_SCREEN = 4;
	static final int GAME_READY = 5;
	
	/**
	 * Per-instance manager, released in disposeAssets together with the atlas it loaded.
	 */
	AssetManager manager = new AssetManager();
	TextureAtlas packer;
	
	public TextureAtlas.AtlasRegion help1;
	public TextureAtlas.AtlasRegion help2;
	public TextureAtlas.AtlasRegion help1Next;
	public TextureAtlas.AtlasRegion help2Done;
	
	/**
	 * Opened directly rather than through the manager, and only for MAIN_SCREEN, so disposeAssets
	 * must free it separately.
	 */
	TextureAtlas sharePack;
	TextureRegion rate, moreApp;
	
	public TextureAtlas.AtlasRegion mainScreen;
	
	public TextureAtlas.AtlasRegion playButton;
	public TextureAtlas.AtlasRegion quitButton;
	public TextureAtlas.AtlasRegion settingButton;
	
	public TextureAtlas.AtlasRegion arrowHead;
	public TextureAtlas.AtlasRegion arrowTail;
	
	public TextureAtlas.AtlasRegion storyButton;	
	
	public TextureAtlas.AtlasRegion bgMusic;
	public TextureAtlas.AtlasRegion effectSound;
	public TextureAtlas.AtlasRegion checkBox;
	public TextureAtlas.AtlasRegion checkSign;
	public TextureAtlas.AtlasRegion backImageButton;
	
	public TextureAtlas.AtlasRegion nextImage;
	public TextureAtlas.AtlasRegion  prevImage;
	
	public TextureAtlas.AtlasRegion story1Image;
	public TextureAtlas.AtlasRegion story2Image;
	
	public TextureAtlas.AtlasRegion backbutton;
	public TextureAtlas.AtlasRegion backGlowButton;
	
	public TextureAtlas.AtlasRegion pauseBG;
	public TextureAtlas.AtlasRegion quit;
	public TextureAtlas.AtlasRegion resume;
	public TextureAtlas.AtlasRegion pauseTag;
	
	public TextureAtlas.AtlasRegion replay;
	public TextureAtlas.AtlasRegion nextLevelButton;
	public TextureAtlas.AtlasRegion homeButton;
	public TextureAtlas.AtlasRegion storyGlowButton;
	
	public TextureAtlas.AtlasRegion  quitImage;
	public TextureAtlas.AtlasRegion resumeImage;
	public TextureAtlas.AtlasRegion replayButton;
	
	public TextureAtlas.AtlasRegion btnBase;
	public TextureAtlas.AtlasRegion pause;
	public TextureAtlas.AtlasRegion soundON;
	public TextureAtlas.AtlasRegion soundOFF;
	public TextureAtlas.AtlasRegion arrowLabel;
	public TextureAtlas.AtlasRegion scoreLabel;

	/**
	 * replayX and replayY are shared by the in-game and level-end screens, and each screen
	 * computes them with its own divisor.
	 */
	float btnBaseX, btnBaseY, replayX, replayY, soundX, soundY, pauseX, pauseY, arrowLabelX, arrowLabelY, scoreX, scoreY;
	
	float nextX, nextY, homeX, homeY;
	
	public TextureAtlas.AtlasRegion levelComplete;
	
	public TextureAtlas.AtlasRegion levelFailed;
	public TextureAtlas.AtlasRegion prScreen;
	
	public TextureAtlas.AtlasRegion pauseScreen ;

	
	public MainUILegacy(int screen) {
		manager.load("assets/legacy/mainAssets", TextureAtlas.class );
		manager.finishLoading();
		
		// If the atlas did not load, packer stays null and every findRegion call in the switch
		// below fails.
		if(manager.isLoaded("assets/legacy/mainAssets")){
			packer = manager.get("assets/legacy/mainAssets", TextureAtlas.class);
		}
		
		switch (screen) {
		case MAIN_SCREEN:
			
			// Region lookups here come from sharePack, not from the managed atlas.
			sharePack = new TextureAtlas(Gdx.files.internal("assets/legacy/rateNshare.pack"));
			
			rate = sharePack.findRegion("Rate");
			moreApp = sharePack.findRegion("More");
			
			mainScreen = packer.findRegion("mainscreen");
			
			playButton = packer.findRegion("Play-Button");
			quitButton = packer.findRegion("Quit-Button");
			
			settingButton = packer.findRegion("Setting");
			
			arrowHead = packer.findRegion("Selection-Arrow-Front");
			arrowTail = packer.findRegion("Selection-Arrow-Back");
			
			storyButton = packer.findRegion("Story-Button-Normal");
			
			bgMusic = packer.findRegion("Background-Music");
			effectSound = packer.findRegion("Effects-Sound");
			
			checkBox = packer.findRegion("Check-Box");
			checkSign = packer.findRegion("Check");
			
			backImageButton = packer.findRegion("Back-Button");
			
			nextImage = packer.findRegion("Next");
			prevImage = packer.findRegion("Prev");
			
			story1Image = packer.findRegion("story1");
			story2Image = packer.findRegion("story2");
			
			backbutton = packer.findRegion("back");
			backGlowButton = packer.findRegion("backGlow");
			
			
			break;
			
		case PAUSE_SCREEN :
			
			pauseBG = packer.findRegion("BG");
			
			quit = packer.findRegion("PSQuitbutton");
			
			resume = packer.findRegion("PSResumeButton");
			pauseTag = packer.findRegion("PauseScreen");
			
			break;
			
		// Level-complete and level-failed load the same buttons and differ only in the
		// "LevelComplete" or "LevelFailed" tag region.
		case LEVELCOMPETE_SCREEN :
			
			pauseBG = packer.findRegion("BG");
			
			replay = packer.findRegion("Replay");
			nextLevelButton = packer.findRegion("NextLevel-Button");
			
			pauseTag = packer.findRegion("LevelComplete");
			
			homeButton = packer.findRegion("Home-Button");
			// Called after the three buttons are assigned, because getDimantion reads their sizes.
			getDimantion(LEVELCOMPETE_SCREEN);
			break;
			
		case LEVELFAILED_SCREEN:
			
			pauseBG = packer.findRegion("BG");
		
			replay = packer.findRegion("Replay");
			nextLevelButton = packer.findRegion("NextLevel-Button");
			
			pauseTag = packer.findRegion("LevelFailed");
			
			homeButton = packer.findRegion("Home-Button");
			
			getDimantion(LEVELFAILED_SCREEN);
			break;
				
		// Only the sound-on region is measured later; sound-off is drawn at the same size.
		case GAME_SCREEN:
					
			btnBase = packer.findRegion("Ingame-Button-Base");
			
			replay = packer.findRegion("Replay");
			
			pause = packer.findRegion("Pause");
			
			soundON = packer.findRegion("Sound-On");
			soundOFF = packer.findRegion("Sound-off");
			
			arrowLabel = packer.findRegion("Arrows-Label");
			scoreLabel = packer.findRegion("Score-Lable");
			
			getDimantion(GAME_SCREEN);
					
			break;
			
		// Pause, main and ready screens compute no scaled sizes, so their size fields stay at
		// zero.
		case GAME_READY:
			
			help1 = packer.findRegion("Help1");
			help2 = packer.findRegion("Help2");
			help1Next = packer.findRegion("Help1-Next");
			help2Done = packer.findRegion("Help2-done");
			break;
			
		default:
			break;
		}
	}
	
	// Computes scaled button sizes for the given screen
	void getDimantion(int state){
		// The in-game buttons divide by 25, so a 100-pixel-wide button becomes 4.0.
		if(state == GAME_SCREEN){
		btnBaseX  = btnBase.getRegionWidth()/25.0f;
		btnBaseY  = btnBase.getRegionHeight()/25.0f;
		
		replayX = replay.getRegionWidth()/25.0f;
		replayY = replay.getRegionHeight()/25.0f;
		
		soundX = soundON.getRegionWidth()/25.0f;
		soundY = soundON.getRegionHeight()/25.0f;
		
		pauseX = pause.getRegionWidth()/25.0f;
		pauseY = pause.getRegionHeight()/25.0f;
		
		arrowLabelX = arrowLabel.getRegionWidth()/25.0f;
		arrowLabelY = arrowLabel.getRegionHeight()/25.0f;
		
		scoreX = scoreLabel.getRegionWidth()/25.0f;
		scoreY = scoreLabel.getRegionHeight()/25.0f;
		}
		else if(state == LEVELCOMPETE_SCREEN){
			
			// The result screens divide by 20 instead, so the same 100-pixel button becomes 5.0
			// and is drawn larger than in game.
			replayX = replay.getRegionWidth()/20.0f;
			replayY = replay.getRegionHeight()/20.0f;
			
			nextX = nextLevelButton.getRegionWidth()/20.0f;
			nextY = nextLevelButton.getRegionHeight()/20.0f;
			
			homeX = homeButton.getRegionWidth()/20.0f;
			homeY = homeButton.getRegionHeight()/20.0f;
		}
		else if(state == LEVELFAILED_SCREEN){
			
			replayX = replay.getRegionWidth()/20.0f;
			replayY = replay.getRegionHeight()/20.0f;
			
			nextX = nextLevelButton.getRegionWidth()/20.0f;
			nextY = nextLevelButton.getRegionHeight()/20.0f;
			
			homeX = homeButton.getRegionWidth()/20.0f;
			homeY = homeButton.getRegionHeight()/20.0f;
			
		}
	}
	
	/**
	 * Unloading disposes the atlas texture that all regions taken from packer belong to.
	 */
	void disposeAssets(){
		manager.unload("assets/legacy/mainAssets");
		manager.dispose();
		
		// sharePack is non-null only when this instance was built for MAIN_SCREEN.
		if(sharePack != null)
		sharePack.dispose();
		System.out.println("Assets dispose");
	}
	

}
