// Stand-in for the 3D library's renderer (short names kept): it keeps the scene, the textures'
// bitmaps, the camera distance and the frame rate, and draws nothing.
package rajawali.h;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.b_2;
import rajawali.e.h;

public class c implements GLSurfaceView.Renderer {
	public final List<b_2> scene = new ArrayList<b_2>();
	public int frameRate;
	protected Context b_3;
	protected final Textures r = new Textures();
	protected final Camera u = new Camera();
	private boolean sceneReady;

	public c(Context context) {
		b_3 = context;
	}

	protected void a(int frameRate) {
		this.frameRate = frameRate;
	}

	/** Sets up the scene; runs once, when the surface is first created. */
	protected void a() {
	}

	protected void a(b_2 child) {
		scene.add(child);
	}

	protected void b(b_2 child) {
		scene.remove(child);
	}

	protected boolean c(b_2 child) {
		return scene.contains(child);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (!sceneReady) {
			sceneReady = true;
			a();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}

	public static class Textures {
		public h a(Bitmap bitmap) {
			h texture = new h();
			texture.bitmap = bitmap;
			return texture;
		}

		public void a(h texture, Bitmap bitmap) {
			texture.bitmap = bitmap;
		}
	}

	public static class Camera {
		public float distance;

		public void a(float distance) {
			this.distance = distance;
		}
	}
}
