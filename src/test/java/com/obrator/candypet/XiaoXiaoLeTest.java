/*
 * Robolectric tests of the XiaoXiaoLe activity, each run against an activity that is freshly
 * created and resumed. The stub SDKs record their calls as log lines, so most checks count
 * messages with logged() rather than inspect SDK state. Dialogs raised by the stubs are answered
 * with click(). The destroy path, which must end the process, is run through assertExits(), which
 * turns the exit into an exception that can be checked.
 */
package com.obrator.candypet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import java.security.Permission;
import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class XiaoXiaoLeTest {

	/**
	 * setup() drives create, start and resume. JUnit makes a new test object per method, so each
	 * test gets its own activity, and one round of start-up calls is already logged before the
	 * test body runs.
	 */
	private final ActivityController<XiaoXiaoLe> controller = Robolectric.buildActivity(XiaoXiaoLe.class).setup();
	private final XiaoXiaoLe activity = controller.get();

	/**
	 * Counts only entries under the tag whose message is exactly msg, so messages that merely
	 * contain msg are not counted.
	 */
	static long logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
	}

	/** Clicks a button of the latest dialog, whose click the main looper delivers. */
	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// The dialog delivers button clicks through a handler message, so the listener has not run
		// until the main looper is idled; without this, the assertions that follow would see the
		// state from before the click.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the job, which must end the process with exit(0); the exit is caught. */
	static void assertExits(Runnable job) {
		// Only exitVM permissions are refused, and super is never called, so every other check
		// passes, including the setSecurityManager check needed to clear this manager again in the
		// finally block.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
				if (perm.getName().startsWith("exitVM")) {
					throw new SecurityException(perm.getName());
				}
			}
		});
		try {
			job.run();
			// fail throws AssertionError, not SecurityException, so it escapes the catch and fails
			// the test if the job returns normally.
			fail("no exit");
		} catch (SecurityException e) {
			// Runtime.exit(n) asks for permission "exitVM." + n, so an exit with status 1 would
			// give "exitVM.1" and fail here.
			assertEquals("exitVM.0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void start() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		assertSame(activity, XiaoXiaoLe.rtnActivity());
		assertEquals(1, logged("MobClickCppHelper", "init"));
		assertEquals(1, logged("EgamePay", "init"));
	}

	@Test
	public void payBySms() {
		// Cancel and a failed payment are both expected to log payFail, so the count goes from 1
		// to 2.
		activity.payBySms("5001");
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, logged("cocos2dcpp", "payFail"));
		activity.payBySms("5001");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, logged("cocos2dcpp", "payFail"));
		// The flag is static and shared by every test, so the finally block resets it even if the
		// click throws.
		EgamePay.paid = true;
		try {
			activity.payBySms("5001");
			click(DialogInterface.BUTTON_POSITIVE);
		} finally {
			EgamePay.paid = false;
		}
		// The expected message is spelled exactly as the activity logs it.
		assertEquals(1, logged("cocos2dcpp", "paySeccess"));
	}

	@Test
	public void pauseAndResume() {
		controller.pause();
		// Only one onPause is expected, since setup() never pauses.
		assertEquals(1, logged("EgameAgent", "onPause"));
		controller.resume();
		// The count is 2 because setup() already resumed the activity once.
		assertEquals(2, logged("EgameAgent", "onResume"));
	}

	@Test
	public void destroy() {
		assertExits(() -> controller.pause().stop().destroy());
		// The stop and destroy path is expected to log getSystemTime exactly once before exiting
		// with status 0.
		assertEquals(1, logged("cocos2dcpp", "getSystemTime"));
	}

	@Test
	public void getToken() {
		// The device id is null until it is set on the shadow.
		assertNull(activity.getToken());
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("01");
		assertEquals("01", activity.getToken());
	}

	@Test
	public void isCurrntNet() {
		assertTrue(activity.isCurrntNet());
		// Robolectric starts with an active connected network; setting it to null stands for
		// having no connection.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(activity.isCurrntNet());
	}

	@Test
	public void finishTheGame() {
		activity.finishTheGame();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.finishTheGame();
		click(DialogInterface.BUTTON_POSITIVE);
		// Confirming only finishes the activity; unlike cocos2dxMyPro, it does not exit the
		// process.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void getSystemUpdateTimeSec() {
		// The clock does not start at zero, so it is advanced by the difference to reach exactly
		// 125999 ms. 125999 / 1000 gives 125, which shows that the seconds are truncated, not
		// rounded.
		ShadowSystemClock.advanceBy(Duration.ofMillis(125999 - SystemClock.elapsedRealtime()));
		assertEquals(125, activity.getSystemUpdateTimeSec());
	}

	@Test
	public void moreGame() {
		activity.moreGame();
		assertEquals(1, logged("CheckTool", "more"));
	}
}
