package com.syrefen.arrow;

/**
 * Handed in by the platform start: the ad network and the app store pages.
 */
public interface Launcher {
	void showAds(boolean show);
	void showOrLoadInterstital();
	void rate();
	void moreapps();
}
