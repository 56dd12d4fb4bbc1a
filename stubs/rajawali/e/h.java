// Stand-in for the 3D library's texture (short names kept): it keeps its bitmap.
package rajawali.e;

import android.graphics.Bitmap;

public class h {
	public Bitmap bitmap;
}
