// Stand-in for the ad service's request builder (short names kept): builds an empty request.
package com.google.android.gms.ads;

public class f {
	public static class Request {
	}

	public Request a() {
		return new Request();
	}
}
