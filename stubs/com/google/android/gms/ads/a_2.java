// Stand-in for the ad service's listener (short names kept): a() is the ad-loaded callback.
package com.google.android.gms.ads;

public class a_2 {
	public void a() {
	}
}
