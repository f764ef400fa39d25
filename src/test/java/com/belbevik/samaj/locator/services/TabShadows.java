/*
 * The ActivityGroup and TabActivity shadows inherit the Activity shadow's getParent fallback by
 * subclassing it. The TabHost and TabSpec shadows implement no methods, so those classes run their
 * own code except where ShadowViewGroup steps in.
 */
package com.belbevik.samaj.locator.services;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shadows, named in robolectric.properties, that let TabActivity run for real: Robolectric's own
 * TabActivity and TabHost shadows are fakes that create no child activity.
 */
public class TabShadows {

	@Implements(Activity.class)
	public static class ShadowRealActivity extends ShadowActivity {
		@RealObject
		Activity real;

		@Implementation
		protected Activity getParent() {
			// A child started inside a tab has its parent stored in mParent by Activity.attach,
			// not through Robolectric, so without this fallback getParent would give null there.
			Activity parent = super.getParent();
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(real, "mParent");
		}
	}

	@Implements(ActivityGroup.class)
	public static class ShadowRealActivityGroup extends ShadowRealActivity {
	}

	@Implements(TabActivity.class)
	public static class ShadowRealTabActivity extends ShadowRealActivityGroup {
	}

	@Implements(TabHost.class)
	public static class ShadowRealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class ShadowRealTabSpec {
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false)
	public static class ShadowSdkSandboxActivityAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Every intent is treated as an ordinary activity intent.
			return false;
		}
	}
}
