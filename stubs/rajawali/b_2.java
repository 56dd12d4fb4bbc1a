// Stand-in for the 3D library's object (short names kept): it keeps its material, light, texture
// and turn about Y, and draws nothing.
package rajawali;

import rajawali.d.b;
import rajawali.e.f;
import rajawali.e.h;

public class b_2 {
	public f material;
	public b light;
	public h texture;
	private float rotationY;

	public void a(f material) {
		this.material = material;
	}

	public void a(b light) {
		this.light = light;
	}

	public void a(h texture) {
		this.texture = texture;
	}

	public void b(float rotationY) {
		this.rotationY = rotationY;
	}

	public float f() {
		return rotationY;
	}
}
