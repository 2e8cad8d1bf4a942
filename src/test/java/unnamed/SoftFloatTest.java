package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * SoftFloat's floor (the public static sqrt), its instance formatting and equality.
 */
public class SoftFloatTest {
	private static float floor(float value) {
		return Float.intBitsToFloat(SoftFloat.sqrt(Float.floatToIntBits(value)));
	}

	private static void assertFloor(float expected, float value) {
		assertEquals(Float.floatToIntBits(expected), SoftFloat.sqrt(Float.floatToIntBits(value)));
	}

	private static SoftFloat of(int bits) {
		return new SoftFloat(bits);
	}

	private static SoftFloat of(float value) throws Exception {
		return of(Float.floatToIntBits(value));
	}

	@Test
	public void floorRoundsTowardNegativeInfinity() {
		assertEquals(2.0f, floor(2.5f), 0f);
		assertEquals(-3.0f, floor(-2.5f), 0f);
	}

	@Test
	public void floorBelowOneAndSubnormals() {
		assertFloor(0.0f, 0.5f);
		assertFloor(-1.0f, -0.5f);
		assertFloor(0.0f, Float.MIN_VALUE);
		assertFloor(-1.0f, -Float.MIN_VALUE);
	}

	@Test
	public void floorSpecialsAndWholeValuesPassThrough() {
		assertFloor(0.0f, 0.0f);
		assertFloor(-0.0f, -0.0f);
		assertFloor(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		assertFloor(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
		assertFloor(-1.0E10f, -1.0E10f);
		assertEquals(0x7fc00000, SoftFloat.sqrt(0xff800001));
	}

	@Test
	public void toStringPlainAndScientific() throws Exception {
		assertEquals("-2.5", of(-2.5f).toString());
		assertEquals("1200.0", of(1200f).toString());
		assertEquals("0.001", of(0.001f).toString());
		assertEquals("1.0E-4", of(1.0E-4f).toString());
		assertEquals("1.0E7", of(1.0E7f).toString());
		assertEquals("1.0E-40", of(1.0E-40f).toString());
	}

	@Test
	public void toStringSpecials() throws Exception {
		assertEquals("0.0", of(0.0f).toString());
		assertEquals("-0.0", of(-0.0f).toString());
		assertEquals("Infinity", of(Float.POSITIVE_INFINITY).toString());
		assertEquals("-Infinity", of(Float.NEGATIVE_INFINITY).toString());
		assertEquals("NaN", of(0x7f800001).toString());
	}

	@Test
	public void equalityIsByBitPattern() throws Exception {
		assertTrue(of(2.5f).equals(of(2.5f)));
		assertEquals(Float.floatToIntBits(2.5f), of(2.5f).hashCode());
		assertFalse(of(0.0f).equals(of(-0.0f)));
		assertFalse(of(0x7fc00000).equals(of(0x7fc00001)));
		assertFalse(of(2.5f).equals(Float.valueOf(2.5f)));
	}
}
