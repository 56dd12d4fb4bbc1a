// Stand-in for the 3D library's sphere (short names kept): a plain object with its size.
package rajawali.g;

import rajawali.b_2;

public class c extends b_2 {
	public final float radius;
	public final int segmentsW, segmentsH;

	public c(float radius, int segmentsW, int segmentsH) {
		this.radius = radius;
		this.segmentsW = segmentsW;
		this.segmentsH = segmentsH;
	}
}
