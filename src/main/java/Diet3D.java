import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/*
 * The MIDlet that a phone, or MicroEmulator, starts: it shows the renderer's canvas.
 */
public class Diet3D extends MIDlet {

	Diet3DCanvas canvas = null;

	protected void startApp() {
		// startApp runs again after each pauseApp, so the canvas is made once and only restarted.
		if (canvas == null) {
			canvas = new Diet3DCanvas();
		}
		Display.getDisplay(this).setCurrent(canvas);
		canvas.start();
	}

	protected void pauseApp() {
		canvas.stop();
	}

	protected void destroyApp(boolean unconditional) {
		if (canvas != null) {
			canvas.stop();
		}
	}
}
