import javax.microedition.lcdui.Graphics;

/*
 * Small fixed-point 3D renderer drawing on a MIDP Graphics.
 */
public final class Diet3DRender {

	static int init = 0;

	public Diet3DRender() {
		// Uses the field defaults of 160 x 160 (40 << scale with scale 2); field initializers run
		// before this body.
		init();
	}

	public Diet3DRender(int w, int h) {
		init(w, h);
	}

	static final int scale = 2; // Universal scale factor
	static int screenscale = 3 << scale;

	public int w_ = 40 << scale;
	public int h_ = w_;
	int[] screen = { 0, 0, 0 };
	public int rx_ = -1;
	public int ry_ = -1;
	public int rz_ = 0;
	public int updated = 0;
	public int mode = 0;

	static final String render[] = { "demo", "point", "wire", "flat", "front",
			"face", "light", "dynlight", "test/mixed", "test/full",
			"test/mapping" };

	static final String shape[] = { "cube", "sphere", "logo2d", "axis" };

	static int currentshape = 0;

	static final String vanim[] = { "demo", "spin", "no" };
	public static int anim = 0;

	/**
	 * Extra math tools. Integer math is used instead of floating point: a real
	 * value is scaled by 1024 (1 << 10) and shifted back (>>10) after
	 * multiplications. The one constant is the unit value.
	 */
	public static final int offset = 10; // remember 2^10 = 1024
	public static final int one = 1 << offset; // 1024
	public static final int PI = 3217; // 3.14159265359 * ONE;
	public static final int sqrt2 = 1448; // 1.41421356237 * ONE;
	public static final int sqrt3 = 1774; // 1.73205080757 * ONE;
	public static final int exp = 2784; // 2.71828182845 * ONE;
	public static final int log10 = 2358; // 2.30258509299 * ONE;
	public static final int sinesize = 64;
	/*
	 * Paint a filled triangle.<br> Coords p1,p2,p3 need not be ordered; they
	 * are sorted so p1_y<p2_y<p3_y.<br> Edges are stepped with 8 bit fixed
	 * point increments.
	 */

	public void paintTriangleSoft(Graphics g, int p1[], int p2[], int p3[]) {

		// Fills the triangle with horizontal spans. After the three swaps p1_y <= p2_y <= p3_y.
		// The top loop draws rows p1_y to p2_y - 1, and the bottom loop walks from p3_y back up to
		// p2_y inclusive, so no row is drawn twice.
		int d, p1_x = p1[0], p1_y = p1[1];
		int p2_x = p2[0], p2_y = p2[1];
		int p3_x = p3[0], p3_y = p3[1];
		int dx13, dx12, dxa, dxb, xb, xa, dx23;

		// Begin check fix coords
		if (p1_y > p3_y) {
			d = p1_y;
			p1_y = p3_y;
			p3_y = d; // Swap y unit
			d = p1_x;
			p1_x = p3_x;
			p3_x = d; // Swap x unit
		}

		if (p1_y > p2_y) {
			d = p1_y;
			p1_y = p2_y;
			p2_y = d; // Swap y unit
			d = p1_x;
			p1_x = p2_x;
			p2_x = d; // Swap x unit
		}

		if (p2_y > p3_y) {
			d = p2_y;
			p2_y = p3_y;
			p3_y = d; // Swap y unit
			d = p2_x;
			p2_x = p3_x;
			p3_x = d; // Swap x unit
		}
		// End check fix coords

		dx13 = dx12 = dxa = dxb = 0;

		// On horizontal lines... avoid division by 0 error.
		if (p1_y - p3_y != 0) // 8 bit fixed point slope
			dx13 = ((p3_x - p1_x) << 16)
					/ ((p3_y - p1_y) << 8);

		// Slopes are x steps per row times 256: (dx << 16) / (dy << 8) = dx * 256 / dy. Example:
		// dx = 10, dy = 4 gives 640, which is 2.5 pixels per row. |dx| must stay below 32768 or
		// the shift overflows.
		if (p1_y - p2_y != 0) // 8 bit fixed point slope
			dx12 = ((p2_x - p1_x) << 16)
					/ ((p2_y - p1_y) << 8);

		// Whether a slope goes to dxa or dxb only swaps the two span ends; drawLine accepts them
		// in either order.
		if (p2_x < p1_x) {
			dxa = dx12; // Top half of the triangle
			dxb = dx13;
		} else {
			dxa = dx13; // Top half of the triangle
			dxb = dx12;
		}
		// y always steps by one row; x is kept shifted by 8 bits
		xb = p1_x << 8; // Virtual shifting
		// Both span ends start at p1_x in 8-bit fixed point, and >> 8 floors them to pixels.
		xa = p1_x << 8; // Virtual shifting

		for (d = p1_y; d < p2_y; ++d) { // p1_y must be < p2_y
			g.drawLine(xa >> 8, d, xb >> 8, d);
			xa += dxa;
			xb += dxb;
		}

		if (p2_y - p3_y != 0) // 8 bit fixed point slope
			dx23 = ((p3_x - p2_x) << 16)
					/ ((p3_y - p2_y) << 8);
		else
			dx23 = 0;

		if (p3_x < p1_x) {
			dxa = dx23; // Bottom half of the triangle
			dxb = dx13;
		} else {
			dxa = dx13; // Bottom half of the triangle
			dxb = dx23;
		}

		// Reset Initial values
		xa = p3_x << 8; // Virtual shifting
		// The bottom half starts at p3, where both of its edges meet, and subtracts the slopes
		// while moving up.
		xb = p3_x << 8; // Virtual shifting

		for (d = p3_y; d >= p2_y; --d) { // from p3_y up to p2_y
			g.drawLine(xa >> 8, d, xb >> 8, d);
			xa -= dxa;
			xb -= dxb;
		}
	}

	public void paintTriangle(Graphics g, int p1[], int p2[], int p3[], int c) {
		g.setColor(c);
		this.paintTriangleSoft(g, p1, p2, p3);
	}

	public void paintTriangleMapping(Graphics g, int p1[], int p2[], int p3[],
			int c) {
		int d, p1_x = p1[0], p1_y = p1[1];
		int p2_x = p2[0], p2_y = p2[1];
		int p3_x = p3[0], p3_y = p3[1];
		int dx13, dx12, dxa, dxb, xb, xa, dx23;

		// Begin check fix coords
		if (p1_y > p3_y) {
			d = p1_y;
			p1_y = p3_y;
			p3_y = d; // Swap y unit
			d = p1_x;
			p1_x = p3_x;
			p3_x = d; // Swap x unit
		}

		if (p1_y > p2_y) {
			d = p1_y;
			p1_y = p2_y;
			p2_y = d; // Swap y unit
			d = p1_x;
			p1_x = p2_x;
			p2_x = d; // Swap x unit
		}

		if (p2_y > p3_y) {
			d = p2_y;
			p2_y = p3_y;
			p3_y = d; // Swap y unit
			d = p2_x;
			p2_x = p3_x;
			p3_x = d; // Swap x unit
		}
		// End check fix coords

		dx13 = dx12 = dxa = dxb = 0;

		// On horizontal lines... avoid division by 0 error.
		if (p1_y - p3_y != 0) // 8 bit fixed point slope
			dx13 = ((p3_x - p1_x) << 16)
					/ ((p3_y - p1_y) << 8);

		if (p1_y - p2_y != 0) // 8 bit fixed point slope
			dx12 = ((p2_x - p1_x) << 16)
					/ ((p2_y - p1_y) << 8);

		if (p2_x < p1_x) {
			dxa = dx12; // Top half of the triangle
			dxb = dx13;
		} else {
			dxa = dx13; // Top half of the triangle
			dxb = dx12;
		}
		// y always steps by one row; x is kept shifted by 8 bits
		xb = p1_x << 8; // Virtual shifting
		xa = p1_x << 8; // Virtual shifting

		int lx, x, mx;
		for (d = p1_y; d < p2_y; ++d) { // p1_y must be < p2_y
			lx = xa >> 8;
			mx = xb >> 8;
			// Spans are filled pixel by pixel from left to right, so the two ends are put in order
			// first.
			if (lx > mx) {
				x = lx;
				lx = mx;
				mx = x;
			}
			// Diagonal stripes from the gray color map
			for (x = lx; x <= mx; ++x) {
				// The color depends on d + x, so the stripes run along anti-diagonals. 63 is odd,
				// so 2 * (d + x) % 63 reaches every index 0..62 but never 63. Adding 63 and taking
				// % 63 again keeps a negative sum (a corner left of or above the screen) in 0..62.
				// Example: d = 10, x = 30 gives 80 % 63 = 17.
				g.setColor(colormap[(2 * (d + x) % 63 + 63) % 63] & c);
				g.drawLine(x, d, x, d);
			}
			xa += dxa;
			xb += dxb;
		}

		if (p2_y - p3_y != 0) // 8 bit fixed point slope
			dx23 = ((p3_x - p2_x) << 16)
					/ ((p3_y - p2_y) << 8);
		else
			dx23 = 0;

		if (p3_x < p1_x) {
			dxa = dx23; // Bottom half of the triangle
			dxb = dx13;
		} else {
			dxa = dx13; // Bottom half of the triangle
			dxb = dx23;
		}

		// Reset Initial values
		xa = p3_x << 8; // Virtual shifting
		xb = p3_x << 8; // Virtual shifting

		for (d = p3_y; d >= p2_y; --d) { // from p3_y up to p2_y
			lx = xa >> 8;
			mx = xb >> 8;
			if (lx > mx) {
				x = lx;
				lx = mx;
				mx = x;
			}
			for (x = lx; x <= mx; ++x) {
				g.setColor(colormap[(2 * (d + x) % 63 + 63) % 63] & c);
				g.drawLine(x, d, x, d);
			}

			xa -= dxa;
			xb -= dxb;
		}

	}

