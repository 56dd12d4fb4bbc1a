// Stand-in for the 3D library's directional light (short names kept): it keeps its direction,
// colour and power.
package rajawali.d;

public class b {
	public final float x, y, z;
	public float red, green, blue, power;

	public b(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void d(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void e(float power) {
		this.power = power;
	}
}
