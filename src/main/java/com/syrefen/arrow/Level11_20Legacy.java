/*
 * Loads one shared texture atlas for a level between 11 and 20 and publishes that level's sprites
 * and their scaled sizes through static fields. The constructor blocks until the atlas is loaded,
 * then initializeLevel looks up the regions the chosen level uses, and getRegion turns their pixel
 * sizes into scaled sizes. Other code reads the static fields, so each new instance overwrites
 * what the one before it set. disposeAssets releases the atlas that every one of these regions
 * points into.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Level11_20Legacy {
	
	/**
	 * A 24-frame animation rebuilt only for levels 17, 19 and 20; at 0.05 seconds per frame one
	 * full pass lasts 24 × 0.05 = 1.2 seconds.
	 */
	static Animation<TextureRegion> glassAnimate;
	
	/**
	 * All regions and sizes are static, so any field the current level does not assign keeps the
	 * value left by an earlier level, or stays null if no level has set it yet.
	 */
	public static TextureAtlas.AtlasRegion bigBox;
	public static float bigBoxX, bigBoxY;
	
	public static TextureAtlas.AtlasRegion metalBox;
	public static float metalBoxX, metalBoxY;
	
	public static TextureAtlas.AtlasRegion metalHanger;
	public static float metalHangerX, metalHangerY;
	
	public static TextureAtlas.AtlasRegion ropeCover;
	public static float ropeCoverX, ropeCoverY;
	
	public static TextureAtlas.AtlasRegion targetCover;
	public static float targetCoverX, targetCoverY;
	
	public static TextureAtlas.AtlasRegion Pully;
	public static float pullyX, pullyY;
	
	public static TextureAtlas.AtlasRegion capsule;
	public static float capsuleX, capsuleY;
	
	public static TextureAtlas.AtlasRegion disk;
	public static float diskX, diskY;
	
	/**
	 * Each instance owns its own manager, so disposing one instance does not unload the atlas
	 * loaded by another.
	 */
	AssetManager manager = new AssetManager();
	
	public static TextureAtlas.AtlasRegion inclinePlane;
	public static TextureAtlas.AtlasRegion support1;
	
	
	public static TextureAtlas.AtlasRegion glass;	
	public static float glassX, glassY;	
	
	public static TextureAtlas.AtlasRegion brokenGlass;	
	
	public static TextureAtlas.AtlasRegion targetPole;
	public static float poleX, poleY;
	
	public static float glassBlastX, glassBlastY;
	
	/**
	 * Selects the branch in both initializeLevel and getRegion; the two switches must list the
	 * same levels and regions.
	 */
	int level;
	public static float smallBoxX;
	public static float smallBoxY;
	
	/**
	 * Kept after initializeLevel because getRegion reads frame "0024" from it again.
	 */
	TextureAtlas packer;
	
	/**
	 * finishLoading blocks the calling thread until the atlas is ready; initializeLevel runs only
	 * when the load succeeded, otherwise every static field keeps its earlier value.
	 */
	public Level11_20Legacy(int level ){
		this.level = level;
		manager.load("assets/legacy/levelPack", TextureAtlas.class );
		manager.finishLoading();
		if(manager.isLoaded("assets/legacy/levelPack")){
			initializeLevel();			
		}
	}
	
	/**
	 * Unloading disposes the atlas texture that all the static regions refer to, so nothing should
	 * draw those regions after this call.
	 */
	void disposeAssets(){
		manager.unload("assets/legacy/levelPack");
		manager.dispose();
		System.out.println("Assets dispose");
	}

	/**
	 * Each region name looked up here must exist in the atlas, because findRegion returns null for
	 * a missing name and getRegion would then fail when it reads that region's size.
	 */
	void initializeLevel(){
		packer = manager.get("assets/legacy/levelPack", TextureAtlas.class);
		
		// Levels 11 to 13 load the same four regions; level 14 adds the target cover and pulley.
		switch (level) {
		
		case 11:
			bigBox = packer.findRegion("HangBox-Big");
			metalBox = packer.findRegion("MetalBox");
			metalHanger = packer.findRegion("Metal-Hanger");
			ropeCover = packer.findRegion("link-2");			
			break;
			
		
		case 12:
			bigBox = packer.findRegion("HangBox-Big");
			metalBox = packer.findRegion("MetalBox");
			metalHanger = packer.findRegion("Metal-Hanger");
			ropeCover = packer.findRegion("link-2");	
			break;
		
		case 13:
			bigBox = packer.findRegion("HangBox-Big");
			metalBox = packer.findRegion("MetalBox");
			metalHanger = packer.findRegion("Metal-Hanger");	
			ropeCover = packer.findRegion("link-2");
			break;
			
		case 14:
			bigBox = packer.findRegion("HangBox-Big");
			metalBox = packer.findRegion("MetalBox");
			metalHanger = packer.findRegion("Metal-Hanger");		
			ropeCover = packer.findRegion("link-2");
			targetCover = packer.findRegion("button-cover-2");
			Pully = packer.findRegion("Pully");
			break;
			
		// Level 15 loads only the capsule, and level 16 loads only the disk, so every other static
		// region keeps whatever an earlier level left in it.
		case 15:
			capsule = packer.findRegion("Capsule");
			break;
			
			
		case 16:
			disk = packer.findRegion("L16A1");
			break;
			
		// Level 17 loads the glass, its broken form, a pole and the glass animation frames on top
		// of the hanger and rope cover.
		case 17:
			metalHanger = packer.findRegion("Metal-Hanger");
			inclinePlane = packer.findRegion("L17A1");
			support1 = packer.findRegion("L17A2");
			ropeCover = packer.findRegion("link-2");
			glass = packer.findRegion("Glass");
			brokenGlass = packer.findRegion("BrokenGlass");
			targetPole = packer.findRegion("L19A3");
			// Frames are passed in name order "0001" to "0024", which is the order the animation
			// plays them.
			glassAnimate = new Animation<TextureRegion>(0.05f, 
		    		packer.findRegion("0001"), packer.findRegion("0002"),packer.findRegion("0003"),packer.findRegion("0004"),
		    		packer.findRegion("0005"), packer.findRegion("0006"),packer.findRegion("0007"),packer.findRegion("0008"),
		    		packer.findRegion("0009"), packer.findRegion("0010"),packer.findRegion("0011"),packer.findRegion("0012"),
		    		packer.findRegion("0013"), packer.findRegion("0014"),packer.findRegion("0015"),packer.findRegion("0016"),
		    		packer.findRegion("0017"), packer.findRegion("0018"),packer.findRegion("0019"),packer.findRegion("0020"),
		    		packer.findRegion("0021"), packer.findRegion("0022"),packer.findRegion("0023"),packer.findRegion("0024"));	
			break;
			
		// Level 18 fills targetPole from the same "L17A2" region that level 17 uses for support1.
		case 18:
			bigBox = packer.findRegion("HangBox-Big");
			metalHanger = packer.findRegion("Metal-Hanger");
			ropeCover = packer.findRegion("link-2");
			targetPole = packer.findRegion("L17A2");			
			break;
			
		case 19:
			inclinePlane = packer.findRegion("L19A2");
			bigBox = packer.findRegion("HangBox-Big");
			metalHanger = packer.findRegion("Metal-Hanger");
			ropeCover = packer.findRegion("link-2");
			glass = packer.findRegion("Glass");
			brokenGlass = packer.findRegion("BrokenGlass");
			targetPole = packer.findRegion("L19A3");
			support1 = packer.findRegion("L19A1");
			glassAnimate = new Animation<TextureRegion>(0.05f, 
		    		packer.findRegion("0001"), packer.findRegion("0002"),packer.findRegion("0003"),packer.findRegion("0004"),
		    		packer.findRegion("0005"), packer.findRegion("0006"),packer.findRegion("0007"),packer.findRegion("0008"),
		    		packer.findRegion("0009"), packer.findRegion("0010"),packer.findRegion("0011"),packer.findRegion("0012"),
		    		packer.findRegion("0013"), packer.findRegion("0014"),packer.findRegion("0015"),packer.findRegion("0016"),
		    		packer.findRegion("0017"), packer.findRegion("0018"),packer.findRegion("0019"),packer.findRegion("0020"),
		    		packer.findRegion("0021"), packer.findRegion("0022"),packer.findRegion("0023"),packer.findRegion("0024"));	
			break;
			
			
		// Level 20 reuses the capsule from level 15 and the disk from level 16 together with the
		// glass set.
		case 20:
			capsule = packer.findRegion("Capsule");
			glass = packer.findRegion("Glass");
			brokenGlass = packer.findRegion("BrokenGlass");
			targetPole = packer.findRegion("L19A3");
			disk = packer.findRegion("L16A1");
			glassAnimate = new Animation<TextureRegion>(0.05f, 
		    		packer.findRegion("0001"), packer.findRegion("0002"),packer.findRegion("0003"),packer.findRegion("0004"),
		    		packer.findRegion("0005"), packer.findRegion("0006"),packer.findRegion("0007"),packer.findRegion("0008"),
		    		packer.findRegion("0009"), packer.findRegion("0010"),packer.findRegion("0011"),packer.findRegion("0012"),
		    		packer.findRegion("0013"), packer.findRegion("0014"),packer.findRegion("0015"),packer.findRegion("0016"),
		    		packer.findRegion("0017"), packer.findRegion("0018"),packer.findRegion("0019"),packer.findRegion("0020"),
		    		packer.findRegion("0021"), packer.findRegion("0022"),packer.findRegion("0023"),packer.findRegion("0024"));	
			break;
			
		// Any level outside 11 to 20 loads nothing, and getRegion then does nothing either.
		default:
			break;
		}
		
		// Must run after the switch above, since every size is read from a region that switch has
		// just assigned.
		getRegion();
		
	}
	
	// Converts region pixel sizes into scaled sizes for the current level
	void getRegion(){
		// Divisors differ by object and by level; for a 300-pixel-wide big box, levels 11 to 14
		// divide by 30 and get 10.0, while levels 18 and 19 divide by 25 and get 12.0.
		switch (level) {
		
		case 11:
			bigBoxX = bigBox.getRegionWidth()/30.0f;
			bigBoxY = bigBox.getRegionHeight()/30.0f;
			
			metalBoxX = metalBox.getRegionWidth()/25.0f;
			metalBoxY = metalBox.getRegionHeight()/25.0f;
			
			metalHangerX = metalHanger.getRegionWidth()/25.0f;
			metalHangerY = metalHanger.getRegionHeight()/25.0f;
			
			ropeCoverX = ropeCover.getRegionWidth()/25.0f;
			ropeCoverY = ropeCover.getRegionHeight()/25.0f;
			
			break;
			
		
		case 12:
			
			bigBoxX = bigBox.getRegionWidth()/30.0f;
			bigBoxY = bigBox.getRegionHeight()/30.0f;
			
			metalBoxX = metalBox.getRegionWidth()/25.0f;
			metalBoxY = metalBox.getRegionHeight()/25.0f;
			
			metalHangerX = metalHanger.getRegionWidth()/25.0f;
			metalHangerY = metalHanger.getRegionHeight()/25.0f;
			
			ropeCoverX = ropeCover.getRegionWidth()/25.0f;
			ropeCoverY = ropeCover.getRegionHeight()/25.0f;
			
			break;
		
		case 13:
			
			bigBoxX = bigBox.getRegionWidth()/30.0f;
			bigBoxY = bigBox.getRegionHeight()/30.0f;
			metalBoxX = metalBox.getRegionWidth()/25.0f;
			metalBoxY = metalBox.getRegionHeight()/25.0f;
			
			metalHangerX = metalHanger.getRegionWidth()/25.0f;
			metalHangerY = metalHanger.getRegionHeight()/25.0f;
			
			ropeCoverX = ropeCover.getRegionWidth()/25.0f;
			ropeCoverY = ropeCover.getRegionHeight()/25.0f;
			break;
			
		case 14:
			
			bigBoxX = bigBox.getRegionWidth()/30.0f;
			bigBoxY = bigBox.getRegionHeight()/30.0f;
			
			
			metalBoxX = metalBox.getRegionWidth()/25.0f;
			metalBoxY = metalBox.getRegionHeight()/25.0f;
			
			
			metalHangerX = metalHanger.getRegionWidth()/25.0f;
			metalHangerY = metalHanger.getRegionHeight()/25.0f;
			
			
			ropeCoverX = ropeCover.getRegionWidth()/25.0f;
			ropeCoverY = ropeCover.getRegionHeight()/25.0f;
			
			
			targetCoverX = targetCover.getRegionWidth()/25.0f;
			targetCoverY = targetCover.getRegionHeight()/25.0f;
			
			
			// The pulley uses its own divisor of 24, so a 240-pixel-wide region becomes 10.0.
			pullyX = Pully.getRegionWidth()/24.0f;
			pullyY = Pully.getRegionHeight()/24.0f;
			
			
			break;
			
		case 15:
			// The capsule and disk use the packed size, which the atlas reports with width and
			// height swapped when the region was packed rotated, instead of the region size the
			// other objects use.
			capsuleX = capsule.getRotatedPackedWidth()/25;
			capsuleY = capsule.getRotatedPackedHeight()/25;
			break;
			
			
		case 16:
			diskX = disk.getRotatedPackedWidth()/25;
			diskY = disk.getRotatedPackedHeight()/25;
			
			break;
			
		case 17:
			
			metalHangerX = metalHanger.getRegionWidth()/25.0f;
			metalHangerY = metalHanger.getRegionHeight()/25.0f;
			
			glassX = glass.getRegionWidth()/25.0f;
			glassY = glass.getRegionHeight()/25.0f;
			
			poleX = targetPole.getRegionWidth()/25.0f;
			poleY = targetPole.getRegionHeight()/25.0f;
			
			// The blast size comes from the last animation frame, looked up again in the atlas by
			// name.
			glassBlastX = packer.findRegion("0024").getRegionWidth()/25.0f;
			glassBlastY = packer.findRegion("0024").getRegionHeight()/25.0f;
			
			ropeCoverX = ropeCover.getRegionWidth()/25.0f;
			ropeCoverY = ropeCover.getRegionHeight()/25.0f;
			
			break;
			
		case 18:
			
			metalHangerX = metalHanger.getRegionWidth()/25.0f;
			metalHangerY = metalHanger.getRegionHeight()/25.0f;
			
			poleX = targetPole.getRegionWidth()/25.0f;
			poleY = targetPole.getRegionHeight()/25.0f;
			
			ropeCoverX = ropeCover.getRegionWidth()/25.0f;
			ropeCoverY = ropeCover.getRegionHeight()/25.0f;
			
			// The big box divides by 25 here, not by the 30 used for levels 11 to 14, so the same
			// region comes out larger on these levels.
			bigBoxX = bigBox.getRegionWidth()/25.0f;
			bigBoxY = bigBox.getRegionHeight()/25.0f;
			break;
			
		case 19:
			
			metalHangerX = metalHanger.getRegionWidth()/25.0f;
			metalHangerY = metalHanger.getRegionHeight()/25.0f;
			
			glassX = glass.getRegionWidth()/25.0f;
			glassY = glass.getRegionHeight()/25.0f;
			
			poleX = targetPole.getRegionWidth()/25.0f;
			poleY = targetPole.getRegionHeight()/25.0f;
			
			glassBlastX = packer.findRegion("0024").getRegionWidth()/25.0f;
			glassBlastY = packer.findRegion("0024").getRegionHeight()/25.0f;
			
			ropeCoverX = ropeCover.getRegionWidth()/25.0f;
			ropeCoverY = ropeCover.getRegionHeight()/25.0f;
			
			bigBoxX = bigBox.getRegionWidth()/25.0f;
			bigBoxY = bigBox.getRegionHeight()/25.0f;
			break;
			
			
		case 20:
			
			diskX = disk.getRotatedPackedWidth()/25;
			diskY = disk.getRotatedPackedHeight()/25;
			
			capsuleX = capsule.getRotatedPackedWidth()/25;
			capsuleY = capsule.getRotatedPackedHeight()/25;			
			
			glassX = glass.getRegionWidth()/25.0f;
			glassY = glass.getRegionHeight()/25.0f;
			
			poleX = targetPole.getRegionWidth()/25.0f;
			poleY = targetPole.getRegionHeight()/25.0f;
			
			glassBlastX = packer.findRegion("0024").getRegionWidth()/25.0f;
			glassBlastY = packer.findRegion("0024").getRegionHeight()/25.0f;
			
			break;
			
		// Unknown levels leave every scaled size at its previous value.
		default:
			break;
		}
	}
	
	
}
