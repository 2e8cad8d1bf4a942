/*
 * Wraps a single-precision bit pattern and works on it with integer arithmetic only. toString
 * produces a decimal string by scaling through one table pair, then drops trailing digits for as
 * long as composeFloat maps them back to the same bits. Plain form is used for decimal exponents
 * -3 to 6 and E notation otherwise, with a leading minus even for -0.0 and -Infinity. packFloat
 * rounds a sign, binary exponent and 32-bit significand into bits; composeFloat and sqrt both end
 * in it.
 */
package unnamed;

public final class SoftFloat {
	/**
	 * Read as unsigned 32-bit multipliers and indexed 0 to 46 by composeFloat's halved decimal
	 * exponent; tenPowerExponents at the same index gives the binary exponent of the product.
	 */
	private static final int[] tenPowerMantissas = {
		-1003958181, -1723866425, -277622185, -1156416428, -1842974431, -463728444, -1301811943, -1956564676, -641213203, -1440471911, -2064892776,
		-810475859, -1572708361, -41437709, -971897307, -1698818867, -238485375, -1125840795, -1819087217, -426404673, -1272652747, -1933784055,
		-605618481, -1412663534, -2043167482, -776530087, -1546188227, -2147483648, -939524096, -1673527296, -198967296, -1094967296,
		-1794967296, -388717296, -1243209483, -1910781505, -569676998, -1384584250, -2021230542, -742253617, -1519409734, -2126562951,
		-906835507, -1647989336, -159064233, -1063793028, -1770612399
	};

	private static final short[] tenPowerExponents;

	static {
		short[] tenPowerExponents1 = {
			-211, -204, -198, -191, -184, -178, -171, -164, -158, -151, -144, -138, -131,
			-125, -118, -111, -105, -98, -91, -85, -78, -71, -65, -58,
			-51, -45, -38, -31, -25, -18, -12, -5, 2, 8, 15,
			22, 28, 35, 42, 48, 55, 62, 68, 75, 81, 88, 95
		};

		tenPowerExponents = tenPowerExponents1;
	}

	/**
	 * Read as unsigned multipliers by toString, one entry per group of eight biased binary
	 * exponents (index = field >> 3, 0 to 31), paired with decimalExponents at the same index.
	 */
	private static final int[] decimalMantissas = {
		-1285701758, 770371978, 1972152263, 504870979, 1292469707, -986244846, 847032947, -2126562951, 555111512, 1421085472, -656988489, 931322575,
		-1910781505, 610351563, 1562500000, -294967296, 1024000000, -1673527296, 671088640, 1717986918, 439804651, 1125899907, -1412663534,
		737869763, 1888946593, 483570328, 1237940039, -1125840795, 811296384, 2076918743, 531691198, 1361129468
	};

	private static final byte[] decimalExponents = {
		-45, -42, -40, -37, -35, -33, -30, -28, -25, -23, -21, -18, -16, -13, -11,
		-9, -6, -4, -1, 1, 4, 6, 8, 11, 13, 16, 18, 20,
		23, 25, 28, 30
	};

	/**
	 * Raw bit pattern; only the constructor writes it.
	 */
	private int bits;

	/** A value given by its single-precision bit pattern. */
	public SoftFloat(int bits) {
		this.bits = bits;
	}

	private static boolean isNegative(int bits) {
		return bits < 0;		
	}

	/**
	 * Returns the unbiased exponent less 23, so the value equals getSignificand(bits) × 2^result.
	 */
	private static int getExponent(int bits) {
		return ((bits >> 23) & 255) - 150;
	}

	private static int getSignificand(int bits) {
		// Subnormals have no implicit bit and a true scale of 2^-149 rather than getExponent's
		// -150, so their fraction is doubled instead.
		return ((bits & 0x7f800000) == 0 ? ((bits & 0x7fffff) << 1) : ((bits & 0x7fffff) | 0x800000));
	}

	/**
	 * Takes value = significand × 2^exponent with the top set bit at bit 31, keeps 24 bits by a
	 * right shift of 8, and adds 158 (8 + 150) to get the exponent field. For example, sqrt's
	 * integer 5 arrives with exponent -29 and gets field 129. A zero significand yields a signed
	 * zero.
	 */
	private static int packFloat(boolean isNegative, int exponent, int significand) {
		if (significand != 0) {
			// Below -157 the field would fall under 1, so the value is shifted straight to the
			// subnormal scale 2^-149; exponent -158 shifts by 9 instead of 8.
			if (exponent < -157) {
				significand = BitOps.shiftRightRounded(significand, -149 - exponent);
			} else {
				int rounded;
				// A carry out to 1 << 24 is renormalized to 1 << 23 one exponent higher.
				if ((rounded = BitOps.shiftRightRounded(significand, 8)) == (1 << 24)) {
					significand = rounded = (1 << 23);
					exponent++;
				}
		        
				// The field would exceed 254, so the result is infinity; the sign is added below.
				if (exponent > 96) {
					significand = 0x7f800000;
				} else {
					// The XOR clears the implicit leading bit, which the stored format omits.
					significand = (rounded ^ 0x800000) | ((exponent + 158) << 23);
				}
			}
		}
	    
		if (isNegative) {
			significand |= (1 << 31);
		}
	    
		return significand;
	}

