/*
 * Robolectric tests of the cocos2dxMyPro activity covering its view, token, network check and exit
 * dialog. They reuse click() and assertExits() from XiaoXiaoLeTest, and unlike that class they
 * make no log-based checks of SDK calls.
 */
package com.obrator.candypet;

import static com.obrator.candypet.XiaoXiaoLeTest.assertExits;
import static com.obrator.candypet.XiaoXiaoLeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class cocos2dxMyProTest {

	/**
	 * Created and resumed anew for each test method.
	 */
	private final cocos2dxMyPro activity = Robolectric.setupActivity(cocos2dxMyPro.class);

	@Test
	public void start() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		assertSame(activity, cocos2dxMyPro.rtnActivity());
	}

	@Test
	public void getToken() {
		// The id differs from the other test class's "01", so a value cached from that activity
		// would not pass.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("02");
		assertEquals("02", activity.getToken());
	}

	@Test
	public void isCurrntNet() {
		assertTrue(activity.isCurrntNet());
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(activity.isCurrntNet());
	}

	@Test
	public void finishTheGame() {
		activity.finishTheGame();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.finishTheGame();
		// Here, confirming exit ends the process with status 0, so the click is run inside
		// assertExits. The later check shows that finish() was called before the exit.
		assertExits(() -> click(DialogInterface.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
	}
}