	public void paintTriangleMappingLinear(Graphics g, int p[][], int t[][],
			int c) {

		// Determinant of the triangle's vertex matrix
		int det = p[0][0] * (p[1][1] - p[2][1]) + p[1][0] * (p[2][1] - p[0][1])
				+ p[2][0] * (p[0][1] - p[1][1]);

		// Adjugate of the vertex matrix
		int matrix[][] = { { p[1][1] - p[2][1], p[2][1] - p[0][1],
				p[0][1] - p[1][1] },
				{ p[2][0] - p[1][0], p[0][0] - p[2][0], p[1][0] - p[0][0] },
				{ p[1][0] * p[2][1] - p[2][0] * p[1][1],
						p[2][0] * p[0][1] - p[0][0] * p[2][1],
						p[0][0] * p[1][1] - p[1][0] * p[0][1] } };

		// A degenerate triangle has no area to fill.
		if (det == 0)
			return;
		// Bounding box of the corners
		int lx = Math.min(p[0][0], Math.min(p[1][0], p[2][0]));
		int mx = Math.max(p[0][0], Math.max(p[1][0], p[2][0]));
		int ly = Math.min(p[0][1], Math.min(p[1][1], p[2][1]));
		int my = Math.max(p[0][1], Math.max(p[1][1], p[2][1]));
		int x, y, i, w, u, v;
		for (y = ly; y <= my; ++y) {
			for (x = lx; x <= mx; ++x) {
				u = v = 0;
				for (i = 0; i < 3; ++i) {
					// Weight of corner i times det. The pixel is inside when no weight has the
					// opposite sign of det, whichever way the corners wind.
					w = matrix[0][i] * x + matrix[1][i] * y + matrix[2][i];
					if (det > 0 ? w < 0 : w > 0)
						break;
					u += w * t[i][0];
					v += w * t[i][1];
				}
				if (i == 3) {
					// Stripes along the interpolated texture coordinates: (u + v) / det
					g.setColor(colormap[2 * ((u + v) / det) % 63] & c);
					g.drawLine(x, y, x, y);
				}
			}
		}
	}

	/**
	 * Sine table with sinesize steps per turn, scaled so that 1.0 = one.
	 */
	public static final int sine[] = {
			0, 100, 200, 297, 392, 483, 569, 650, 724, 792, 851, 903, 946, 980,
			1004, 1019, 1024, 1019, 1004, 980, 946, 903, 851, 792, 724, 650,
			569, 483, 392, 297, 200, 100, 0, -100, -200, -297, -392, -483, -569,
			-650, -724, -792, -851, -903, -946, -980, -1004, -1019, -1024,
			-1019, -1004, -980, -946, -903, -851, -792, -724, -650, -569, -483,
			-392, -297, -200, -100, };

	public static int precision_sqrt = 1; // Be carefull sensitive for *0
	public static int PI2 = PI + PI;
	public static int half = one / 2;
	/**
	 * 100 is close to PI2 / 64 = 100.5, which is one sine table step.
	 */
	public static int sinstep = 100;
	public static int sinoff = 48;

	public static int max(int a, int b) {
		return a > b ? a : b;
	}

	public static int trim(int a) {
		// Rounds a fixed-point value to the nearest integer: 1536 (1.5) gives 2, and -1536 gives
		// -1.
		return (a + half) >> offset;
	}

	public static int sqrt(int a) {
		// Fixed-point square root: the result x satisfies x * x ≈ a * one. a must be non-negative
		// and below 2^21 so that a << offset fits in an int. Example: a = 4096 (4.0) steps x
		// through 1024, 2560, 2099, 2048 and returns 2048 (2.0).
		if (a == 0)
			return 0;
		int x = 0;
		x = a >= one ? one : 1;
		int d = 0;
		int s = 0;
		// Newton iteration in fixed point
		do {
			s = (a << offset) / x;
			x = (x + s) >> 1;
			d = s - x;
			d = d > 0 ? d : -d;
		} while (d > precision_sqrt);
		return x;
	}

	public static void trimV(int v[]) {
		// Same rounding as trim, done in place.
		v[0] = (v[0] + half) >> offset;
		v[1] = (v[1] + half) >> offset;
		v[2] = (v[2] + half) >> offset;
	}

	public static void initIdentity(int m[][]) {
		m[2][2] = m[1][1] = m[0][0] = one;
		m[0][1] = m[1][0] = m[2][0] = m[0][2] = m[2][1] = m[1][2] = 0;
		m[3][2] = m[3][1] = m[3][0] = one;
		m[0][3] = m[1][3] = m[2][3] = 0;
		m[3][3] = one;
	}

	public static void printV(int r[]) {
		int i = 0;
		for (i = 0; i < 3; ++i) {
			System.out.print(r[i] + (i < 2 ? " " : "\n"));
		}
	}

	public static void printS(int d) {
		System.out.println(d);
	}

	public static void printM(int r[][]) {
		int i = 0, j = 0;
		for (i = 0; i < 4; ++i) {
			for (j = 0; j < 4; ++j) {
				System.out.print(r[i][j] + (j < 3 ? " " : "\n"));
			}
		}
	}

	public static void crossVV(int a[], int b[], int c[]) {
		int t, s;
		// c must differ from a and b, because c[0] is written before a[0] and b[0] are read again.
		// Each product is rounded back from fixed point on its own.
		t = (a[1] * b[2] + half) >> offset;
		s = (a[2] * b[1] + half) >> offset;
		c[0] = t - s;
		t = (a[2] * b[0] + half) >> offset;
		s = (a[0] * b[2] + half) >> offset;
		c[1] = t - s;
		t = (a[0] * b[1] + half) >> offset;
		s = (a[1] * b[0] + half) >> offset;
		c[2] = t - s;
	}

	public static void normVVV(int a[], int b[], int c[], int r[]) {
		// r = (c - a) x (b - a), not of unit length. Callers either test only the sign of its z or
		// scale and normalize it first.
		int v[] = new int[3];
		int u[] = new int[3];
		// norm b-a
		u[0] = b[0] - a[0];
		u[1] = b[1] - a[1];
		u[2] = b[2] - a[2];
		// norm c-a
		v[0] = c[0] - a[0];
		v[1] = c[1] - a[1];
		v[2] = c[2] - a[2];
		// cross (c-a)x(b-a)
		crossVV(v, u, r);
	}

	public static void normV(int a[], int b[]) {
		// b is filled from a before any write, so a and b may be the same array, as in normV(vn,
		// vn). Components above 46340 overflow when squared.
		b[0] = a[0];
		b[1] = a[1];
		b[2] = a[2];

		int d = 0;
		d = (a[0] * a[0] + half) >> offset;
		d += (a[1] * a[1] + half) >> offset;
		d += (a[2] * a[2] + half) >> offset;
		d = sqrt(d);
		// d becomes one / length in fixed point. Example: {2048, 0, 0} has squared length 4096,
		// square root 2048, d = 1048576 / 2048 = 512, giving {1024, 0, 0}. A zero vector stays
		// zero.
		d = d != 0 ? one * one / d : 0;

		b[0] = (d * b[0] + half) >> offset;
		b[1] = (d * b[1] + half) >> offset;
		b[2] = (d * b[2] + half) >> offset;
	}

