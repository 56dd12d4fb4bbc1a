// Stand-in for the 3D library's wallpaper service: its engine hands a renderer the surface
// callbacks and, while visible, calls onDrawFrame on the main looper at the renderer's frame rate.
package rajawali.wallpaper;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import rajawali.h.c;

public abstract class Wallpaper extends WallpaperService {

	public class RendererEngine extends Engine {
		public final c renderer;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable frame = new Runnable() {
			@Override
			public void run() {
				renderer.onDrawFrame(null);
				handler.postDelayed(this, 1000 / renderer.frameRate);
			}
		};

		public RendererEngine(c renderer) {
			this.renderer = renderer;
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			// Passes nulls on the caller's thread, where the library uses its GL thread.
			renderer.onSurfaceCreated(null, null);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			renderer.onSurfaceChanged(null, width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(frame);
			if (visible)
				handler.post(frame);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(frame);
			super.onDestroy();
		}
	}
}
