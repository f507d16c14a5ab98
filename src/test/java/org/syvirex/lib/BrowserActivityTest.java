/*
 * Robolectric tests of BrowserActivity, the in-game web page: it loads the url extra, replaces the
 * page on a new intent unless the url is empty, keeps link clicks inside its own view, maps Back
 * to page history, and its stop button returns to the game.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.zentelio.miniworld.MiniWorldActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
	ActivityController<BrowserActivity> controller;
	BrowserActivity browser;
	ShadowWebView page;

	@Before
	public void setUp() {
		Intent open = new Intent().putExtra("url", "http://example.com/a");
		controller = Robolectric.buildActivity(BrowserActivity.class, open).setup();
		browser = controller.get();
		// mBrowser wraps the WebView; its shadow records loads and history for the checks below.
		page = shadowOf((android.webkit.WebView) browser.mBrowser.getView());
	}

	@Test
	public void loadsUrlsAndFollowsLinks() {
		assertEquals("http://example.com/a", page.getLastLoadedUrl());

		controller.newIntent(new Intent().putExtra("url", "http://example.com/b"));
		assertEquals("http://example.com/b", page.getLastLoadedUrl());
		// An empty url leaves the page as it was.
		controller.newIntent(new Intent().putExtra("url", ""));
		assertEquals("http://example.com/b", page.getLastLoadedUrl());

		android.webkit.WebView view = (android.webkit.WebView) browser.mBrowser.getView();
		// true means the activity's client handled the link itself, by loading it in the same
		// view.
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/link"));
		assertEquals("http://example.com/link", page.getLastLoadedUrl());
	}

	@Test
	public void backKeyGoesBackInThePage() {
		// Two history entries make canGoBack true, so Back steps back in the page instead of
		// closing the browser.
		page.pushEntryToHistory("http://example.com/a");
		page.pushEntryToHistory("http://example.com/b");
		browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, page.getGoBackInvocations());
	}

	@Test
	public void stopReturnsToTheGame() {
		browser.findViewById(com.zentelio.miniworld.common.R.id.stop).performClick();
		Intent game = shadowOf(browser).getNextStartedActivity();
		assertEquals(MiniWorldActivity.class.getName(), game.getComponent().getClassName());
		// REORDER_TO_FRONT brings the running game forward instead of making a new one, and the
		// browser finishes itself.
		assertTrue((game.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		assertTrue(browser.isFinishing());
	}
}
