/*
 * Loads two effect sounds and a looping background track at 0.6 volume when constructed, and plays
 * each only while its static flag in Archery is set; playMusic starts the track when music is on
 * and not already playing, and stops it otherwise.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundAssets {
Sound arrowSound,targetSound;
Music bgMusic;
	public SoundAssets() {
		arrowSound=Gdx.audio.newSound(Gdx.files.internal("assets/sound/ArrowSound.mp3"));
		targetSound=Gdx.audio.newSound(Gdx.files.internal("assets/sound/ButtonSound.mp3"));
		bgMusic=Gdx.audio.newMusic(Gdx.files.internal("assets/sound/BgSound.mp3"));
bgMusic.setVolume(0.6f);
bgMusic.setLooping(true);
	
	}
	public void playArrow(){
		if(Archery.effectSound) {
		arrowSound.play();
		}
	}
	public void playTarget() {
		if(Archery.effectSound) {
		targetSound.play();
		}
	}
	public void playMusic() {
		System.out.println("playmusic" + Archery.music);
		if(Archery.music) {
		if(!bgMusic.isPlaying())
		bgMusic.play();
		} else {
			bgMusic.stop();
		}
	}
}