	private static boolean isNaN(int bits) {
		return (bits & 0x7fffffff) > 0x7f800000;		
	}

	private static boolean isInfinite(int bits) {
		return (bits & 0x7fffffff) == 0x7f800000;		
	}

	private static boolean isZero(int bits) {
		return (bits & 0x7fffffff) == 0;		
	}

	/**
	 * Returns the bits of the largest whole number not above the value. For example, -2.5 has
	 * exponent -22 and significand 0xA00000, giving integer 2 and a nonzero fraction; because the
	 * value is negative this becomes 3, so -3 is packed. The value 0.5 gives integer 0 and packs
	 * to +0.
	 */
	public static int sqrt(int bits) {
		if (isNaN(bits)) {
			return 0x7fc00000;
		}		
		
		if (isZero(bits) || isInfinite(bits)) {
			return bits;
		}

		int exponent;
		if ((exponent = getExponent(bits)) >= 0) {
			// A non-negative exponent leaves no bits below the binary point, so the value is
			// already whole.
			return bits;
		}

		boolean negative = isNegative(bits);
		int significand = getSignificand(bits);
		int fraction;
		int integer;
		// At -32 or below, every bit is fractional; a shift by 32 or more would wrap modulo 32, so
		// the shifts below are avoided.
		if (exponent <= -32) {
			fraction = significand;
			integer = 0;
		} else {
			// fraction keeps the bits below the point, moved to the top of the word; only whether
			// it is nonzero matters.
			fraction = significand << (exponent + 32);
			integer = significand >>> -exponent;
		}

		// the fraction is dropped; a negative value with a fraction moves one further from zero
		if (negative && fraction != 0) {
			integer++;
		}

		// Normalizes to bit 31 as packFloat expects; integer 0 stays 0 whatever the shift, so
		// packFloat returns a signed zero.
		int shift = BitOps.numberOfLeadingZeros(integer);
		return packFloat(negative, 0 - shift, integer << shift);
	}

	/**
	 * Builds bits for significand × 10^exponent, with the significand read as unsigned; toString
	 * uses it to test whether a shortened decimal still names its value.
	 */
	private static int composeFloat(boolean isNegative, int exponent, int significand) {
		if (significand == 0) {
			return (isNegative ? (1 << 31) : 0);
		}
		
		// Multiplies by ten while another tenfold still fits below 2^32 (429496730 × 10 would
		// not). For example, 5 with exponent 0 becomes 500000000 with exponent -8. Bit 31 may end
		// up set, and the value is read as unsigned below.
		for (; significand > 0 && significand <= 429496729; exponent--) {
			significand = (significand << 3) + (significand << 1);
		}
	    
		// Adjusted decimal exponents from -54 to 39 index the 47 table entries by halves. An odd
		// exponent sets oddExponent.
		int oddExponent = ((exponent = exponent + 54) & 1) != 0 ? 1 : 0;

		// Continuing the example, -8 becomes 46, which is even, so index 23 is used with no extra
		// factor.
		if ((exponent = exponent >> 1) < 0) {
			return (isNegative ? (1 << 31) : 0);
		} else if (exponent > 46) {
			return (isNegative ? 0xff800000 : 0x7f800000);
		}

		int binaryExponent = tenPowerExponents[exponent];
		long product = (significand & 0xffffffffL) * (tenPowerMantissas[exponent] & 0xffffffffL);
		// An odd exponent needs one more factor of ten, made as ×1.25 (adding a quarter) times
		// 2^3. Halving first when bit 63 is set keeps the ×1.25 within 64 bits.
		if (oddExponent != 0) {
			if (product < 0) {
				product >>>= 1;
				binaryExponent++;
			}
			product += (product >>> 2);
			binaryExponent = binaryExponent + 3;
		}
	    
		int highZeros = BitOps.numberOfLeadingZeros((int)(product >> 32));
		// shift brings the top set bit to bit 31; for example, 20 leading zeros give shift 12, and
		// the binary exponent rises to match.
		int shift = 32 - (highZeros == 32 ? (BitOps.numberOfLeadingZeros((int)product) + 32) : highZeros);
		binaryExponent += shift;
		if (shift > 0) {
			// shift right, keeping a sticky bit for the dropped bits
			product = (shift >= 64 ? (product != 0 ? 1 : 0) : ((product << (64 - shift)) == 0 ? (product >>> shift) : ((product >>> shift) | 1)));
		} else if (shift < 0) {
			product <<= -shift;
		}
	    
		return packFloat(isNegative, binaryExponent, (int)product);
	}

