/*
 * Models one cloud that drifts to the right. The constructor sets its size from one of three cloud
 * regions, by type, and starts it at a random negative x. Each call to update then moves it right
 * by a fixed step for that type.
 */
package com.syrefen.arrow;

public class MovingCloud {

	int type;
	float width,height,posX,posY;
	
	/**
	 * A type other than 1, 2 or 3 leaves the size and position at zero.
	 */
	public MovingCloud(int type) {
		this.type=type;
		switch (type) {
		case 1:
			width=BirdLegacy.cloudB.getRegionWidth()/20f;
			height=BirdLegacy.cloudB.getRegionHeight()/20f;
			posX=getRandom(-5, -2);
			posY=17;
			break;
		case 2:
			width=BirdLegacy.cloudM.getRegionWidth()/20f;
			height=BirdLegacy.cloudM.getRegionHeight()/20f;
			posX=getRandom(-5, -2);
			posY=14;
			break;
		case 3:
			width=BirdLegacy.cloudS.getRegionWidth()/20f;
			height=BirdLegacy.cloudS.getRegionHeight()/20f;
			posX=getRandom(-5, -2);
			posY=getRandom(10, 14);
			break;
		}
	}
	
	private float getRandom(float lowerBound,float upperBound)
	{
	  // Returns a value from lowerBound up to, but not including, upperBound+1. For example, (-5,
	  // -2) gives an x from -5 to just under -1.
	  return (float) (lowerBound + Math.random() * (upperBound-lowerBound+1));                     
	}
	
	/**
	 * Moves 0.04, 0.03 or 0.01 units per call for types 1 to 3, not scaled by time; any other type
	 * stays still.
	 */
	public void update(){
		switch (type) {
		case 1:
			posX+=0.04f;
			break;
		case 2:
			posX+=0.03f;
			break;
		case 3:
			posX+=0.01f;
			break;
		
		}
		
	}

}
