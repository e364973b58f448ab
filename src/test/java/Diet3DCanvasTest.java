/*
 * Checks that the canvas sizes its renderer to itself, paints exactly what the renderer paints and
 * passes keys to the renderer's controls, and that start and stop run and halt its frame loop.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class Diet3DCanvasTest {

	@Test
	public void paintsTheRendererAndKeysReachIt() {
		Phone shown = new Phone(176, 176);
		Phone own = new Phone(176, 176);
		// anim is static and other tests change it; from 0, KEY_NUM9 makes it 1.
		Diet3DRender.anim = 0;
		Diet3DCanvas canvas = new Diet3DCanvas();
		Diet3DRender r = canvas.render;
		assertEquals(canvas.getWidth(), r.w_);
		assertEquals(canvas.getHeight(), r.h_);
		canvas.paint(shown.g);
		r.paint(own.g);
		assertArrayEquals(own.rgb(), shown.rgb());
		// The cube's wire picture head on, in the colors of its front and back faces
		assertEquals(Diet3DRenderTest.set(0xFFFF, 0xFF00FF), Diet3DRenderTest.colors(shown));

		// FIRE moves the mode from its start, 2, to 3.
		canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
		assertEquals(3, r.mode);
		canvas.keyPressed(Canvas.KEY_NUM7);
		assertEquals(1, Diet3DRender.currentshape);
		canvas.keyPressed(Canvas.KEY_NUM9);
		assertEquals(1, Diet3DRender.anim);
		canvas.keyPressed(canvas.getKeyCode(Canvas.UP));
		canvas.keyPressed(canvas.getKeyCode(Canvas.RIGHT));
		canvas.keyPressed(Canvas.KEY_NUM3);
		assertEquals(-1, r.rx_);
		assertEquals(2, r.ry_);
		assertEquals(2, r.rz_);
		canvas.keyPressed(Canvas.KEY_NUM0);
		assertEquals(0, r.rx_ | r.ry_ | r.rz_);
	}

	@Test
	public void keepsTheRendererGoingAndTicksTheDemo() throws InterruptedException {
		new Phone(1, 1);
		Diet3DRender.anim = 0;
		Diet3DCanvas canvas = new Diet3DCanvas();
		canvas.start();
		// Waits about ten seconds at most for more than tickframes updates, so at least one tick
		// has run.
		for (int i = 0; i < 1000 && canvas.render.updated <= Diet3DCanvas.tickframes; ++i) {
			Thread.sleep(10);
		}
		canvas.stop();
		// One tick after tickframes updates: wire mode 2 has moved on to flat mode 3
		assertEquals(3, canvas.render.mode);
		int updated = canvas.render.updated;
		Thread.sleep(5 * Diet3DCanvas.frame);
		// After stop, at most the update already under way may follow.
		assertTrue(canvas.render.updated <= updated + 1);
	}
}