	public static int dotVV(int a[], int b[]) {
		// The result is in fixed point, with each term rounded on its own.
		int x = 0;
		x = (a[0] * b[0] + half) >> offset;
		x += (a[1] * b[1] + half) >> offset;
		x += (a[2] * b[2] + half) >> offset;
		return x;
	}

	public static void copyMM(int a[][], int b[][]) {
		// Copies only the 3x3 rotation part.
		b[0][0] = a[0][0];
		b[0][1] = a[0][1];
		b[0][2] = a[0][2];
		b[1][0] = a[1][0];
		b[1][1] = a[1][1];
		b[1][2] = a[1][2];
		b[2][0] = a[2][0];
		b[2][1] = a[2][1];
		b[2][2] = a[2][2];
	}

	public static void multMM(int a[][], int b[][], int c[][]) {
		// c = a x b over the 3x3 part, with each product rounded separately. c must not be a or b.
		c[0][0] = ((a[0][0] * b[0][0] + half) >> offset)
				+ ((a[0][1] * b[1][0] + half) >> offset)
				+ ((a[0][2] * b[2][0] + half) >> offset);
		c[0][1] = ((a[0][0] * b[0][1] + half) >> offset)
				+ ((a[0][1] * b[1][1] + half) >> offset)
				+ ((a[0][2] * b[2][1] + half) >> offset);
		c[0][2] = ((a[0][0] * b[0][2] + half) >> offset)
				+ ((a[0][1] * b[1][2] + half) >> offset)
				+ ((a[0][2] * b[2][2] + half) >> offset);

		c[1][0] = ((a[1][0] * b[0][0] + half) >> offset)
				+ ((a[1][1] * b[1][0] + half) >> offset)
				+ ((a[1][2] * b[2][0] + half) >> offset);
		c[1][1] = ((a[1][0] * b[0][1] + half) >> offset)
				+ ((a[1][1] * b[1][1] + half) >> offset)
				+ ((a[1][2] * b[2][1] + half) >> offset);
		c[1][2] = ((a[1][0] * b[0][2] + half) >> offset)
				+ ((a[1][1] * b[1][2] + half) >> offset)
				+ ((a[1][2] * b[2][2] + half) >> offset);

		c[2][0] = ((a[2][0] * b[0][0] + half) >> offset)
				+ ((a[2][1] * b[1][0] + half) >> offset)
				+ ((a[2][2] * b[2][0] + half) >> offset);
		c[2][1] = ((a[2][0] * b[0][1] + half) >> offset)
				+ ((a[2][1] * b[1][1] + half) >> offset)
				+ ((a[2][2] * b[2][1] + half) >> offset);
		c[2][2] = ((a[2][0] * b[0][2] + half) >> offset)
				+ ((a[2][1] * b[1][2] + half) >> offset)
				+ ((a[2][2] * b[2][2] + half) >> offset);
	}

	public static void multMV(int m[][], int v[], int r[]) {
		// r must differ from v, since v is still read after r[0] is written.
		r[0] = ((v[0] * m[0][0] + half) >> offset)
				+ ((v[1] * m[0][1] + half) >> offset)
				+ ((v[2] * m[0][2] + half) >> offset);
		r[1] = ((v[0] * m[1][0] + half) >> offset)
				+ ((v[1] * m[1][1] + half) >> offset)
				+ ((v[2] * m[1][2] + half) >> offset);
		r[2] = ((v[0] * m[2][0] + half) >> offset)
				+ ((v[1] * m[2][1] + half) >> offset)
				+ ((v[2] * m[2][2] + half) >> offset);
	}

	static int[][] tmpint4x4a = new int[4][4];
	static int[][] tmpint4x4b = new int[4][4];
	static int[] sc = new int[2];

	/**
	 * Rotates m about z, then y, then x. Angles are fixed point radians
	 * (PI2 is a full turn).
	 */
	public static void rotate(int rotx, int roty, int rotz, int m[][]) {
		// Each rotation is multiplied onto the right of m. Applied to a vector, x therefore acts
		// first, then y, then z, then the previous m. A zero angle skips its step. sc and the tmp
		// matrices are static and shared by every caller.
		if (rotz != 0) {
			while (rotz < 0) {
				rotz += PI2;
			}
			// Sine and cosine from the table
			sc[0] = ((((rotz % PI2) * sinesize) + half) / PI2);
			// Cosine is the sine a quarter turn, 16 entries, later; % sinesize wraps past the end
			// of the table.
			sc[1] = sc[0] + sinesize / 4;
			sc[0] = sine[sc[0] % sinesize];
			sc[1] = sine[sc[1] % sinesize];
			// c,-s,0
			// s, c,0
			// 0, 0,1
			tmpint4x4a[0][0] = sc[1];
			tmpint4x4a[0][1] = -sc[0];
			tmpint4x4a[0][2] = 0;

			tmpint4x4a[1][0] = sc[0];
			tmpint4x4a[1][1] = sc[1];
			tmpint4x4a[1][2] = 0;

			tmpint4x4a[2][0] = 0;
			tmpint4x4a[2][1] = 0;
			tmpint4x4a[2][2] = one; // Real value

			// m = m x rotation
			copyMM(m, tmpint4x4b); // tmp=m
			multMM(tmpint4x4b, tmpint4x4a, m);
		}
		if (roty != 0) {
			while (roty < 0) {
				roty += PI2;
			}

			// Sine and cosine from the table
			sc[0] = ((((roty % PI2) * sinesize) + half) / PI2);
			sc[1] = sc[0] + sinesize / 4;
			sc[0] = sine[sc[0] % sinesize];
			sc[1] = sine[sc[1] % sinesize];
			// c,0,-s
			// 0,1, 0
			// s,0, c
			tmpint4x4a[0][0] = sc[1];
			tmpint4x4a[0][1] = 0;
			tmpint4x4a[0][2] = -sc[0];

			tmpint4x4a[1][0] = 0;
			tmpint4x4a[1][1] = one; // Real value
			tmpint4x4a[1][2] = 0;

			tmpint4x4a[2][0] = sc[0];
			tmpint4x4a[2][1] = 0;
			tmpint4x4a[2][2] = sc[1];

			// m = m x rotation
			copyMM(m, tmpint4x4b); // tmp=m
			multMM(tmpint4x4b, tmpint4x4a, m);

		}
		if (rotx != 0) {
			while (rotx < 0) {
				rotx += PI2;
			}

			// Sine and cosine from the table
			sc[0] = ((((rotx % PI2) * sinesize) + half) / PI2);
			sc[1] = sc[0] + sinesize / 4;
			sc[0] = sine[sc[0] % sinesize];
			sc[1] = sine[sc[1] % sinesize];
			// 1,0, 0
			// 0,c,-s
			// 0,s, c
			tmpint4x4a[0][0] = one; // Real value
			tmpint4x4a[0][1] = 0;
			tmpint4x4a[0][2] = 0;

			tmpint4x4a[1][0] = 0;
			tmpint4x4a[1][1] = sc[1];
			tmpint4x4a[1][2] = -sc[0];

			tmpint4x4a[2][0] = 0;
			tmpint4x4a[2][1] = sc[0];
			tmpint4x4a[2][2] = sc[1];

			// m = m x rotation
			copyMM(m, tmpint4x4b); // tmp=m
			multMM(tmpint4x4b, tmpint4x4a, m);
		}
	}

	static int bound = (16775080 + half) >> offset;

	static final int colormapsize = 1 << 6;

	static int[] colormap = null;

	/**
	 * Light direction in fixed point; {0, 0, one} points along +z, toward the viewer in the
	 * front-face test.
	 */
	int[] light = { 0, 0, one };

	/**Standard engine constructor*/
	public void init(int w, int h) {
		// The size must be set before init(), which derives the screen center from w_ and h_.
		w_ = w;
		h_ = h;
		init();
		mode = 2;
		// toggleShape(0) loads the cube; toggleMode(2) then starts in wire mode with the front
		// light.
		toggleShape(0);
		toggleMode(mode);
	}

