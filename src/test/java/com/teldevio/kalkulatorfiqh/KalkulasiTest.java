package com.teldevio.kalkulatorfiqh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shares that Kalkulasi gives for each school, and the fractions it computes with. */
@RunWith(RobolectricTestRunner.class)
public class KalkulasiTest {
	static final int KONTEMPORER = 0, HANAFI = 1, MALIKI = 2, SYAFII = 3, HAMBALI = 4;

	/** Enters heir counts as pairs of field index and count, with no bequest, and calculates. */
	private static Kalkulasi hitung(int school, int... heirs) {
		Madzhab.madzhab = school;
		Kewajiban.bequestShare = new Bagian(0, 1);
		MainActivity.jeniskelamin = 0;
		for (int p = 0; p < heirs.length; p += 2) {
			if (heirs[p] == 5) MainActivity.jeniskelamin = 1; // a husband: the deceased is a woman
		}
		Intent i = new Intent().putExtra("totalharta", 120000000L);
		Kalkulasi k = Robolectric.buildActivity(Kalkulasi.class, i).setup().get();
		for (int p = 0; p < heirs.length; p += 2) {
			k.et[heirs[p]].setText(String.valueOf(heirs[p + 1]));
		}
		k.next.performClick();
		return k;
	}

	private static String share(Kalkulasi k, int heir) {
		return k.rational.toString(k.has(heir));
	}

	private static String result(Kalkulasi k) {
		return Ui.started().getStringExtra("results");
	}

	@Test
	public void descendantsAndSpouse() {
		for (int school : new int[] { SYAFII, HANAFI }) {
			Kalkulasi k = hitung(school, 6, 1, 1, 1, 2, 1);
			assertEquals("1/8", share(k, k.wife));
			assertEquals("7/12", share(k, k.son));
			assertEquals("7/24", share(k, k.daughter));
		}
		// two sons and three daughters: a son's part is twice a daughter's
		Kalkulasi k = hitung(MALIKI, 1, 2, 2, 3);
		assertEquals("4/7", share(k, k.son));
		assertEquals("3/7", share(k, k.daughter));
		// two daughters and both parents
		k = hitung(HAMBALI, 2, 2, 7, 1, 8, 1);
		assertEquals("2/3", share(k, k.daughter));
		assertEquals("1/6", share(k, k.father));
		assertEquals("1/6", share(k, k.mother));
	}

	@Test
	public void husbandWithParentsAndAul() {
		// the mother takes a third of what the husband leaves (Umar's ruling)
		Kalkulasi k = hitung(HANAFI, 5, 1, 7, 1, 8, 1);
		assertEquals("1/2", share(k, k.husband));
		assertEquals("1/3", share(k, k.father));
		assertEquals("1/6", share(k, k.mother));
		// husband 1/2 and two full sisters 2/3 overrun the estate and are scaled down
		k = hitung(SYAFII, 5, 1, 13, 2);
		assertEquals("3/7", share(k, k.husband));
		assertEquals("4/7", share(k, k.sister));
		// the mother excludes the maternal grandmother, who takes nothing from the remainder
		k = hitung(HANAFI, 6, 1, 7, 1, 8, 1, 11, 1);
		assertEquals("1/4", share(k, k.wife));
		assertEquals("1/2", share(k, k.father));
		assertEquals("1/4", share(k, k.mother));
		assertEquals("Tidak Ada", share(k, k.gmotherM));
	}

	@Test
	public void oneFullSisterLeavesPaternalSistersASixth() {
		Kalkulasi k = hitung(SYAFII, 13, 1, 15, 2, 19, 1);
		assertEquals("1/2", share(k, k.sister));
		assertEquals("1/6", share(k, k.sisterF));
		assertEquals("1/3", share(k, k.uncle));
		// two full sisters take the whole two thirds
		k = hitung(SYAFII, 13, 2, 15, 2, 19, 1);
		assertEquals("2/3", share(k, k.sister));
		assertEquals("Tidak Ada", share(k, k.sisterF));
	}

