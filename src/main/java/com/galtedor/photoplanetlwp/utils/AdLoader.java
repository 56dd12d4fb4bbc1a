/*
 * showInterstitial builds a k on the given context, passes it the ad_mob_id_interstial string, the
 * result of new f().a(), and a listener wrapping the same k.
 */
package com.galtedor.photoplanetlwp.utils;

import android.content.Context;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.k;
import com.galtedor.photoplanetlwp.R;

public class AdLoader
{
	public static void showInterstitial(Context context)
	{
		final k interstitial = new k( context);
	    interstitial.a(context.getResources().getString(R.string.ad_mob_id_interstial));
	    
	    interstitial.a(new f().a());
	    interstitial.a(new AdCloseListener(interstitial));
	}
}
