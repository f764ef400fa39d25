package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine's RotationModifier: a plain object, nothing is animated here.
 */
public class RotationModifier {

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
	}
}
