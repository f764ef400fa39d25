package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine's LoopEntityModifier: a plain object, nothing is animated here.
 */
public class LoopEntityModifier {

	public LoopEntityModifier(RotationModifier pModifier) {
	}
}
