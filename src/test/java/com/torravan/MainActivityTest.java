/*
 * Robolectric tests that drive MainActivity through three paths. A grid shortcut opens
 * WebViewActivity with its loading dialog. The banner pager loads its first image and then
 * advances. A background push request becomes a notification only when the request gets through.
 */
package com.torravan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.*;
import android.widget.*;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;
import java.io.IOException;
import java.net.*;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity start() {
		// setup() takes the activity through create, start and resume, so its views and any
		// background work begun there already exist.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void shortcutOpensWebViewWithLoadingDialog() {
		MainActivity main = start();
		GridView grid = main.findViewById(R.id.gridview);
		String title = main.getResources().getStringArray(R.array.title)[2];
		String url = main.getResources().getStringArray(R.array.url)[2];
		// Grid position 2 is checked against entry 2 of both the title and url arrays, so grid
		// order must match those arrays.
		assertEquals(12, grid.getCount());
		assertEquals(title, ((TextView) grid.getAdapter().getView(2, null, grid)).getText());
		grid.performItemClick(null, 2, 2);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		assertEquals(title, web.getTitle());
		WebView view = (WebView) shadowOf(web).getContentView();
		assertEquals(url, shadowOf(view).getLastLoadedUrl());
		WebViewClient client = shadowOf(view).getWebViewClient();
		client.onPageStarted(view, url, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		client.onPageFinished(view, url);
		assertFalse(dialog.isShowing());
		// Pressing back on an already hidden dialog must leave it hidden.
		dialog.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void bannerShowsFirstImageAndScrollsOn() throws Exception {
		MainActivity main = start();
		AutoScrollViewPager pager = main.findViewById(R.id.view_pager);
		// The banner is expected at 16:9 of the screen width. For example, 1080 pixels wide gives
		// 607 with integer division.
		assertEquals(main.getResources().getDisplayMetrics().widthPixels * 9 / 16, pager.getLayoutParams().height);
		int item = pager.getCurrentItem();
		ImageView image = (ImageView) pager.getChildAt(0);
		// The bitmap is set from a background thread via view.post. The main looper is therefore
		// idled in 50 ms steps, for up to about 5 seconds, until a drawable appears.
		for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		// Advancing the clock 2 seconds must move the pager exactly one page. That needs one
		// scroll within that span but not two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(item + 1, pager.getCurrentItem());
	}

	@Test
	public void pushReplyBecomesNotificationUnlessServerIsDown() throws Exception {
		ProxySelector proxy = ProxySelector.getDefault();
		// The selector asserts that the connection is opened off the main thread, then defers to
		// the previous default selector.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				assertFalse(Looper.getMainLooper().isCurrentThread());
				return proxy.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		// The first activity runs with proxy port 1 and must leave no notification. The second
		// runs with port 8089 and must post notification 110 carrying the reply text.
		System.setProperty("http.proxyPort", "1");
		MainActivity main = start();
		awaitPush();
		System.setProperty("http.proxyPort", "8089");
		NotificationManager manager = main.getSystemService(NotificationManager.class);
		assertEquals(0, shadowOf(manager).size());
		start();
		awaitPush();
		assertEquals("收到：请给我返回数据！", shadowOf(manager).getNotification(110).extras.getString(Notification.EXTRA_TEXT));
	}

	void awaitPush() throws Exception {
		// Joins every live thread whose class is nested in MainActivity, so assertions run only
		// after the activity's background work ends.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getEnclosingClass() == MainActivity.class) thread.join();
		}
	}
}