	public final String toString() {
		int bits = this.bits;
		int scaledValue;

		if (isNaN(bits)) {
			return "NaN";
		}
		
		boolean negative = isNegative(bits);
		StringBuffer strBuf = new StringBuffer(15);
		
		if (negative) {
			strBuf.append('-');
		}
		
		if (isZero(bits)) {
			strBuf.append("0.0");
		} else if (isInfinite(bits)) {
			strBuf.append("Infinity");
		} else {
			// The field 0 to 254 picks index 0 to 31 by its upper bits and applies its low three
			// bits as a left shift; 24 bits shifted by at most 7 stay below 2^31.
			int biasedExponent = getExponent(bits) + 150;
			scaledValue = getSignificand(bits) << (biasedExponent & 7);
			int mantissaIndex = biasedExponent >> 3;
			int exponent = decimalExponents[mantissaIndex];

			// Scales by ten while the result still fits an int (214748365 × 10 would not), keeping
			// as many digits as possible.
			while (scaledValue <= 214748364) {
				scaledValue = (scaledValue << 3) + (scaledValue << 1);
				exponent--;
			}
	        
			// Multiplies by the unsigned table entry and keeps the high 32 bits, rounding up when
			// bit 31 of the dropped low word is set.
			long mantissa = scaledValue * (decimalMantissas[mantissaIndex] & 0xffffffffL);
			scaledValue = (int)(mantissa >>> 32);
			if ((mantissa << 32) < 0) {
				scaledValue++;
			}

			boolean roundedUp = false;
			
			// drop digits while the shorter value still converts back to the same bits
			while (true) {
				int digit = scaledValue % 10;
				int nextScaledValue = scaledValue / 10;
				int nextExponent = exponent + 1;
				
				// A zero digit drops without changing the value, so it needs no round-trip check.
				if (digit != 0) {
					// Digits 1 to 4 round down and 6 to 9 round up. A 5 rounds down only after an
					// earlier round-up, because the kept digits then already exceed the exact
					// value.
					if (digit <= 5 && (digit != 5 || roundedUp)) {
						roundedUp = false;
					} else {
						roundedUp = true;
						nextScaledValue++;
					}
	                
					// If the rounded value misses, the other neighbour is tried, and roundedUp
					// then records the direction actually taken.
					if (composeFloat(negative, nextExponent, nextScaledValue) != bits) {
						if (roundedUp) {
							nextScaledValue--;
						} else {
							nextScaledValue++;
						}
						roundedUp = !roundedUp;

						// Neither neighbour maps back, so the digits held before this step are
						// printed.
						if (composeFloat(negative, nextExponent, nextScaledValue) != bits) {
							String digits = Integer.toString(scaledValue);
							// decimalExponent is the power of ten of the first digit: digits 15
							// with exponent 7 give 8 and print 1.5E8.
							int decimalExponent = exponent + (digits.length() - 1);
							boolean scientific = !(decimalExponent >= -3 && decimalExponent < 7);
							int integerDigits;

							if (scientific) {
								integerDigits = 1;
							} else if ((integerDigits = decimalExponent + 1) <= 0) {
								strBuf.append('0');
							}

							for (int j = 0; j < integerDigits; j++) {
								if (j < digits.length()) {
									strBuf.append(digits.charAt(j));
								} else {
									strBuf.append('0');
								}
							}
							
							strBuf.append('.');
							
							// When every digit sits left of the point (digits 12 with exponent 5
							// print 1200000.0), a single 0 follows it.
							if (integerDigits >= digits.length()) {
								strBuf.append('0');
							} else {
								for (int j = integerDigits; j < digits.length(); j++) {
									// Negative positions pad zeros after the point: continuing, j
									// = -1 writes 0, then 1 and 5 follow, giving 0.015.
									if (j < 0) {
										strBuf.append('0');
									} else {
										strBuf.append(digits.charAt(j));
									}
								}
							}
							
							if (scientific) {
								strBuf.append('E');
								strBuf.append(Integer.toString(decimalExponent));
							}

							return strBuf.toString();
						}
					}
				}
	            
				scaledValue = nextScaledValue;
				exponent = nextExponent;
			}
		}
		
		return strBuf.toString();
	}

	/**
	 * Hash and equality follow the raw bits, so 0.0 and -0.0 differ, and two NaNs are equal only
	 * when their bits are identical.
	 */
	public final int hashCode() {
		return bits;
	}

	public final boolean equals(Object o) {
		return o instanceof SoftFloat && ((SoftFloat)o).bits == bits;
	}
}
