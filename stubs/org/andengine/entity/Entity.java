package org.andengine.entity;

import org.andengine.entity.modifier.LoopEntityModifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's Entity: keeps its position, children and modifiers; nothing is drawn.
 */
public class Entity {

	private final float mX;
	private final float mY;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<LoopEntityModifier> mModifiers = new ArrayList<LoopEntityModifier>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
	}

	public void registerEntityModifier(LoopEntityModifier pModifier) {
		mModifiers.add(pModifier);
	}
}
