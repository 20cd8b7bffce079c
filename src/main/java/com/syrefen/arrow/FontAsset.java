package com.syrefen.arrow;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The font both screens draw their numbers with; Archery.create loads it.
 */
public class FontAsset {
	static BitmapFont font;
}
