/*
 * Converts between ints or decimal strings and fixed-width text fields, either right-aligned and
 * padded with blanks or zeros, or left-aligned and padded, and parses such int fields back. Each
 * method stands alone, except that stonums falls back to zeronums for empty or invalid input.
 * currentdatetime shares one formatter, so it is synchronized.
 */
package com.jalrevia.fs;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {
	private static SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmssSSS");
	public static synchronized String currentdatetime() { // fmt is not thread-safe
		// The pattern gives 17 characters, so cutting to 16 drops the last millisecond digit.
		return fmt.format(new Date()).substring(0, 16);
	}

	/**
	 * Digits go in right to left. A sign only fits if a position is free, so itos(-42,5) gives "
	 * -42" and itos(12345,3) gives "345".
	 */
	public static String itos (int value, int size) {
		char[] work = new char[size];
		boolean neg = false;
		int wp = size - 1;
		if (value < 0) {
			neg = true;
			value = - value;
		}
		while (wp >= 0)	{
			work[wp--] = (char) (value%10+'0');
			value /= 10;
			if (value == 0) break;
		}
		if (wp >= 0 && neg)
			work[wp--] = '-';
		while (wp >= 0)
			work[wp--] = ' ';
		return String.valueOf(work);
	}

	/**
	 * A null str counts as length 0 and becomes all blanks, but with size 0 the null itself is
	 * returned.
	 */
	public static String stos (String str, int size) {
		int len = 0;
		if (str != null)
			len = str.length();
		if (len == size)
			return str;
		else if (len < size) { // pad with trailing blanks
			char[] work = new char[size];
			if (len > 0)
				str.getChars(0, len, work, 0);
			while (len < size)
				work[len++] = ' ';
			return String.valueOf(work, 0, size);
		}
		else  // truncate
			return str.substring(0, size);
	}

	/**
	 * Fills a template of blanks, then '.' and ndecs zeros (or a final '0' when ndecs is 0). It
	 * right-aligns the integer digits, losing any beyond nints, and cuts the fraction to ndecs. It
	 * then checks the result, so "-3.5" with 4,2 gives "  -3.50".
	 */
	public static String stonums (String str, int nints, int ndecs) {
		int size = nints;
		if (ndecs > 0)
			size += ndecs + 1;
		char[] work = new char[size];

		int len, dpos, cpos, wp, wpe;
		for (wp = 0; wp < nints; )
			work[wp++] = ' ';

		if (ndecs != 0)
			work[wp++] = '.';
		else
			work[nints-1] = '0';

		for (int n = ndecs; n-- > 0; )
			work[wp++] = '0';

		if (str == null)
			return zeronums(nints, ndecs);
		len = str.length();

		// find the decimal point
		dpos = str.indexOf('.');
		if (dpos == -1) {
			wpe = len;
			if (wpe < nints) {
				cpos = 0;
				wp = nints - wpe;
			} else {
				cpos = wpe - nints;
				wp = 0;
			}
		} else if (ndecs == 0) {  // non-floating target
			wpe = dpos;
			if (wpe < nints) {
				cpos = 0;
				wp = nints - wpe;
			} else {
				cpos = wpe - nints;
				wp = 0;
			}
		} else if (dpos < nints) {
			wpe = dpos;
			cpos = 0;
			wp = nints - dpos;
		} else {
			wpe = dpos;
			cpos = dpos - nints;
			wp = 0;
		}
		// right align the integer digits
		str.getChars(cpos, wpe, work, wp);
		// now copy the decimal fraction if any
		++dpos;
		if (ndecs > 0 && dpos > 0 && dpos < len) {
			wp = len;
			if (wp - dpos > ndecs)
				wp = dpos + ndecs;
			str.getChars(dpos, wp, work, nints + 1);
		}

		wp = 0;
		while (wp < size && work[wp] == ' ')
			wp++; // leading blanks
		if (wp == size)
			return zeronums(nints, ndecs);
		// move a '-' past any leading zeros
		while (work[wp] == '-') {
			if (++wp == size)
				return zeronums(nints, ndecs);
			if (work[wp] != '0')
				break;
			work[wp - 1] = ' ';
			work[wp] = '-';
		}
		// zero filter leading '0's
		while (work[wp] == '0') {
			if (++wp == size)
				return zeronums(nints, ndecs);
			work[wp - 1] = ' ';
		}

		// Return 0.000 if all we got are spaces and decimal
		boolean digit = false;
		while (wp < size && work[wp] >= '0' && work[wp] <= '9') {
			wp++;
			digit = true;
		}
		if (wp < size) {
			if (work[wp] == '.')
				wp++;
			while (wp < size && work[wp] >= '0' && work[wp] <= '9') {
				wp++;
				digit = true;
			}
			// Any other character, in the integer part or the fraction, gives the zero form.
			if (wp < size) // return all zeros if rubbish found in source
				return zeronums(nints, ndecs);
		}
		if (!digit)
			return zeronums(nints, ndecs);
		return String.valueOf(work, 0, size);
	}

	/**
	 * Blank-padded zero of width nints, or for decimals only blanks, a '.' and ndecs zeros: (4,2)
	 * gives "    .00". The literals hold 21 blanks, so nints or ndecs above 21 throws.
	 */
	public static String zeronums (int nints, int ndecs) {
		if (ndecs > 0)
			return "                     .000000000000000000000".substring( 21 - nints, 22 + ndecs);
		switch (nints) {
		case 1: return "0";
		case 2: return " 0";
		case 3: return "  0";
		case 4: return "   0";
		case 5: return "    0";
		case 6: return "     0";
		case 7: return "      0";
		case 8: return "       0";
		case 9: return "        0";
		case 10: return "         0";
		default: return "                    0".substring( 21 - nints);
		}
	}

	/**
	 * Like itos but fills the unused left positions with '0', a '-' staying first: itoszf(-42,5)
	 * gives "-0042".
	 */
	public static String itoszf (int value, int size)  throws Exception {
		// zero filler
		if (size < 1 )
			throw new Exception("Invalid parms for Util.itoszf()");
		char[] work = new char[size];
		boolean neg = false;
		int wp = size-1;
		if (value < 0) {
			neg = true;
			value = - value;
		}
		while (wp >= 0) {
			work[wp--] = (char) (value%10+'0');
			value /= 10;
			if (value == 0) break;
		}
		// The sign always takes column 0, and the fill below stops at it, so zeros go between the
		// sign and the digits.
		if (wp >= 0 && neg)
			work[0] = '-';
		while (wp >= 0 && work[wp] != '-')
			work[wp--] = '0';
		return String.valueOf(work);
	}

	/**
	 * Same layout as itos, written into work from wp on. Only the field's end is checked against
	 * the array.
	 */
	public static void itoca (int value, char[] work, int wp,  int size)  throws Exception {
		boolean neg = false;
		int written;
		wp += size-1;
		if (size < 1 || wp >= work.length)
			throw new Exception("Invalid parms for Util.itoca()");
		if (value < 0) {
			neg = true;
			value = - value;
		}
		written = 0;
		while (written < size) {
			work[wp--] = (char) (value%10+'0');
			value /= 10;
			written ++;
			if (value == 0) break;
		}
		if (written < size && neg) {
			work[wp--] = '-';
			++written;
		}
		while (written++ < size) {
			work[wp--] = ' ';
		}
	}
	/**
	 * Reads right to left. The last character must be a digit, and a '-' or blank ends the number.
	 * Only blanks may follow on the left, so "  -42" gives -42 and " 4 2" throws.
	 */
	public static int catoi(char[] work, int wp,  int size)  throws Exception {
		int prod = 10;
		int val;
		int v;
		wp += size-1;
		if (size < 1 || wp >= work.length)
			throw new Exception("Invalid parms for Util.itcao()");
		else {
			v = work[wp--]; --size;
			if (v >= '0' && v <= '9') {
				val = v-'0';
			} else
				throw new Exception("Invalid character found in Util.catoi()");
			while (size-- > 0) {
				v = work[wp--];
				if (v >= '0' && v <= '9')
					val += (v-'0')*prod;
				else if (v == '-') {
					val = -val;
					break;
				} else if (v == ' ') // leading blank
					break;
				else
					throw new Exception("Invalid character found in Util.catoi()");
				prod = prod*10;
			}
			while (size-- > 0)
				if (work[wp--] != ' ')
					throw new Exception("Invalid character found in Util.catoi()");
			return val;
		}
	}
}
