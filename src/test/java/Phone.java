/*
 * Gives tests a w by h image, filled white, whose Graphics is MicroEmulator's J2SE one, so drawing
 * can be checked pixel by pixel. The static block installs a J2SEDevice with the default device
 * description once, before any Phone is built; Context hands that device its display, input
 * method, font manager and resources. rgb() and at() read the pixels row by row with alpha
 * cleared.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.j2se.J2SEMutableImage;

/*
 * Test helper: a white image drawn through the real Graphics of MicroEmulator's default phone,
 * which is set up once.
 */
class Phone {

	static class Context implements EmulatorContext {
		final J2SEDeviceDisplay display = new J2SEDeviceDisplay(this);
		final J2SEInputMethod input = new J2SEInputMethod();
		final J2SEFontManager fonts = new J2SEFontManager();

		public DisplayComponent getDisplayComponent() {
			// No screen component is given; tests draw only into images.
			return null;
		}

		public InputMethod getDeviceInputMethod() {
			return input;
		}

		public DeviceDisplay getDeviceDisplay() {
			return display;
		}

		public FontManager getDeviceFontManager() {
			return fonts;
		}

		public InputStream getResourceAsStream(String name) {
			// Names are made absolute so they resolve from the classpath root.
			return Phone.class.getResourceAsStream(name.startsWith("/") ? name : "/" + name);
		}

		public boolean platformRequest(String url) {
			return false;
		}
	}

	static {
		J2SEDevice device = new J2SEDevice();
		DeviceFactory.setDevice(device);
		// Runs once, when Phone is first used, before any constructor.
		device.init(new Context(), "org/microemu/device/default/device.xml");
	}

	final J2SEMutableImage image;
	final Graphics g;
	final int w;

	Phone(int w, int h) {
		image = new J2SEMutableImage(w, h);
		g = image.getGraphics();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, w, h);
		this.w = w;
	}

	/** The pixels as 0xRRGGBB. */
	int[] rgb() {
		int[] d = image.getData();
		for (int i = 0; i < d.length; ++i) {
			// Drops the alpha byte so pixels compare with 0xRRGGBB constants.
			d[i] &= 0xFFFFFF;
		}
		return d;
	}

	int at(int x, int y) {
		// Pixels are stored row by row, w to a row.
		return rgb()[y * w + x];
	}
}
