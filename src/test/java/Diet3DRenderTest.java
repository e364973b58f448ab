/*
 * Checks Diet3DRender by painting into Phone images and comparing pixel colors: each mode's
 * picture, the mode, shape and anim toggles, update and tick under each animation, the triangle
 * fillers, fixed-point math, the face sort and printing. Renderer statics such as anim,
 * currentshape and m_ are shared by all tests, so a test that depends on one sets it first. The
 * helpers build expected color sets, with white, the background, always left out.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class Diet3DRenderTest {

	static final int white = 0xFFFFFF;
	/**
	 * Face colors of the cube mesh; the wire picture uses each of them.
	 */
	static final int[] cube = Diet3DRender.mesh_cube_vc;

	/** A 160 x 160 renderer on the cube, held at an absolute angle that shows three faces. */
	static Diet3DRender turned() {
		Diet3DRender r = new Diet3DRender(160, 160);
		// anim 2 keeps the angle absolute and a second update leaves the matrix still, so repeated
		// paints show the same view.
		Diet3DRender.anim = 2;
		r.rx_ = 3;
		r.ry_ = 5;
		r.rz_ = 0;
		r.update();
		return r;
	}

	static Phone paint(Diet3DRender r) {
		Phone p = new Phone(r.w_, r.h_);
		r.paint(p.g);
		return p;
	}

	/** Paints in one of the modes that toggleMode goes through. */
	static Phone paint(Diet3DRender r, int mode) {
		r.toggleMode(mode);
		return paint(r);
	}

	static Set<Integer> colors(Phone p) {
		Set<Integer> s = new TreeSet<Integer>();
		for (int c : p.rgb()) {
			// White is every Phone's background, so it is left out.
			if (c != white) {
				s.add(c);
			}
		}
		return s;
	}

	static Set<Integer> set(int... c) {
		Set<Integer> s = new TreeSet<Integer>();
		for (int i : c) {
			s.add(i);
		}
		return s;
	}

	static int count(Phone p, int c) {
		int n = 0;
		for (int i : p.rgb()) {
			n += i == c ? 1 : 0;
		}
		return n;
	}

	/** A gray of the color map masked by one of the colors. */
	static boolean maskedGray(int c, Set<Integer> masks) {
		for (int gray : Diet3DRender.colormap) {
			for (int m : masks) {
				// For example a map entry 0x808080 masked by red 0xFF0000 gives 0x800000.
				if ((gray & m) == c) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void eachModePaintsItsPicture() {
		Diet3DRender r = turned();
		Set<Integer> front = set(0xFF, 0xFF0000, 0xFF00FF); // blue, red, magenta face this way

		Phone wire = paint(r, 2);
		assertEquals(set(cube), colors(wire));
		// Demo: the same wire picture with the label over it, at the left, half way down
		Phone demo = paint(r, 0);
		int[] a = demo.rgb(), b = wire.rgb();
		int dark = 0;
		for (int i = 0; i < a.length; ++i) {
			if (a[i] != b[i]) {
				// Only rows 80 to 99 and columns below 100 may differ.
				assertTrue(i / 160 >= 80 && i / 160 < 100 && i % 160 < 100);
				// Counts changed pixels whose blue byte is under 0x80: the dark label text.
				dark += (a[i] & 0xFF) < 0x80 ? 1 : 0;
			}
		}
		assertTrue(dark > 40);

		Phone points = paint(r, 1);
		assertEquals(set(0), colors(points));
		// Points mode: eight black pixels, as many as the cube has corners.
		assertEquals(8, count(points, 0));

		Phone flat = paint(r, 3);
		assertEquals(set(0xE0), colors(flat));
		// Front edges only: fewer pixels than the wire picture, all of them on its edges
		Phone edges = paint(r, 4);
		assertEquals(set(0xE0), colors(edges));
		a = edges.rgb();
		int n = 0;
		for (int i = 0; i < a.length; ++i) {
			if (a[i] != white) {
				// Every edge pixel is also painted in the wire picture.
				assertNotEquals(white, b[i]);
				n++;
			}
		}
		// And there are fewer of them than wire pixels.
		assertTrue(n < 160 * 160 - count(wire, white));
		// The flat fill covers more than four times the edge pixels.
		assertTrue(count(flat, 0xE0) > 4 * n);

		// Mode 5 paints the three faces turned this way in their own colors.
		assertEquals(front, colors(paint(r, 5)));

		// Each front face lit to its own gray level by the light from the front
		Set<Integer> lit = colors(paint(r, 6)), levels = new TreeSet<Integer>();
		for (int c : lit) {
			// Each lit color is a masked gray but never the face's bare color.
			assertTrue(maskedGray(c, front) && !front.contains(c));
			// The level is the larger of the red and blue bytes: red 0x800000 gives 0x80, blue
			// 0x000080 also 0x80.
			levels.add(Math.max(c >> 16, c & 0xFF));
		}
		// Three different levels: no two faces are lit alike.
		assertEquals(3, levels.size());

		Phone dyn = paint(r, 7);
		assertTrue(count(dyn, 0xFFFF) > 20); // the light's marker, with its black cross
		assertTrue(count(dyn, 0) > 0);
		int grays = 0;
		for (int c : colors(dyn)) {
			// Counts colors, other than the cyan marker and black, that are an unmasked map gray.
			grays += c != 0xFFFF && c != 0 && maskedGray(c, set(white)) ? 1 : 0;
		}
		assertEquals(3, grays);

		// Mode 8: flat edges in 0xE0 with the cyan light marker.
		assertEquals(set(0xE0, 0xFFFF), colors(paint(r, 8)));

		Set<Integer> full = colors(paint(r, 9));
		// Without black and cyan, mode 9 shows exactly the lit colors of mode 6.
		full.remove(0);
		full.remove(0xFFFF);
		assertEquals(lit, full);

		Set<Integer> stripes = colors(paint(r, 10));
		// Stripes give more than 30 colors, each a map gray masked by a face color.
		assertTrue(stripes.size() > 30);
		for (int c : stripes) {
			assertTrue(maskedGray(c, front));
		}
	}

	@Test
	public void togglesCycleModesShapesAndAnims() {
		Diet3DRender r = new Diet3DRender(160, 160);
		assertEquals(2, r.mode);
		r.toggleMode();
		assertEquals(3, r.mode);
		// From the last index of render, toggleMode wraps to 0.
		r.mode = Diet3DRender.render.length - 1;
		r.toggleMode();
		assertEquals(0, r.mode);
		assertSame(Diet3DRender.mesh_sphere_vv, r.obj_vv);
		assertEquals(Diet3DRender.mesh_sphere_nf, r.obj_nf);
		r.toggleShape();
		assertSame(Diet3DRender.mesh_logo_vv, r.obj_vv);
		r.toggleShape();
		assertSame(Diet3DRender.mesh_cross_vv, r.obj_vv);
		r.toggleShape();
		assertSame(Diet3DRender.mesh_cube_vv, r.obj_vv);
		assertEquals(0, Diet3DRender.currentshape);

		Diet3DRender.anim = 1;
		// anim cycles 1, 2, then back to 0.
		r.toggleAnim();
		assertEquals(2, Diet3DRender.anim);
		r.toggleAnim();
		assertEquals(0, Diet3DRender.anim);
	}

	/**
	 * Clones each row so later writes to m_ leave the copy alone.
	 */
	static int[][] copy(int[][] m) {
		int[][] c = new int[m.length][];
		for (int i = 0; i < m.length; ++i) {
			c[i] = (int[]) m[i].clone();
		}
		return c;
	}

	@Test
	public void updateTurnsInDemoAndSpinAndHoldsInNo() {
		// Under anims 0 and 1 each update turns the matrix further; only under 2 does a second
		// update leave it equal.
		for (int anim = 0; anim < 3; ++anim) {
			Diet3DRender r = new Diet3DRender(160, 160);
			Diet3DRender.anim = anim;
			r.update();
			int[][] once = copy(Diet3DRender.m_);
			r.update();
			assertEquals(anim == 2, java.util.Arrays.deepEquals(once, Diet3DRender.m_));
		}
		// In 'no' the angle is absolute: rx_, ry_, rz_ from the identity
		Diet3DRender r = new Diet3DRender(160, 160);
		r.rx_ = 8;
		r.ry_ = 0;
		r.rz_ = 0;
		r.update();
		int[][] m = new int[4][4];
		Diet3DRender.initIdentity(m);
		// The expected matrix: the identity rotated by 8 sinsteps about the first axis.
		Diet3DRender.rotate(8 * Diet3DRender.sinstep, 0, 0, m);
		assertArrayEquals(m, Diet3DRender.m_);

		// Under anim 2 tick leaves the mode at 2; under anim 0 it moves on to 3.
		r.tick();
		assertEquals(2, r.mode);
		Diet3DRender.anim = 0;
		r.tick();
		assertEquals(3, r.mode);
	}

	static final int[][] corners = { { 10, 10 }, { 100, 40 }, { 50, 120 } };

	@Test
	public void paintTriangleFillsEveryRowOnceInAnyOrder() {
		Diet3DRender r = new Diet3DRender(160, 160);
		// All six orders of the same three corners must give identical pixels.
		int[][] orders = { { 0, 1, 2 }, { 0, 2, 1 }, { 1, 0, 2 }, { 1, 2, 0 }, { 2, 0, 1 }, { 2, 1, 0 } };
		int[] first = null;
		for (int[] o : orders) {
			Phone p = new Phone(160, 160);
			r.paintTriangle(p.g, corners[o[0]], corners[o[1]], corners[o[2]], 0xFF);
			int[] px = p.rgb();
			if (first == null) {
				first = px;
			}
			assertArrayEquals(first, px);
		}
		for (int y = 0; y < 160; ++y) {
			int runs = 0;
			for (int x = 0; x < 160; ++x) {
				if (first[y * 160 + x] == 0xFF && (x == 0 || first[y * 160 + x - 1] == white)) {
					runs++;
				}
			}
			// Rows 10 to 120 span the corners' lowest and highest y; each holds one unbroken run,
			// and rows outside hold none.
			assertEquals("row " + y, y >= 10 && y <= 120 ? 1 : 0, runs);
		}
	}

	@Test
	public void paintTriangleMappingMasksTheStripes() {
		Diet3DRender r = new Diet3DRender(160, 160);
		Phone solid = new Phone(160, 160), mapped = new Phone(160, 160), left = new Phone(160, 160);
		r.paintTriangle(solid.g, corners[0], corners[1], corners[2], 0);
		// Corners are given in a turned order; the stripes depend only on the pixel.
		r.paintTriangleMapping(mapped.g, corners[2], corners[0], corners[1], 0xFF00FF);
		// Left of the screen's origin (a small screen's mapping mode) the stripes go on.
		left.g.translate(160, 0);
		int[][] moved = new int[3][];
		for (int i = 0; i < 3; ++i) {
			moved[i] = new int[] { corners[i][0] - 160, corners[i][1], 0 };
		}
		r.paintTriangleMapping(left.g, moved[2], moved[0], moved[1], 0xFF00FF);
		int[] s = solid.rgb(), m = mapped.rgb(), l = left.rgb();
		for (int i = 0; i < s.length; ++i) {
			// Index 2(x + y) mod 63, masked by magenta; at (10, 10) that is entry 40.
			int stripe = Diet3DRender.colormap[2 * (i / 160 + i % 160) % 63] & 0xFF00FF;
			// Drawing x is 160 less, and the index is brought back into 0..62: at (10, 10),
			// 2(-140) % 63 is -28, plus 63 gives 35.
			int leftStripe = Diet3DRender.colormap[(2 * (i / 160 + i % 160 - 160) % 63 + 63) % 63] & 0xFF00FF;
			assertEquals(s[i] == white ? white : stripe, m[i]);
			assertEquals(s[i] == white ? white : leftStripe, l[i]);
		}
	}

	@Test
	public void paintTriangleMappingLinearFollowsTheTextureCoordinates() {
		Diet3DRender r = new Diet3DRender(160, 160);
		int[][] p = { { 10, 10 }, { 150, 30 }, { 40, 150 } };
		// Texture (u, v) for each corner.
		int[][] t = { { 0, 0 }, { 20, 0 }, { 0, 20 } };
		int[][] moved = { { 5, 0 }, { 25, 0 }, { 5, 20 } };
		Phone a = new Phone(160, 160), b = new Phone(160, 160), solid = new Phone(160, 160);
		r.paintTriangleMappingLinear(a.g, p, t, 0xFFFF00);
		// Corners 1 and 2 are swapped together with their texture coordinates, each moved 5 in u.
		r.paintTriangleMappingLinear(b.g, new int[][] { p[0], p[2], p[1] }, new int[][] { moved[0], moved[2],
				moved[1] }, 0xFFFF00);
		r.paintTriangle(solid.g, p[0], p[1], p[2], 0);
		int[] gray = Diet3DRender.colormap;
		// At the corners u + v is 0, 20 and 20; moved by 5, it is 5, 25 and 25
		assertEquals(gray[0] & 0xFFFF00, a.at(10, 10));
		assertEquals(gray[40] & 0xFFFF00, a.at(150, 30));
		assertEquals(gray[40] & 0xFFFF00, a.at(40, 150));
		assertEquals(gray[10] & 0xFFFF00, b.at(10, 10));
		assertEquals(gray[50] & 0xFFFF00, b.at(40, 150));
		int[] pa = a.rgb(), pb = b.rgb(), ps = solid.rgb();
		int inside = 0, differ = 0;
		for (int i = 0; i < pa.length; ++i) {
			if (ps[i] == white) {
				// Outside the triangle, give or take its edge pixels, nothing is painted
				int x = i % 160, y = i / 160;
				boolean edge = ps[i + (x > 0 ? -1 : 0)] != white || ps[i + (x < 159 ? 1 : 0)] != white
						|| ps[i - (y > 0 ? 160 : 0)] != white || ps[i + (y < 159 ? 160 : 0)] != white;
				// Pixels next to the solid triangle's edge may differ.
				assertTrue(edge || pa[i] == white && pb[i] == white);
			} else if (pa[i] != white) {
				inside++;
				assertTrue(maskedGray(pa[i], set(0xFFFF00)));
				differ += pa[i] != pb[i] ? 1 : 0;
			}
		}
		assertTrue(inside > 6000);
		// Moving the texture changes more than half the inside pixels.
		assertTrue(differ > inside / 2);

		Phone flat = new Phone(160, 160);
		// Three collinear corners paint nothing.
		r.paintTriangleMappingLinear(flat.g, new int[][] { { 10, 10 }, { 50, 50 }, { 90, 90 } }, t, 0);
		assertEquals(set(), colors(flat));
	}

	@Test
	public void fixedPointMath() {
		int one = Diet3DRender.one;
		// sqrt keeps the fixed-point scale: sqrt(4 one) is 2 one, 2048.
		assertEquals(2048, Diet3DRender.sqrt(4 * one));
		assertEquals(Diet3DRender.sqrt2, Diet3DRender.sqrt(2 * one), 1);
		assertEquals(0, Diet3DRender.sqrt(0));
		// 1536 is 1.5 one: trim rounds it up to 2, and -1.5 up to -1.
		assertEquals(2, Diet3DRender.trim(1536));
		assertEquals(-1, Diet3DRender.trim(-1536));

		int[] v = { 3 * one, 4 * one, 0 };
		Diet3DRender.normV(v, v);
		assertEquals(3 * one / 5, v[0], 3);
		assertEquals(4 * one / 5, v[1], 3);
		assertEquals(0, v[2]);

		int[] x = { one, 0, 0 }, y = { 0, one, 0 }, z = new int[3], o = { 0, 0, 0 };
		Diet3DRender.crossVV(x, y, z);
		assertArrayEquals(new int[] { 0, 0, one }, z);
		// (c - a) x (b - a): y x x
		Diet3DRender.normVVV(o, x, y, z);
		assertArrayEquals(new int[] { 0, 0, -one }, z);
		// 1*4 + 2*5 + 3*6 = 32, still scaled by one.
		assertEquals(32 * one, Diet3DRender.dotVV(new int[] { one, 2 * one, 3 * one }, new int[] { 4 * one,
				5 * one, 6 * one }));

		// A quarter turn about z; applied twice it gives the half turn.
		int[][] quarter = { { 0, -one, 0 }, { one, 0, 0 }, { 0, 0, one } }, half = new int[3][3];
		Diet3DRender.multMM(quarter, quarter, half);
		assertArrayEquals(new int[][] { { -one, 0, 0 }, { 0, -one, 0 }, { 0, 0, one } }, half);
		// The quarter turn takes (2, 1, 0) to (-1, 2, 0).
		Diet3DRender.multMV(quarter, new int[] { 2 * one, one, 0 }, z);
		assertArrayEquals(new int[] { -one, 2 * one, 0 }, z);

		int[][] m = new int[4][4];
		Diet3DRender.initIdentity(m);
		// rotate's third angle turns about z, carrying x to y; its first turns about x, carrying y
		// to z.
		Diet3DRender.rotate(0, 0, Diet3DRender.PI2 / 4, m);
		Diet3DRender.multMV(m, x, z);
		assertArrayEquals(new int[] { 0, one, 0 }, z);
		Diet3DRender.initIdentity(m);
		Diet3DRender.rotate(Diet3DRender.PI2 / 4, 0, 0, m);
		Diet3DRender.multMV(m, y, z);
		assertArrayEquals(new int[] { 0, 0, one }, z);
	}

	@Test
	public void quickSortOrdersTheKeysAndCarriesTheFaces() {
		Diet3DRender r = new Diet3DRender(160, 160);
		r.obj_vf = copy(Diet3DRender.mesh_cube_vf);
		r.obj_vc = (int[]) Diet3DRender.mesh_cube_vc.clone();
		// Keys include a duplicate 7 and negatives; column 0 keeps each face's first index.
		int[] keys = { 5, -3, 9, 0, 7, 7, 2, -8, 1, 4, 6, 3 };
		int[][] rows = new int[12][3];
		for (int f = 0; f < 12; ++f) {
			rows[f][2] = keys[f];
			rows[f][0] = f;
		}
		// Sorts rows by column 2, ascending, and moves the obj_vf and obj_vc rows with them.
		r.quickSort(rows, 0, 11);
		for (int f = 0; f < 12; ++f) {
			if (f > 0) {
				assertTrue(rows[f - 1][2] <= rows[f][2]);
			}
			int was = rows[f][0];
			assertArrayEquals(Diet3DRender.mesh_cube_vf[was], r.obj_vf[f]);
			assertEquals(Diet3DRender.mesh_cube_vc[was], r.obj_vc[f]);
		}
	}

	@Test
	public void modeElevenPaintsTheNearestFacesOnTop() {
		Diet3DRender r = new Diet3DRender(160, 160);
		Diet3DRender.anim = 2;
		// All angles zero with anim 2: the cube seen head on.
		r.rx_ = r.ry_ = r.rz_ = 0;
		r.update();
		r.mode = 11;
		// Head on, the cyan face (z = +11585) lies over the magenta one (z = -11585)
		assertEquals(0xFFFF, paint(r).at(80, 80));
		// Half a turn about y brings the magenta face to the front, over the cyan one
		r.ry_ = 32;
		r.update();
		assertEquals(0xFF00FF, paint(r).at(80, 80));

		// The cross shape also gets filled in 0xE0.
		r.toggleShape(3);
		assertTrue(count(paint(r), 0xE0) > 100);
	}

	@Test
	public void paintFrontFastDrawsTheFrontEdges() {
		Diet3DRender r = turned();
		Phone front = new Phone(160, 160), fast = new Phone(160, 160);
		// Both paths draw in the color the caller sets.
		front.g.setColor(0xE0);
		fast.g.setColor(0xE0);
		r.paintFront(front.g);
		r.paintFrontFast(fast.g);
		// The fast path must give exactly the same pixels.
		assertArrayEquals(front.rgb(), fast.rgb());
		assertEquals(set(0xE0), colors(fast));
		assertTrue(count(fast, 0xE0) < count(paint(r, 2), white));
	}

	@Test
	public void printsVectorsNumbersAndMatrices() {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			int[][] m = new int[4][4];
			Diet3DRender.initIdentity(m);
			Diet3DRender.printM(m);
			Diet3DRender.printV(new int[] { 1, -2, 3 });
			Diet3DRender.printS(42);
		} finally {
			System.setOut(out);
		}
		// The identity prints one, 1024, on its diagonal and in every cell of its last row;
		// carriage returns are dropped so line endings don't matter.
		assertEquals("1024 0 0 0\n0 1024 0 0\n0 0 1024 0\n1024 1024 1024 1024\n1 -2 3\n42\n", bytes.toString()
				.replace("\r", ""));
	}

	@Test
	public void toggleShapeByNumberNamesAndContinuesFromIt() {
		Diet3DRender r = new Diet3DRender(160, 160);
		Diet3DRender.anim = 0;
		r.toggleShape(2);
		// Demo mode paints the line picture and then the shape's label in black.
		Phone demo = paint(r, 0);
		Phone own = new Phone(160, 160);
		r.paintLine(own.g);
		own.g.setColor(0);
		r.paintString(own.g, "Shape=logo2d/0");
		assertArrayEquals(own.rgb(), demo.rgb());
		r.toggleShape();
		assertSame(Diet3DRender.mesh_cross_vv, r.obj_vv);
		// A number past the last shape lands on the cube, shape 0.
		r.toggleShape(7);
		assertSame(Diet3DRender.mesh_cube_vv, r.obj_vv);
		assertEquals(0, Diet3DRender.currentshape);
	}
}
