/*
 * Checks Util's fixed-width field helpers against exact expected strings and numbers:
 * right-aligned integers and decimals, padded text, and integer fields written into and read from
 * a char array. The tests share no state.
 */
package com.jalrevia.fs;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import org.junit.Test;

public class UtilTest {
	@Test
	public void currentdatetimeIsSixteenDigitsOfNow() throws Exception {
		String stamp = Util.currentdatetime();
		assertTrue(stamp, stamp.matches("\\d{16}"));
		// Only the first 14 digits are parsed as a date and time; the last two need only be
		// digits.
		long then = new SimpleDateFormat("yyyyMMddHHmmss").parse(stamp.substring(0, 14)).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - then) < 60000);
	}

	@Test
	public void itosRightAlignsWithBlanks() {
		assertEquals("   42", Util.itos(42, 5));
		assertEquals("  -42", Util.itos(-42, 5));
		// Too narrow a width keeps the rightmost digits: 12345 in 3 gives 345.
		assertEquals("345", Util.itos(12345, 3));
	}

	@Test
	public void itoszfFillsWithZeros() throws Exception {
		assertEquals("00042", Util.itoszf(42, 5));
		assertThrows(Exception.class, () -> Util.itoszf(42, 0));
	}

	@Test
	public void stosPadsCutsAndBlanksNull() {
		assertEquals("ab   ", Util.stos("ab", 5));
		assertEquals("abc", Util.stos("abcdef", 3));
		assertEquals("    ", Util.stos(null, 4));
	}

	@Test
	public void stonumsPlacesIntegerAndFraction() {
		assertEquals("  12.50", Util.stonums("12.5", 4, 2));
		// The fraction is cut, not rounded: 1.999 with 2 places gives 1.99.
		assertEquals("   1.99", Util.stonums("1.999", 4, 2));
		// The width holds only the integer part: -12 fills 5 chars, then .00 follows, 8 in all.
		assertEquals("  -12.00", Util.stonums("-0012", 5, 2));
		assertEquals("  12", Util.stonums("12.7", 4, 0));
	}

	@Test
	public void zeronumsAndStonumsZeroFormFitTheField() {
		assertEquals("    .00", Util.zeronums(4, 2));
		assertEquals("   0", Util.zeronums(4, 0));
		assertEquals("           0", Util.zeronums(12, 0));
		assertEquals(Util.zeronums(4, 2), Util.stonums(null, 4, 2));
		assertEquals(Util.zeronums(4, 2), Util.stonums("1a", 4, 2));
	}

	@Test
	public void itocaWritesOnlyItsField() throws Exception {
		char[] work = "xxxxxxxx".toCharArray();
		Util.itoca(-42, work, 2, 5);
		assertEquals("xx  -42x", new String(work));
		// Offset 5 plus width 4 runs past the 8-char buffer, so the write must fail.
		assertThrows(Exception.class, () -> Util.itoca(1, work, 5, 4));
	}

	@Test
	public void catoiReadsFieldAndRejectsRubbish() throws Exception {
		assertEquals(-42, Util.catoi("  -42".toCharArray(), 0, 5));
		assertEquals(315, Util.catoi("x0315".toCharArray(), 1, 4));
		for (String bad : new String[] {"  4x", "4x2", "1 -42"}) {
			assertThrows(bad, Exception.class, () -> Util.catoi(bad.toCharArray(), 0, bad.length()));
		}
		assertThrows(Exception.class, () -> Util.catoi("0315".toCharArray(), 1, 4));
	}
}
