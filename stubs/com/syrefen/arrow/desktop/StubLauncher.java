/*
 * Stand-in for the ad network and the app store on the desktop: no ads are shown and no store
 * page opens; each call prints what a real launcher would do.
 */
package com.syrefen.arrow.desktop;

import com.syrefen.arrow.Launcher;

public class StubLauncher implements Launcher {

	@Override
	public void showAds(boolean show) {
		System.out.println(show ? "ads: banner shown" : "ads: banner hidden");
	}

	@Override
	public void showOrLoadInterstital() {
		System.out.println("ads: interstitial shown");
	}

	@Override
	public void rate() {
		System.out.println("store: rate page opened");
	}

	@Override
	public void moreapps() {
		System.out.println("store: more-apps page opened");
	}
}
