package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine's LoopEntityModifier: keeps the modifier that it repeats.
 */
public class LoopEntityModifier {

	private final RotationModifier mModifier;

	public LoopEntityModifier(RotationModifier pModifier) {
		mModifier = pModifier;
	}
}
