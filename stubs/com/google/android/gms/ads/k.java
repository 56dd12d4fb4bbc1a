// Stand-in for the ad service's interstitial (short names kept): no network; loading tells the
// listener on the main looper, and showing writes a log line.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class k {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private a_2 listener;
	private boolean loaded;

	public k(Context context) {
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(f.Request request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null)
					listener.a();
			}
		});
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a() {
		if (loaded)
			Log.i("Ads", "Showing interstitial " + adUnitId);
	}
}
