/*
 * Drives the exit screen, reached by the start screen's back press, while a local HttpServer
 * answers every HTTP request. A POST has its decoded form recorded and gets the ads JSON the test
 * chose; any other request gets one PNG image. Background tasks run inline, so the ad fetch is
 * done before the screen is checked. The tests cover a list of six ads with loaded images and
 * working links, a failure reply or stopped server leaving the list without an adapter, and having
 * no network at all.
 */
package com.sa.whatsupstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The exit screen against an ad server on 127.0.0.1 that the JVM's proxy settings point at. */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
	private HttpServer server;
	/**
	 * Decoded form bodies of every POST, in arrival order; the tests check the first entry and the
	 * count.
	 */
	private final List<String> posted = new ArrayList<String>();
	/**
	 * Reply body for POSTs; each test sets it before opening the screen, and it is left null only
	 * where nothing gets posted.
	 */
	private String ads;

	@Before
	public void startServer() throws Exception {
		byte[] image = Files.readAllBytes(Paths.get("stubs/images/ad1.png"));
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = image;
			if (exchange.getRequestMethod().equals("POST")) {
				posted.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
				body = ads.getBytes(StandardCharsets.UTF_8);
			}
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// HttpURLConnection sends plain http requests through this proxy, so ad and image
		// addresses on any host reach the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// AsyncTask work runs on the calling thread, so the ad fetch completes within exit().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Cleared so that later tests in the same JVM connect directly again.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static String sixAds() {
		StringBuilder json = new StringBuilder("[");
		for (int i = 1; i <= 6; i++) {
			// Only the first object carries success 1; for i = 2 the entry holds title "App 2",
			// image a2.png, url app2 and the shared rating image.
			json.append(i == 1 ? "{\"success\":1," : ",{").append("\"title\":\"App ").append(i)
					.append("\",\"imgpath\":\"http://ads.example/a").append(i).append(".png\",\"url\":\"http://ads.example/app")
					.append(i).append("\",\"rating\":\"http://ads.example/r.png\"}");
		}
		return json.append("]").toString();
	}

	private static ExitActivity exit() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		start.onBackPressed();
		assertTrue(start.isFinishing());
		return AppTest.next(start, ExitActivity.class);
	}

	@Test
	public void listsSixAdsWithImagesAndOpensTheirLinks() throws Exception {
		ads = sixAds();
		ExitActivity exit = exit();
		// The form is sent url-encoded, and decoding on the server turns it back into plain
		// name=value text.
		assertEquals("app_name=Status Messages", posted.get(0));
		ListView list = (ListView) exit.findViewById(R.id.listview1);
		assertEquals(6, list.getAdapter().getCount());
		View row = list.getAdapter().getView(5, null, list);
		assertEquals("App 6", ((TextView) row.findViewById(R.id.title)).getText().toString());
		ImageView thumb = (ImageView) row.findViewById(R.id.thumbImage);
		ImageView rating = (ImageView) row.findViewById(R.id.rating);
		// Images arrive off the main thread; each round idles the looper for 100 ms and sleeps 10
		// ms, and the loop gives up after 500 rounds, leaving the assert to fail.
		for (int i = 0; i < 500 && (thumb.getDrawable() == null || rating.getDrawable() == null); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		assertTrue(thumb.getDrawable() != null && rating.getDrawable() != null);

		row.findViewById(R.id.btninstall).performClick();
		assertEquals("http://ads.example/app6", shadowOf(exit).getNextStartedActivity().getDataString());
		// Tapping row position 2 opens the third ad's link, app3.
		list.performItemClick(null, 2, 2);
		assertEquals("http://ads.example/app3", shadowOf(exit).getNextStartedActivity().getDataString());
	}

	@Test
	public void leavesTheListEmptyOnAFailureReplyOrWithoutTheServer() {
		ads = "[{\"success\":0}]";
		ExitActivity exit = exit();
		// The failure reply still came from exactly one POST.
		assertEquals(1, posted.size());
		assertNull(((ListView) exit.findViewById(R.id.listview1)).getAdapter());

		// With the server stopped, the proxy port refuses connections, so the fetch errors and the
		// list again gets no adapter.
		server.stop(0);
		exit = exit();
		assertNull(((ListView) exit.findViewById(R.id.listview1)).getAdapter());
	}

	@Test
	public void fetchesNothingOfflineAndLeavesByExitOrCancel() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No networks and a null active network make the screen skip the fetch, as the empty
		// posted list shows.
		shadowOf(cm).clearAllNetworks();
		shadowOf(cm).setActiveNetworkInfo(null);
		ExitActivity exit = exit();
		assertTrue(posted.isEmpty());
		exit.findViewById(R.id.btnexit).performClick();
		assertTrue(exit.isFinishing());

		exit = exit();
		exit.findViewById(R.id.btncancel).performClick();
		assertTrue(exit.isFinishing());
		// Cancel also starts the start screen.
		AppTest.next(exit, StartActivity.class);
	}
}