	@Test
	public void grandfatherWithBrothersDependsOnTheSchool() {
		Kalkulasi k = hitung(MALIKI, 9, 1, 12, 2);
		assertEquals("1/3", share(k, k.gfather));
		assertEquals("2/3", share(k, k.brother));
		String hasil = result(k);
		assertTrue(hasil, hasil.contains("<b>2 Saudara Laki-Laki Kandung</b> Masing-Masing mendapatkan <b>1/3"));
		assertTrue(hasil, hasil.contains("Rujukan Madzhab : Madzhab Maliki"));

		k = hitung(HANAFI, 9, 1, 12, 2);
		assertEquals("Semuanya", share(k, k.gfather));
		assertEquals("Tidak Ada", share(k, k.brother));
		assertTrue(result(k).contains("Rujukan Madzhab : Madzhab Hanafi"));

		k = hitung(KONTEMPORER, 9, 1, 12, 2);
		assertEquals("1/3", share(k, k.gfather));
		assertTrue(result(k).contains("Rujukan Madzhab : Kontemporer"));
	}

	@Test
	public void whatNoHeirTakesGoesToTheBaitulMal() {
		Kalkulasi k = hitung(SYAFII, 5, 1);
		assertEquals("1/2", share(k, k.husband));
		assertEquals("1/2", share(k, k.treasury));
		assertTrue(result(k).contains("Baitul mal</b> mendapatkan  <b> Rp60.000.000,-"));
		assertFalse(Kalkulasi.details.contains("Penghitungan tidak bisa diselesaikan"));

		k = hitung(HANAFI, 6, 1);
		assertEquals("1/4", share(k, k.wife));
		assertEquals("3/4", share(k, k.treasury));

		// Maliki returns nothing to the heirs
		k = hitung(MALIKI, 5, 1, 8, 1);
		assertEquals("1/2", share(k, k.husband));
		assertEquals("1/3", share(k, k.mother));
		assertEquals("1/6", share(k, k.treasury));
		assertFalse(Kalkulasi.details.contains("Penghitungan tidak bisa diselesaikan"));
	}

	@Test
	public void rationalArithmetic() {
		Rational r = new Rational();
		assertEquals("5/12", r.toString(r.add(new Bagian(1, 4), new Bagian(1, 6))));
		assertEquals("1/4", r.toString(r.subtract(new Bagian(1, 2), new Bagian(1, 4))));
		assertEquals("1/6", r.toString(r.multiply(new Bagian(1, 4), new Bagian(2, 3))));
		assertEquals("4/7", r.toString(r.divide(new Bagian(2, 3), new Bagian(7, 6))));
		Bagian negative = r.divide(new Bagian(1, 2), new Bagian(-1, 1));
		assertTrue(r.isNegative(negative));
		assertEquals("-1/2", r.toString(negative));
		assertTrue(r.isLt(new Bagian(1, 6), new Bagian(1, 4)));
		assertTrue(r.isGt(new Bagian(1, 3), new Bagian(1, 4)));
		assertFalse(r.isGt(new Bagian(1, 3), new Bagian(2, 6)));
	}

	@Test
	public void rationalSimplifyAndText() {
		Rational r = new Rational();
		Bagian b = r.simplify(new Bagian(12, 18));
		assertEquals(2, b.num);
		assertEquals(3, b.denom);
		b = r.simplify(new Bagian(-4, 8));
		assertEquals(-1, b.num);
		assertEquals(2, b.denom);
		b = r.simplify(new Bagian(0, 5));
		assertEquals(0, b.num);
		assertEquals(1, b.denom);

		assertEquals("Tidak Ada", r.toString(new Bagian(0, 7)));
		assertEquals("Semuanya", r.toString(new Bagian(3, 3)));
		assertEquals("Untuk dibagi lagi", r.toString(new Bagian(-1, 1)));

		b = r.toRational("3/-4");
		assertEquals(-3, b.num);
		assertEquals(4, b.denom);
		assertEquals(0, r.toRational("tidak ada").num);
		assertNull(r.toRational("3"));
	}
}
