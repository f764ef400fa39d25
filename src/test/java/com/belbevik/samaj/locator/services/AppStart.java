package com.belbevik.samaj.locator.services;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start command (see README): with the data stand-in server up, launches MainActivity, lets
 * the Home tab's first fill finish, switches to the tab that -Dtab names (0 Home, 1 NearMe,
 * 2 Search, 3 Settings, 4 About) and prints what that screen shows.
 */
public class AppStart extends AppTest {

	@Test
	public void start() {
		MainActivity main = launch(0);
		runTasks();
		main.getTabHost().setCurrentTab(Integer.getInteger("tab", 0));
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + main.getTabHost().getCurrentTabTag());
		print(main.getCurrentActivity().getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				print(list.getAdapter().getView(i, null, list), indent + "row " + i + " ");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
