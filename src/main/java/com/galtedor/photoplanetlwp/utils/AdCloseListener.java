/*
 * Holds the k passed at construction and, when a() is called, calls that k's a() before the
 * inherited a().
 */
package com.galtedor.photoplanetlwp.utils;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.k;

final class AdCloseListener extends a_2
{
	final k ad;
	AdCloseListener(final k aAd)
	{
		ad = aAd;
	}
	@Override
    public void a() 
	{
		ad.a();
		super.a();
    }
}
