package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine's RotationModifier: keeps its duration and angles.
 */
public class RotationModifier {

	private final float mDuration;
	private final float mFromRotation;
	private final float mToRotation;

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		mDuration = pDuration;
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
	}
}
