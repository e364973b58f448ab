/*
 * Runs a Diet3DRender on a thread of its own: each frame updates it, ticks it every tickframes
 * frames, then repaints and sleeps. Keys turn its angles or toggle its mode, shape and animation.
 * Updates, painting and keys all lock the canvas, so they never interleave.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/*
 * Canvas that keeps a Diet3DRender going on a thread of its own and joins its controls to the
 * phone's keys.
 */
public class Diet3DCanvas extends Canvas implements Runnable {

	static final int frame = 50; // Milliseconds per frame, 20 frames a second
	static final int tickframes = 60; // tick() every 60 frames, 3 seconds

	Diet3DRender render;
	/**
	 * run() loops only while this names its own thread; stop() clears it to end the loop, and
	 * volatile lets the loop see that.
	 */
	volatile Thread thread = null;

	public Diet3DCanvas() {
		render = new Diet3DRender(getWidth(), getHeight());
	}

	public synchronized void start() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public synchronized void stop() {
		thread = null;
	}

	public void run() {
		int frames = 0;
		while (thread == Thread.currentThread()) {
			synchronized (this) {
				render.update();
				if (++frames % tickframes == 0) {
					render.tick();
				}
			}
			// Outside the lock: serviceRepaints waits for paint, which needs it.
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(frame);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected synchronized void paint(Graphics g) {
		render.paint(g);
	}

	protected synchronized void keyPressed(int keyCode) {
		switch (keyCode) {
		case KEY_NUM1:
			render.rz_--;
			return;
		case KEY_NUM3:
			render.rz_++;
			return;
		case KEY_NUM7:
			render.toggleShape();
			return;
		case KEY_NUM9:
			render.toggleAnim();
			return;
		case KEY_NUM0:
			render.reset();
			return;
		}
		switch (getGameAction(keyCode)) {
		case UP:
			render.rx_--;
			break;
		case DOWN:
			render.rx_++;
			break;
		case LEFT:
			render.ry_--;
			break;
		case RIGHT:
			render.ry_++;
			break;
		case FIRE:
			render.toggleMode();
			break;
		}
	}
}
