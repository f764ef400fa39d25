package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;

/**
 * Stand-in for AndEngine's Scene: an Entity at the origin; nothing is drawn.
 */
public class Scene extends Entity {

	public Scene() {
		super(0, 0);
	}

	public void setBackground(SpriteBackground pBackground) {
	}
}
