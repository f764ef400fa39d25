package org.andengine.entity;

import org.andengine.entity.modifier.LoopEntityModifier;

/**
 * Stand-in for AndEngine's Entity: nothing is drawn or animated here.
 */
public class Entity {

	public Entity(float pX, float pY) {
	}

	public void attachChild(Entity pEntity) {
	}

	public void registerEntityModifier(LoopEntityModifier pModifier) {
	}
}