	/**Intermedite engine constructor*/
	public void init() {
		// remember canvas mid screen
		screen[0] = w_ / 2;
		screen[1] = h_ / 2;
		screen[2] = h_;
		colormap = new int[colormapsize];
		int rgb = 3; // Multiplier
		int r = 0; // Default value
		int i;
		// Gray ramp
		for (i = 0; i < colormapsize; ++i) {
			r = r + rgb;
			colormap[i] = r + (r << 8) + (r << 16);
		}
		reset();
		// reset() zeroes the angles, so the default spin of one step per update on y and z has to
		// be set after it.
		ry_ = rz_ = 1;
	}

	public void reset() {
		initIdentity(m_); // reset matrix
		rz_ = 0;
		ry_ = 0;
		rx_ = 0;
	}

	public void toggleShape(int i) {
		// Every shape change starts again from the identity rotation.
		initIdentity(m_); // reset matrix
		currentshape = i;
		switch (i) {
		case 1:
			this.obj_nv = mesh_sphere_nv;
			this.obj_nf = mesh_sphere_nf;
			this.obj_vv = mesh_sphere_vv;
			this.obj_vf = mesh_sphere_vf;
			this.obj_vc = mesh_sphere_vc;
			break;
		case 2:
			this.obj_nv = mesh_logo_nv;
			this.obj_nf = mesh_logo_nf;
			this.obj_vv = mesh_logo_vv;
			this.obj_vf = mesh_logo_vf;
			this.obj_vc = null;
			break;
		case 3:
			this.obj_nv = mesh_cross_nv;
			this.obj_nf = mesh_cross_nf;
			this.obj_vv = mesh_cross_vv;
			this.obj_vf = mesh_cross_vf;
			this.obj_vc = null;
			break;
		default:
			currentshape = 0;
			this.obj_nv = mesh_cube_nv;
			this.obj_nf = mesh_cube_nf;
			this.obj_vv = mesh_cube_vv;
			this.obj_vf = mesh_cube_vf;
			this.obj_vc = mesh_cube_vc;
			break;
		}
		// Per-shape buffers of paintSort and paintFrontFast
		this.obj_trans = new int[obj_nv][3];
		this.obj_center = new int[obj_nf][3];
	}

	public void toggleShape() {
		// Values past 3 fall into the default case, which resets currentshape to 0, so repeated
		// calls cycle through 1, 2, 3, 0.
		toggleShape(++currentshape);
	}

	public void toggleAnim(int i) {
		// Wraps to 0..2 for non-negative i.
		anim = i % vanim.length;
		initIdentity(m_); // reset matrix
	}

	public void toggleAnim() {
		toggleAnim(anim + 1);
	}

	public void toggleMode() {
		toggleMode(mode + 1);
	}

	public void toggleMode(int i) {
		// Default front white light;
		light[1] = light[0] = 0;
		light[2] = one;
		mode = i;
		if (mode >= render.length) {
			// Past the last mode: next shape, first mode
			toggleShape();
			mode = 0;
		}
	}

	public void update() {
		// Keep angle steps within one turn of the sine table
		this.rx_ = this.rx_ % sinesize;
		this.ry_ %= sinesize;
		this.rz_ %= sinesize;
		// With anim 0 or 1 each update rotates the current m_ again, which makes the object keep
		// spinning.
		if (anim >= 2) {
			// Rotation is absolute in this mode
			initIdentity(m_);
		}
		// rotation_ defaults to 100, close to PI2 / 64, so one unit of rx_ is about one sine step:
		// (100*64 + 512) / 6434 = 1. Java % keeps the sign, so rx_ stays within -63..63 and the
		// angle stays under one turn; rotate lifts negative angles.
		rotate(rotation_ * rx_, rotation_ * ry_, rotation_ * rz_, m_);
		updated++;
	}

	public void tick() {
		// In demo anim, 0, each tick moves to the next render mode, and after the last mode to the
		// next shape.
		if (anim <= 0) {
			// Autopilot (demo mode, as default)
			toggleMode();
		}
	}

	/** Angle step applied per unit of rx_, ry_ and rz_. */
	public int rotation_ = sinstep;

	int obj_nv = mesh_cube_nv;
	int obj_nf = mesh_cube_nf;
	int obj_vv[][] = mesh_cube_vv;
	int obj_vf[][] = mesh_cube_vf;
	int obj_vc[] = mesh_cube_vc;
	int obj_norm[][] = null;
	int obj_center[][] = new int[mesh_cube_nf][3];
	int obj_trans[][] = new int[mesh_cube_nv][3];

	public void coord(int i, int[] r) {
		// Transform vertex i and map it to screen coordinates
		multMV(m_, obj_vv[i], r);
		// Example with the identity matrix: x = 11585 stays 11585, trims to 11, and ends up 44
		// pixels right of center. y is negated because screen y grows downward.
		trimV(r);
		r[0] = (r[0] << 2) + screen[0];
		r[1] = -(r[1] << 2) + screen[1];
		r[2] = (r[2] << 2) + screen[2];
	}

