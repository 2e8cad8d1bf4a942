package unnamed;

/**
 * Unsigned bit helpers for SoftFloat, with integer operations only.
 */
public final class BitOps {
	/**
	 * Gives 32 for 0.
	 */
	public static int numberOfLeadingZeros(int value) {
		if (value == 0) {
			return 32;
		}

		int n = 0;
		for (int step = 16; step > 0; step >>= 1) {
			if ((value >>> (32 - step)) == 0) {
				value <<= step;
				n += step;
			}
		}

		return n;
	}

	/**
	 * Shifts value as unsigned and rounds the dropped bits to nearest, ties to even. Past 32 every
	 * bit is dropped and the result is 0.
	 */
	public static int shiftRightRounded(int value, int shift) {
		if (shift <= 0) {
			return value;
		} else if (shift > 32) {
			return 0;
		}

		long unsigned = value & 0xffffffffL;
		long half = 1L << (shift - 1);
		long result = unsigned >>> shift;
		long rest = unsigned & ((half << 1) - 1);
		if (rest > half || (rest == half && (result & 1) != 0)) {
			result++;
		}

		return (int)result;
	}
}
