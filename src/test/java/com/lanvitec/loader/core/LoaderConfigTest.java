/*
 * Builds two configs from one builder. Positive maximum sizes must be kept, zero ones must fall
 * back to the screen's pixel size, and building must apply the builder's global setting.
 */
package com.lanvitec.loader.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lanvitec.loader.core.params.ImageSize;
import com.lanvitec.loader.util.GlobalSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoaderConfigTest {
	@Test
	public void maxImageSizeFallsBackToTheScreenAndBuildingAppliesTheGlobalSetting() {
		Context context = RuntimeEnvironment.getApplication();
		LoaderConfigBuilder builder = new LoaderConfigBuilder(context);
		builder.maxWidth = 300;
		builder.maxHeight = 200;
		// A fresh Object lets assertSame prove that this exact instance reached GlobalSettings.
		builder.globalSetting = new Object();
		ImageSize size = builder.build().getMaxImageSize();
		assertEquals(300, size.getWidth());
		assertEquals(200, size.getHeight());
		assertSame(builder.globalSetting, GlobalSettings.current);

		// The same builder is changed and built again, and the new config reflects the new values.
		builder.maxWidth = 0;
		builder.maxHeight = 0;
		size = builder.build().getMaxImageSize();
		DisplayMetrics screen = context.getResources().getDisplayMetrics();
		assertEquals(screen.widthPixels, size.getWidth());
		assertEquals(screen.heightPixels, size.getHeight());
	}
}