	protected void paint(Graphics g) {
		// Clears to white each frame, and the modes draw over it.
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, w_, h_);
		switch (mode) {
		case 1:
			g.setColor(0);
			this.paintVertex(g);
			break;
		case 2:
			g.setColor(0);
			this.paintLine(g);
			break;
		case 3:
			g.setColor(0xE0);
			this.paintFlat(g);
			break;
		case 4:
			// front + any edge
			g.setColor(0xE0);
			this.paintFront(g);
			break;
		case 5:
			g.setColor(0xE0);
			this.paintFrontFace(g);
			break;
		case 6:
			// colortable static LUT
			g.setColor(0xE0);
			this.paintLight(g);
			break;
		case 7:
			// colortable dynamic LUT
			g.setColor(0xE0);
			this.paintDynLight(g);
			break;
		case 8:
			g.setColor(0xE0);
			this.paintFront(g);
			g.setColor(0xFFFF);
			this.paintVertex(g);
			break;
		case 9:
			this.paintLight(g);
			g.setColor(0xFFFF);
			this.paintVertex(g);
			g.setColor(0);
			this.paintFront(g);
			break;
		case 10:
			this.paintMapping(g);
			break;
		case 11:
			this.paintSort(g);
			break;
		default:
			
			// Mode 0 draws the wireframe plus the shape name and the anim index.
			g.setColor(0);
			this.paintLine(g);
			g.setColor(0);
			paintString(g,"Shape=" + shape[currentshape] + "/" + anim);
			
			break;
		}
	}

	public void paintVertex(Graphics g) {
		int i = 0;
		for (i = 0; i < obj_nv; ++i) {
			coord(i, vn);
			g.drawLine(vn[0], vn[1], vn[0], vn[1]);
		}
	}

	public void paintLine(Graphics g) {
		int f = 0;
		int c = 0xE0;
		for (f = 0; f < obj_nf; ++f) {
			// Trans
			multMV(m_, obj_vv[obj_vf[f][0]], va);
			multMV(m_, obj_vv[obj_vf[f][1]], vb);
			multMV(m_, obj_vv[obj_vf[f][2]], vc);
			// Copy of coord()
			trimV(va);
			va[0] = (va[0] << 2) + screen[0];
			va[1] = -(va[1] << 2) + screen[1];
			va[2] = (va[2] << 2) + screen[2];
			// Copy of coord()
			trimV(vb);
			vb[0] = (vb[0] << 2) + screen[0];
			vb[1] = -(vb[1] << 2) + screen[1];
			vb[2] = (vb[2] << 2) + screen[2];
			// Copy of coord()
			trimV(vc);
			vc[0] = (vc[0] << 2) + screen[0];
			vc[1] = -(vc[1] << 2) + screen[1];
			vc[2] = (vc[2] << 2) + screen[2];
			// Without per-face colors, c keeps its starting 0xE0, a blue level.
			if (obj_vc != null) {
				c = obj_vc[f];
			}
			g.setColor(c);
			g.drawLine(va[0], va[1], vb[0], vb[1]);
			g.drawLine(va[0], va[1], vc[0], vc[1]);
			g.drawLine(vc[0], vc[1], vb[0], vb[1]);
		}

	}

	public void paintFlat(Graphics g) {
		int f = 0;
		int c = 0xE0;
		for (f = 0; f < obj_nf; ++f) {
			// Trans
			multMV(m_, obj_vv[obj_vf[f][0]], va);
			multMV(m_, obj_vv[obj_vf[f][1]], vb);
			multMV(m_, obj_vv[obj_vf[f][2]], vc);
			// Copy of coord()
			trimV(va);
			va[0] = (va[0] << 2) + screen[0];
			va[1] = -(va[1] << 2) + screen[1];
			va[2] = (va[2] << 2) + screen[2];
			// Copy of coord()
			trimV(vb);
			vb[0] = (vb[0] << 2) + screen[0];
			vb[1] = -(vb[1] << 2) + screen[1];
			vb[2] = (vb[2] << 2) + screen[2];
			// Copy of coord()
			trimV(vc);
			vc[0] = (vc[0] << 2) + screen[0];
			vc[1] = -(vc[1] << 2) + screen[1];
			vc[2] = (vc[2] << 2) + screen[2];
			this.paintTriangle(g, va, vb, vc, c);
		}
	}

	public void paintFront(Graphics g) {
		int f = 0;
		for (f = 0; f < obj_nf; ++f) {
			multMV(m_, obj_vv[obj_vf[f][0]], va);
			multMV(m_, obj_vv[obj_vf[f][1]], vb);
			multMV(m_, obj_vv[obj_vf[f][2]], vc);

			// Only faces whose normal points to the viewer
			normVVV(va, vb, vc, vn);
			if (vn[2] >= 0) {
				trimV(va);
				va[0] = (va[0] << 2) + screen[0];
				va[1] = -(va[1] << 2) + screen[1];
				va[2] = (va[2] << 2) + screen[2];
				// Copy of coord()
				trimV(vb);
				vb[0] = (vb[0] << 2) + screen[0];
				vb[1] = -(vb[1] << 2) + screen[1];
				vb[2] = (vb[2] << 2) + screen[2];
				// Copy of coord()
				trimV(vc);
				vc[0] = (vc[0] << 2) + screen[0];
				vc[1] = -(vc[1] << 2) + screen[1];
				vc[2] = (vc[2] << 2) + screen[2];
				g.drawLine(va[0], va[1], vb[0], vb[1]);
				g.drawLine(va[0], va[1], vc[0], vc[1]);
				g.drawLine(vc[0], vc[1], vb[0], vb[1]);
			}
		}
	}

	public void paintFrontFace(Graphics g) {
		int f = 0;
		int c = 0xE0;
		for (f = 0; f < obj_nf; ++f) {
			multMV(m_, obj_vv[obj_vf[f][0]], va);
			multMV(m_, obj_vv[obj_vf[f][1]], vb);
			multMV(m_, obj_vv[obj_vf[f][2]], vc);

			// Only faces whose normal points to the viewer
			normVVV(va, vb, vc, vn);
			if (vn[2] >= 0) {
				trimV(va);
				va[0] = (va[0] << 2) + screen[0];
				va[1] = -(va[1] << 2) + screen[1];
				va[2] = (va[2] << 2) + screen[2];
				// Copy of coord()
				trimV(vb);
				vb[0] = (vb[0] << 2) + screen[0];
				vb[1] = -(vb[1] << 2) + screen[1];
				vb[2] = (vb[2] << 2) + screen[2];
				// Copy of coord()
				trimV(vc);
				vc[0] = (vc[0] << 2) + screen[0];
				vc[1] = -(vc[1] << 2) + screen[1];
				vc[2] = (vc[2] << 2) + screen[2];

				if (obj_vc != null) {
					c = obj_vc[f];
				}
				this.paintTriangle(g, va, vb, vc, c);
			}
		}
	}

	public void paintLight(Graphics g) {
		int f = 0, m = 0;
		int c = 0xE0;
		for (f = 0; f < obj_nf; ++f) {
			multMV(m_, obj_vv[obj_vf[f][0]], va);
			multMV(m_, obj_vv[obj_vf[f][1]], vb);
			multMV(m_, obj_vv[obj_vf[f][2]], vc);
			// Only faces whose normal points to the viewer
			normVVV(va, vb, vc, vn);
			if (vn[2] >= 0) {
				// The normal is scaled down before normV. For a cube face its components reach
				// about 524000, whose square would overflow an int. Trimming gives 512, and << 2
				// gives 2048.
				trimV(vn);
				vn[0] = vn[0] << 2;
				vn[1] = vn[1] << 2;
				vn[2] = vn[2] << 2;
				normV(vn, vn);

				// Brightness index into the color map
				m = (dotVV(light, vn) * colormapsize) >> offset;
				m = m >= colormapsize ? colormapsize - 1 : m;
				m = m >= 0 ? m : 0;
				trimV(va);
				va[0] = (va[0] << 2) + screen[0];
				va[1] = -(va[1] << 2) + screen[1];
				va[2] = (va[2] << 2) + screen[2];
				// Copy of coord()
				trimV(vb);
				vb[0] = (vb[0] << 2) + screen[0];
				vb[1] = -(vb[1] << 2) + screen[1];
				vb[2] = (vb[2] << 2) + screen[2];
				// Copy of coord()
				trimV(vc);
				vc[0] = (vc[0] << 2) + screen[0];
				vc[1] = -(vc[1] << 2) + screen[1];
				vc[2] = (vc[2] << 2) + screen[2];
				c = colormap[m];
				if (obj_vc != null) {
					// The AND keeps only the face color's channels of the gray.
					c = c & obj_vc[f];
				}
				this.paintTriangle(g, va, vb, vc, c);
			}
		}
	}

	public void paintDynLight(Graphics g) {
		int f = 0, m = 0;
		int c = 0xE0;
		// Light circles around the object as frames go by
		m = updated % sinesize;
		// x follows the sine and y the sine a quarter turn later; z = half tilts the light toward
		// the viewer before normalizing.
		light[0] = sine[m % sinesize];
		light[1] = sine[(m + (sinesize >> 2)) % sinesize];
		light[2] = half;
		normV(light, light);
		for (f = 0; f < obj_nf; ++f) {
			multMV(m_, obj_vv[obj_vf[f][0]], va);
			multMV(m_, obj_vv[obj_vf[f][1]], vb);
			multMV(m_, obj_vv[obj_vf[f][2]], vc);
			// Only faces whose normal points to the viewer
			normVVV(va, vb, vc, vn);
			if (vn[2] >= 0) {
				trimV(vn);
				vn[0] = vn[0] << 2;
				vn[1] = vn[1] << 2;
				vn[2] = vn[2] << 2;
				normV(vn, vn);

				// Brightness index into the color map
				m = (dotVV(light, vn) * colormapsize) >> offset;
				m = m >= colormapsize ? colormapsize - 1 : m;
				m = m >= 0 ? m : 0;

				trimV(va);
				va[0] = (va[0] << 2) + screen[0];
				va[1] = -(va[1] << 2) + screen[1];
				va[2] = (va[2] << 2) + screen[2];
				// Copy of coord()
				trimV(vb);
				vb[0] = (vb[0] << 2) + screen[0];
				vb[1] = -(vb[1] << 2) + screen[1];
				vb[2] = (vb[2] << 2) + screen[2];
				// Copy of coord()
				trimV(vc);
				vc[0] = (vc[0] << 2) + screen[0];
				vc[1] = -(vc[1] << 2) + screen[1];
				vc[2] = (vc[2] << 2) + screen[2];
				c = colormap[m];
				this.paintTriangle(g, va, vb, vc, c);
			}
		}
		// paint light position
		light[0] *= -20;
		light[1] *= -20;
		trimV(light);
		light[0] = (light[0] << 2) + screen[0];
		light[1] = -(light[1] << 2) + screen[1];
		light[2] = (light[2] << 2) + screen[2];
		g.setColor(0xFFFF);
		g.fillArc(light[0] - 4, light[1] - 4, 8, 8, 0, 360);
		g.setColor(0);
		g.drawLine(light[0] - 2, light[1], light[0] + 2, light[1]);
		g.drawLine(light[0], light[1] - 2, light[0], light[1] + 2);

	}

	public void paintFrontFast(Graphics g) {
		int f = 0, v = 0;
		for (v = 0; v < obj_nv; ++v) {
			multMV(m_, obj_vv[v], obj_trans[v]);
		}
		for (f = 0; f < obj_nf; ++f) {
			multMV(m_, obj_vv[obj_vf[f][0]], va);
			multMV(m_, obj_vv[obj_vf[f][1]], vb);
			multMV(m_, obj_vv[obj_vf[f][2]], vc);
			normVVV(va, vb, vc, vn);
			// Only faces whose normal points to the viewer
			if (vn[2] < 0)
				continue;
			trimV(va);
			va[0] = (va[0] << 2) + screen[0];
			va[1] = -(va[1] << 2) + screen[1];
			va[2] = (va[2] << 2) + screen[2];
			// Copy of coord()
			trimV(vb);
			vb[0] = (vb[0] << 2) + screen[0];
			vb[1] = -(vb[1] << 2) + screen[1];
			vb[2] = (vb[2] << 2) + screen[2];
			// Copy of coord()
			trimV(vc);
			vc[0] = (vc[0] << 2) + screen[0];
			vc[1] = -(vc[1] << 2) + screen[1];
			vc[2] = (vc[2] << 2) + screen[2];
			g.drawLine(va[0], va[1], vb[0], vb[1]);
			g.drawLine(va[0], va[1], vc[0], vc[1]);
			g.drawLine(vc[0], vc[1], vb[0], vb[1]);
		}
	}

	public void paintMapping(Graphics g) {
		int f = 0;
		int c = 0xFFFFFF;
		for (f = 0; f < obj_nf; ++f) {
			multMV(m_, obj_vv[obj_vf[f][0]], va);
			multMV(m_, obj_vv[obj_vf[f][1]], vb);
			multMV(m_, obj_vv[obj_vf[f][2]], vc);
			normVVV(va, vb, vc, vn);
			if (vn[2] >= 0) {
				trimV(va);
				va[0] = (va[0] << 2) + screen[0];
				va[1] = -(va[1] << 2) + screen[1];
				va[2] = (va[2] << 2) + screen[2];
				// Copy of coord()
				trimV(vb);
				vb[0] = (vb[0] << 2) + screen[0];
				vb[1] = -(vb[1] << 2) + screen[1];
				vb[2] = (vb[2] << 2) + screen[2];
				// Copy of coord()
				trimV(vc);
				vc[0] = (vc[0] << 2) + screen[0];
				vc[1] = -(vc[1] << 2) + screen[1];
				vc[2] = (vc[2] << 2) + screen[2];

				if (obj_vc != null) {
					c = obj_vc[f];
				}
				this.paintTriangleMapping(g, va, vb, vc, c);
			}
		}
	}

	public void paintSort(Graphics g) {
		int f = 0, i = 0;
		if (obj_trans == null) {
			return;
		}

		int c = 0xE0;
		// Trans all vextex
		for (i = 0; i < obj_nv; ++i) {
			multMV(m_, obj_vv[i], obj_trans[i]);
		}

		// Depth key per triangle: sum of the vertex z values
		for (f = 0; f < obj_nf; ++f) {

			va[0] = obj_trans[obj_vf[f][0]][0];
			va[1] = obj_trans[obj_vf[f][0]][1];
			va[2] = obj_trans[obj_vf[f][0]][2];
			vb[0] = obj_trans[obj_vf[f][1]][0];
			vb[1] = obj_trans[obj_vf[f][1]][1];
			vb[2] = obj_trans[obj_vf[f][1]][2];
			vc[0] = obj_trans[obj_vf[f][2]][0];
			vc[1] = obj_trans[obj_vf[f][2]][1];
			vc[2] = obj_trans[obj_vf[f][2]][2];
			obj_center[f][2] = va[2] + vb[2] + vc[2];
		}
		// Only column 2 of obj_center serves as the key. Ascending order paints the lowest z sum
		// first, so faces with higher z are drawn over it.
		this.quickSort(obj_center, 0, obj_nf - 1);
		// Paint triangle ordered by z
		for (f = 0; f < obj_nf; ++f) {

			va[0] = obj_trans[obj_vf[f][0]][0];
			va[1] = obj_trans[obj_vf[f][0]][1];
			va[2] = obj_trans[obj_vf[f][0]][2];
			vb[0] = obj_trans[obj_vf[f][1]][0];
			vb[1] = obj_trans[obj_vf[f][1]][1];
			vb[2] = obj_trans[obj_vf[f][1]][2];
			vc[0] = obj_trans[obj_vf[f][2]][0];
			vc[1] = obj_trans[obj_vf[f][2]][1];
			vc[2] = obj_trans[obj_vf[f][2]][2];

			// Copy of coord()
			trimV(va);
			va[0] = (va[0] << 2) + screen[0];
			va[1] = -(va[1] << 2) + screen[1];
			va[2] = (va[2] << 2) + screen[2];
			// Copy of coord()
			trimV(vb);
			vb[0] = (vb[0] << 2) + screen[0];
			vb[1] = -(vb[1] << 2) + screen[1];
			vb[2] = (vb[2] << 2) + screen[2];
			// Copy of coord()
			trimV(vc);
			vc[0] = (vc[0] << 2) + screen[0];
			vc[1] = -(vc[1] << 2) + screen[1];
			vc[2] = (vc[2] << 2) + screen[2];
			if (obj_vc != null) {
				c = obj_vc[f];
			}
			this.paintTriangle(g, va, vb, vc, c);
		}
	}

	/**
	 * Swaps two depth rows and, with them, the face's vertex indices and color, so that face f
	 * still matches row f after sorting. obj_vf and obj_vc refer to the shared static mesh tables,
	 * so the new face order persists across frames and across instances. obj_vc is swapped only
	 * where the shape has face colors.
	 */
	private void swapArray(final int array[][], int a, int b) {
		int[] row = array[a];
		array[a] = array[b];
		array[b] = row;
		int tmp;
		// Swap obj_vf
		tmp = obj_vf[b][0];
		obj_vf[b][0] = obj_vf[a][0];
		obj_vf[a][0] = tmp;
		tmp = obj_vf[b][1];
		obj_vf[b][1] = obj_vf[a][1];
		obj_vf[a][1] = tmp;
		tmp = obj_vf[b][2];
		obj_vf[b][2] = obj_vf[a][2];
		obj_vf[a][2] = tmp;
		// Swap obj_vc
		if (obj_vc != null) {
			tmp = obj_vc[b];
			obj_vc[b] = obj_vc[a];
			obj_vc[a] = tmp;
		}
	}

	protected void quickSort(final int[][] array, int lo0, int hi0) {
		int lo = lo0;
		int hi = hi0;
		// Empty and single-element ranges return at once, including hi0 = -1 when there are no
		// faces.
		if (hi0 <= lo0)
			return;
		// Middle element as pivot
		final int[] pivot = array[(lo0 + hi0) / 2];
		while (lo <= hi) {
			// The bounds lo < hi0 and hi > lo0 keep both scans inside the range.
			for (; lo < hi0 && array[lo][2] < pivot[2]; ++lo) {
			}
			for (; hi > lo0 && array[hi][2] > pivot[2]; --hi) {
			}

			// If the indexes have not crossed, swap
			if (lo <= hi) {
				swapArray(array, lo, hi);
				++lo;
				--hi;
			}
		}
		if (lo0 < hi)
			quickSort(array, lo0, hi);
		if (lo < hi0)
			quickSort(array, lo, hi0);
	}

	public void paintString(Graphics g, String s) {
		g.drawString(s, 0, h_ / 2, Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * Each mesh needs nf rows of three vertex indices below nv. A *_vc table, when present, needs
	 * one color per face, since the painters index it by face.
	 */
	public static final int mesh_logo_nv = 10;
	public static final int mesh_logo_nf = 8;
	public static final int[][] mesh_logo_vv = { { -11585, 8689, 0 },
			{ -11585, -8689, 0 }, { -8689, 0, 0 }, { 5793, -8689, 0 },
			{ 0, 2896, 0 }, { 11585, -8689, 0 }, { 11585, 8689, 0 },
			{ 8689, 0, 0 }, { -5793, 8689, 0 }, { 0, -2896, 0 } };
	public static final int[][] mesh_logo_vf = {
			{ 3, 9, 2 }, { 1, 2, 0 },
			{ 2, 9, 0 }, { 6, 7, 5 }, { 5, 7, 4 }, { 4, 7, 8 },
			{ 3, 4, 8 }, { 8, 9, 3 },
	};
	
	
	
	public static final int mesh_cube_nv = 8;
	public static final int mesh_cube_nf = 12;
	/**
	 * Corners lie at ±11585; each side is two triangles with one color each, which is why
	 * mesh_cube_vc has 12 entries.
	 */
	public static final int[][] mesh_cube_vv = {
			{ -11585, -11585, 11585 }, { 11585, 11585, 11585 },
			{ 11585, -11585, 11585 }, { -11585, 11585, 11585 },
			{ 11585, 11585, -11585 }, { 11585, -11585, -11585 },
			{ -11585, 11585, -11585 }, { -11585, -11585, -11585 } };
	public static final int[][] mesh_cube_vf = { 
		// red face
			{ 0, 7, 2 }, { 5, 2, 7 }, 
						// green
						{ 6, 3, 4 }, { 1, 4, 3 }, 
			// blue
			{ 6, 7, 3 }, { 0, 3, 7 }, 
					// magenta
					{ 4, 5, 6 }, { 7, 6, 5 }, 
			// yellow
			{ 1, 2, 4 }, { 5, 4, 2 }, 
				// cyan
				{ 3, 0, 1 }, { 2, 1, 0 } 
	};
	// Face colors as 0xRRGGBB, one per triangle
	public static final int mesh_cube_vc[] = { 255 << 16, 255 << 16,
			255 << 8, 255 << 8, 255, 255, 255 << 16 | 255,
			255 << 16 | 255, 255 << 16 | 255 << 8, 255 << 16 | 255 << 8,
			255 << 8 | 255, 255 << 8 | 255 };

	public static final int mesh_sphere_nv = 58;
	public static final int mesh_sphere_nf = 112;
	/**
	 * Vertex 0 and vertex 57 are the poles, and 1..56 form seven rings of 8. The faces are six
	 * bands of 16 triangles plus 16 cap triangles, 112 in all.
	 */
	public static final int mesh_sphere_vv[][] = { { 0, 11585, 0 },
			{ 3135, 10703, -3135 }, { 0 * one, 10703, -4433 },
			{ -3135, 10703, -3135 }, { -4433, 10703, 0 * one }, { -3135, 10703, 3135 },
			{ 0 * one, 10703, 4433 }, { 3135, 10703, 3135 }, { 4433, 10703, 0 * one },
			{ 5793, 8192, -5793 }, { 0 * one, 8192, -8192 }, { -5793, 8192, -5793 },
			{ -8192, 8192, 0 * one }, { -5793, 8192, 5793 }, { 0 * one, 8192, 8192 },
			{ 5793, 8192, 5793 }, { 8192, 8192, 0 * one }, { 7568, +4433, -7568 },
			{ 0 * one, +4433, -10703 }, { -7568, +4433, -7568 }, { -10703, +4433, 0 * one },
			{ -7568, +4433, 7568 }, { 0 * one, +4433, 10703 }, { 7568, +4433, 7568 },
			{ 10703, +4433, 0 * one }, { 8192, 0 * one, -8192 }, { 0 * one, 0 * one, -11585 },
			{ -8192, 0 * one, -8192 }, { -11585, 0 * one, 0 * one }, { -8192, 0 * one, 8192 },
			{ 0 * one, 0 * one, 11585 }, { 8192, 0 * one, 8192 }, { 11585, 0 * one, 0 * one },
			{ 7568, -4433, -7568 }, { 0 * one, -4433, -10703 }, { -7568, -4433, -7568 },
			{ -10703, -4433, 0 * one }, { -7568, -4433, 7568 }, { 0 * one, -4433, 10703 },
			{ 7568, -4433, 7568 }, { 10703, -4433, 0 * one }, { +5793, -8192, -5793 },
			{ 0 * one, -8192, -8192 }, { -5793, -8192, -5793 }, { -8192, -8192, 0 * one },
			{ -5793, -8192, 5793 }, { 0 * one, -8192, 8192 }, { 5793, -8192, 5793 },
			{ 8192, -8192, 0 * one }, { 3135, -10703, -3135 }, { 0 * one, -10703, -4433 },
			{ -3135, -10703, -3135 }, { -4433, -10703, 0 * one }, { -3135, -10703, 3135 },
			{ 0 * one, -10703, 4433 }, { 3135, -10703, 3135 }, { 4433, -10703, 0 * one },
			{ 0 * one, -11585, 0 * one },
	};
	
	public static final int mesh_sphere_vf[][] = { 
			// Started from the bottom pole ring
		{ 56, 48, 47 }, { 47, 55, 56 },
		{ 54, 55, 47 }, { 47, 46, 54 },
		{ 54, 46, 45 }, { 45, 53, 54 },
		{ 52, 53, 45 }, { 45, 44, 52 },
		{ 52, 44, 43 }, { 43, 51, 52 },
		{ 50, 51, 43 }, { 43, 42, 50 },
		{ 50, 42, 41 }, { 41, 49, 50 },
		{ 56, 49, 41 }, { 41, 48, 56 },
		{ 47, 48, 40 }, { 40, 39, 47 },
		{ 47, 39, 38 }, { 38, 46, 47 },
		{ 45, 46, 38 }, { 38, 37, 45 },
		{ 45, 37, 36 }, { 36, 44, 45 },
		{ 43, 44, 36 }, { 36, 35, 43 },
		{ 43, 35, 34 }, { 34, 42, 43 },
		{ 41, 42, 34 }, { 34, 33, 41 },
		{ 41, 33, 40 }, { 40, 48, 41 },
		{ 40, 32, 31 }, { 31, 39, 40 },
		{ 38, 39, 31 }, { 31, 30, 38 },
		{ 38, 30, 29 }, { 29, 37, 38 },
		{ 36, 37, 29 }, { 29, 28, 36 },
		{ 36, 28, 27 }, { 27, 35, 36 },
		{ 34, 35, 27 }, { 27, 26, 34 },
		{ 34, 26, 25 }, { 25, 33, 34 },
		{ 40, 33, 25 }, { 25, 32, 40 },
		{ 31, 32, 24 }, { 24, 23, 31 },
		{ 31, 23, 22 }, { 22, 30, 31 },
		{ 29, 30, 22 }, { 22, 21, 29 },
		{ 29, 21, 20 }, { 20, 28, 29 },
		{ 27, 28, 20 }, { 20, 19, 27 },
		{ 27, 19, 18 }, { 18, 26, 27 },
		{ 25, 26, 18 }, { 18, 17, 25 },
		{ 25, 17, 24 }, { 24, 32, 25 },
		{ 24, 16, 15 }, { 15, 23, 24 },
		{ 22, 23, 15 }, { 15, 14, 22 },
		{ 22, 14, 13 }, { 13, 21, 22 },
		{ 20, 21, 13 }, { 13, 12, 20 },
		{ 20, 12, 11 }, { 11, 19, 20 },
		{ 18, 19, 11 }, { 11, 10, 18 },
		{ 18, 10, 9 }, { 9, 17, 18 },
		{ 24, 17, 9, }, { 9, 16, 24 },
		{ 15, 16, 8 }, { 8, 7, 15 },
		{ 15, 7, 6, }, { 6, 14, 15 },
		{ 13, 14, 6 }, { 6, 5, 13 },
		{ 13, 5, 4 }, { 4, 12, 13 },
		{ 11, 12, 4 }, { 4, 3, 11 },
		{ 11, 3, 2 }, { 2, 10, 11 },
		{ 9, 10, 2 }, { 2, 1, 9 },
		{ 9, 1, 8 }, { 8, 16, 9 },
		// Pole caps
		{ 57, 56, 55 }, { 57, 55, 54 },
		{ 57, 54, 53 }, { 57, 53, 52 },
		{ 57, 52, 51 }, { 57, 51, 50 },
		{ 57, 50, 49 }, { 57, 49, 56 },
		{ 0, 7, 8 }, { 0, 6, 7 },
		{ 0, 5, 6, }, { 0, 4, 5 },
		{ 0, 3, 4, }, { 0, 2, 3 },
		{ 0, 1, 2, }, { 0, 8, 1 }
	};
	
	public static final int[] mesh_sphere_vc = { 15565037, 15565037, 10534879, 10534879, 255, 255, 65280, 65280,
			16711680, 16711680, 8519755, 8519755, 16742144, 16742144, 16776960, 16776960, 15565037, 15565037, 0,
			10534879, 255, 0, 65280, 65280, 16711680, 16711680, 8519755, 8519755, 16742144, 16742144, 16776960,
			16776960, 15565037, 15565037, 10534879, 10534879, 255, 255, 65280, 65280, 16711680, 16711680, 8519755,
			8519755, 16742144, 16742144, 16776960, 16776960, 15565037, 15565037, 10534879, 10534879, 255, 255, 65280,
			65280, 16711680, 16711680, 8519755, 8519755, 16742144, 16742144, 16776960, 16776960, 15565037, 15565037, 0,
			10534879, 255, 0, 65280, 65280, 16711680, 16711680, 8519755, 8519755, 16742144, 16742144, 16776960,
			16776960, 15565037, 15565037, 10534879, 10534879, 255, 255, 65280, 65280, 16711680, 16711680, 8519755,
			8519755, 16742144, 16742144, 16776960, 16776960, 15565037, 10534879, 255, 65280, 16711680, 8519755,
			16742144, 16776960, 15565037, 10534879, 255, 65280, 16711680, 8519755, 16742144, 16776960 };
	
	public static final int mesh_cross_nv = 77;
	public static final int mesh_cross_nf = 132;
	public static final int[][] mesh_cross_vv = { { 0, 0, 11585 }, { 1390, 1390, 5329 }, { -1274, 1390, 5329 },
			{ -1274, -1390, 5329 }, { 1390, -1390, 5329 }, { -463, -463, 6256 }, { 463, -463, 6256 }, { 463, 463, 6256 },
			{ -463, 463, 6256 }, { -463, 463, 463 }, { -463, -463, 463 }, { 463, 463, 463 }, { 463, -463, 463 }, { 0, 0, -11585 },
			{ -1274, 1390, -5329 }, { 1390, 1390, -5329 }, { 1390, -1390, -5329 }, { -1274, -1390, -5329 }, { 463, -463, -6256 },
			{ -463, -463, -6256 }, { -463, 463, -6256 }, { 463, 463, -6256 }, { 463, 463, -463 }, { 463, -463, -463 },
			{ -463, 463, -463 }, { -463, -463, -463 }, { 0, 11585, 0 }, { 1390, 5329, -1390 }, { -1274, 5329, -1390 },
			{ -1274, 5329, 1390 }, { 1390, 5329, 1390 }, { -463, 6256, 463 }, { 463, 6256, 463 }, { 463, 6256, -463 },
			{ -463, 6256, -463 }, { -463, 463, -463 }, { -463, 463, 463 }, { 463, 463, -463 }, { 463, 463, 463 }, { 0, -11585, 0 },
			{ -1274, -5329, -1390 }, { 1390, -5329, -1390 }, { 1390, -5329, 1390 }, { -1274, -5329, 1390 }, { 463, -6256, 463 },
			{ -463, -6256, 463 }, { -463, -6256, -463 }, { 463, -6256, -463 }, { 463, -463, -463 }, { 463, -463, 463 },
			{ -463, -463, -463 }, { -463, -463, 463 }, { -11585, 0, 0 }, { -5329, 1390, -1390 }, { -5329, -1390, -1390 },
			{ -5329, -1390, 1390 }, { -5329, 1390, 1390 }, { -6256, -463, 463 }, { -6256, 463, 463 }, { -6256, 463, -463 },
			{ -6256, -463, -463 }, { -463, -463, -463 }, { -463, -463, 463 }, { -463, 463, -463 }, { -463, 463, 463 },
			{ 11585, 0, 0 }, { 5329, -1390, -1390 }, { 5329, 1390, -1390 }, { 5329, 1390, 1390 }, { 5329, -1390, 1390 },
			{ 6256, 463, 463 }, { 6256, -463, 463 }, { 6256, -463, -463 }, { 6256, 463, -463 }, { 463, 463, -463 },
			{ 463, 463, 463 }, { 463, -463, 463 }
	};
	
	public static final int[][] mesh_cross_vf = { { 75, 74, 48 }, { 75, 48, 76 }, { 75, 76, 71 }, { 71, 70, 75 }, { 74, 73, 72 },
			{ 72, 48, 74 }, { 71, 76, 48 }, { 71, 48, 72 }, { 74, 75, 70 }, { 70, 73, 74 }, { 73, 70, 68 }, { 73, 68, 67 },
			{ 67, 72, 73 }, { 72, 67, 66 }, { 72, 66, 71 }, { 71, 66, 69 }, { 70, 71, 69 }, { 70, 69, 68 }, { 65, 69, 66 },
			{ 68, 69, 65 }, { 65, 67, 68 }, { 65, 66, 67 }, { 62, 61, 63 }, { 62, 63, 64 }, { 62, 64, 58 }, { 58, 57, 62 },
			{ 61, 60, 59 }, { 59, 63, 61 }, { 58, 64, 63 }, { 58, 63, 59 }, { 61, 62, 57 }, { 57, 60, 61 }, { 60, 57, 55 },
			{ 60, 55, 54 }, { 54, 59, 60 }, { 59, 54, 53 }, { 59, 53, 58 }, { 58, 53, 56 }, { 57, 58, 56 }, { 57, 56, 55 },
			{ 52, 56, 53 }, { 55, 56, 52 }, { 52, 54, 55 }, { 52, 53, 54 }, { 49, 48, 50 }, { 49, 50, 51 }, { 49, 51, 45 },
			{ 45, 44, 49 }, { 48, 47, 46 }, { 46, 50, 48 }, { 45, 51, 50 }, { 45, 50, 46 }, { 48, 49, 44 }, { 44, 47, 48 },
			{ 47, 44, 42 }, { 47, 42, 41 }, { 41, 46, 47 }, { 46, 41, 40 }, { 46, 40, 45 }, { 45, 40, 43 }, { 44, 45, 43 },
			{ 44, 43, 42 }, { 39, 43, 40 }, { 42, 43, 39 }, { 39, 41, 42 }, { 39, 40, 41 }, { 36, 35, 37 }, { 36, 37, 38 },
			{ 36, 38, 32 }, { 32, 31, 36 }, { 35, 34, 33 }, { 33, 37, 35 }, { 32, 38, 37 }, { 32, 37, 33 },
			{ 35, 36, 31 }, { 31, 34, 35 }, { 34, 31, 29 }, { 34, 29, 28 }, { 28, 33, 34 }, { 33, 28, 27 }, { 33, 27, 32 },
			{ 32, 27, 30 }, { 31, 32, 30 }, { 31, 30, 29 }, { 26, 30, 27 }, { 29, 30, 26 }, { 26, 28, 29 }, { 26, 27, 28 },
			{ 23, 22, 24 }, { 23, 24, 25 }, { 23, 25, 19 }, { 19, 18, 23 }, { 22, 21, 20 }, { 20, 24, 22 }, { 19, 25, 24 },
			{ 19, 24, 20 }, { 22, 23, 18 }, { 18, 21, 22 }, { 21, 18, 16 }, { 21, 16, 15 }, { 15, 20, 21 }, { 20, 15, 14 },
			{ 20, 14, 19 }, { 19, 14, 17 }, { 18, 19, 17 }, { 18, 17, 16 }, { 13, 17, 14 }, { 16, 17, 13 }, { 13, 15, 16 },
			{ 13, 14, 15 }, { 10, 9, 11 }, { 10, 11, 12 }, { 10, 12, 6 }, { 6, 5, 10 }, { 9, 8, 7 }, { 7, 11, 9 }, { 6, 12, 11 },
			{ 6, 11, 7 }, { 9, 10, 5 }, { 5, 8, 9 }, { 8, 5, 3 }, { 8, 3, 2 }, { 2, 7, 8 }, { 7, 2, 1 }, { 7, 1, 6 }, { 6, 1, 4 },
			{ 5, 6, 4 }, { 5, 4, 3 }, { 0, 4, 1 }, { 3, 4, 0 }, { 0, 2, 3 }, { 0, 1, 2 }
	};

	/** Current model rotation matrix. */
	static int[][] m_ = new int[4][4];
	/**
	 * m_ and these scratch vectors are static, so all instances share one rotation and one set of
	 * temporaries, which the painters overwrite for each face.
	 */
	static int[] va = { 0, 0, 0 };
	static int[] vb = { 0, 0, 0 };
	static int[] vc = { 0, 0, 0 };
	static int[] vn = { 0, 0, 0 };

}
