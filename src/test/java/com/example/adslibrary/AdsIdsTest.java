/*
 * Checks that each fixed id constant of the ads library equals the app's generated R id. It then
 * inflates both layouts and decodes every drawable, to prove each id names a usable resource of
 * the expected kind. Running under Robolectric gives inflation and bitmap decoding real resources.
 */
package com.example.adslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.photoplanetlwp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsIdsTest {
	@Test
	public void fixedIdsNameTheirResources() {
		assertEquals(R.drawable.ad_close_button, AdsDrawableIds.ad_close_button);
		assertEquals(R.drawable.ad_loading, AdsDrawableIds.ad_loading);
		assertEquals(R.drawable.ic_launcher, AdsDrawableIds.ic_launcher);
		assertEquals(R.layout.activity_ads, AdsLayoutIds.activity_ads);
		assertEquals(R.layout.ads_item, AdsLayoutIds.ads_item);
		assertEquals(R.id.gridview_ads, AdsViewIds.gridview_ads);
		assertEquals(R.id.imageview_icon, AdsViewIds.imageview_icon);
		assertEquals(R.id.textview_app_name, AdsViewIds.textview_app_name);

		Context context = RuntimeEnvironment.getApplication();
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with a null parent returns the layout's root view, and the grid is looked up
		// under it.
		View ads = inflater.inflate(AdsLayoutIds.activity_ads, null);
		assertTrue(ads.findViewById(AdsViewIds.gridview_ads) instanceof GridView);
		View item = inflater.inflate(AdsLayoutIds.ads_item, null);
		// The layout itself must set a drawable on the icon view, and the name view's text must
		// equal the app_name string.
		assertNotNull(((ImageView) item.findViewById(AdsViewIds.imageview_icon)).getDrawable());
		assertEquals(context.getString(R.string.app_name),
				((TextView) item.findViewById(AdsViewIds.textview_app_name)).getText().toString());
		// BitmapFactory.decodeResource returns null for anything it cannot decode, so each of the
		// three drawable ids must name a raster image.
		for (int id : new int[] { AdsDrawableIds.ad_close_button, AdsDrawableIds.ad_loading, AdsDrawableIds.ic_launcher })
			assertNotNull(BitmapFactory.decodeResource(context.getResources(), id));
	}
}
