package com.teldevio.kalkulatorfiqh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The inheritance screens as a user goes through them, and the result rows. */
@RunWith(RobolectricTestRunner.class)
public class WarisTest {

	@Test
	public void syafiiWifeSonDaughterFromMadzhabToDetails() throws Exception {
		Activity screen = Robolectric.buildActivity(Madzhab.class).setup().get();
		screen = Ui.next(screen, R.id.radio4);
		assertEquals(3, Madzhab.madzhab);

		Ui.type(screen, R.id.et_totalharta, "120000000");
		assertEquals("120.000.000", Ui.text(screen, R.id.et_totalharta));
		screen.findViewById(R.id.rb_laki2).performClick();
		screen = Ui.next(screen, R.id.btn_next);
		assertEquals(120000000L, screen.getIntent().getLongExtra("totalharta", 0));

		for (int field : new int[] { R.id.et_kewajiban, R.id.et_biayapemakaman, R.id.et_hutang, R.id.et_wasiat }) {
			Ui.type(screen, field, "0");
		}
		screen = Ui.next(screen, R.id.btn_next);
		assertEquals(Kalkulasi.class, screen.getClass());
		assertEquals(View.GONE, screen.findViewById(R.id.rl_suami).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_istri).getVisibility());

		Ui.type(screen, R.id.et_istri, "1");
		Ui.type(screen, R.id.et_anak_laki2, "1");
		Ui.type(screen, R.id.et_anak_perempuan, "1");
		screen = Ui.next(screen, R.id.next);
		String hasil = Ui.text(screen, R.id.wv_hasil);
		assertTrue(hasil, hasil.contains("Anak laki-laki mendapatkan 7/12 bagian :@ Rp70.000.000,-"));
		assertTrue(hasil, hasil.contains("Anak perempuan mendapatkan 7/24 bagian :@ Rp35.000.000,-"));
		assertTrue(hasil, hasil.contains("Istri mendapatkan 1/8 bagian :@ Rp15.000.000,-"));
		assertTrue(hasil, hasil.contains("Baitul mal mendapatkan Rp0,-"));
		assertTrue(hasil, hasil.contains("Rujukan Madzhab : Madzhab Syafii"));
		assertEquals("Rp120.000.000,-", Ui.text(screen, R.id.tv_totalharta));

		screen = Ui.next(screen, R.id.tv_lihatrumus);
		String steps = shadowOf((WebView) screen.findViewById(R.id.wv_details)).getLastLoadData().data;
		assertTrue(steps, steps.contains("Mayit meninggalkan anak atau cucu, sehingga istri mendapatkan seperdelapan (1/8)"));
		assertTrue(steps, steps.contains("Penghitungan selesai"));
	}

	@Test
	public void resultScreenButtons() throws Exception {
		Intent i = new Intent().putExtra("results", "x").putExtra("totalharta", 5L);
		HasilPerhitungan hasil = Robolectric.buildActivity(HasilPerhitungan.class, i).setup().get();
		hasil.findViewById(R.id.home).performClick();
		assertEquals(MenuUtama.class.getName(), Ui.started().getComponent().getClassName());
		hasil.findViewById(R.id.btn_reset).performClick();
		assertEquals(Madzhab.class.getName(), Ui.started().getComponent().getClassName());
		hasil.findViewById(R.id.back).performClick();
		assertTrue(hasil.isFinishing());
	}

	@Test
	public void badInputIsRefusedWithAToast() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_next).performClick();
		assertEquals("Masukan jumlah harta yang dimiliki jenazah", ShadowToast.getTextOfLatestToast());
		assertNull(Ui.started());

		Intent total = new Intent().putExtra("totalharta", 90000000L);
		Kewajiban kewajiban = Robolectric.buildActivity(Kewajiban.class, total).setup().get();
		Ui.type(kewajiban, R.id.et_kewajiban, "0");
		Ui.type(kewajiban, R.id.et_biayapemakaman, "0");
		Ui.type(kewajiban, R.id.et_hutang, "0");
		kewajiban.findViewById(R.id.btn_next).performClick();
		assertEquals("Data yang dimasukan tidak lengkap!", ShadowToast.getTextOfLatestToast());

		Ui.type(kewajiban, R.id.et_wasiat, "30000001");
		kewajiban.findViewById(R.id.btn_next).performClick();
		assertEquals("Wasiat maksimal 1/3 Tirkah", ShadowToast.getTextOfLatestToast());
		assertNull(Ui.started());

		// exactly a third is allowed, and the bequest is passed on as its share
		((EditText) kewajiban.findViewById(R.id.et_wasiat)).setText("30.000.000");
		kewajiban.findViewById(R.id.btn_next).performClick();
		assertEquals(Kalkulasi.class.getName(), Ui.started().getComponent().getClassName());
		assertEquals(3, Kewajiban.bequestShare.denom);

		Kalkulasi kalkulasi = Robolectric.buildActivity(Kalkulasi.class).setup().get();
		Ui.type(kalkulasi, R.id.et_istri, "5");
		assertEquals("4", Ui.text(kalkulasi, R.id.et_istri));
		assertEquals("Jumlah istri maksimal 4", ShadowToast.getTextOfLatestToast());
		Ui.type(kalkulasi, R.id.et_ayah, "2");
		assertEquals("1", Ui.text(kalkulasi, R.id.et_ayah));
		assertEquals("Jumlah ayah maksimal 1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bequestIsItsShareOfTheEstateLeftAfterDebts() {
		Intent total = new Intent().putExtra("totalharta", 110000000L);
		Kewajiban kewajiban = Robolectric.buildActivity(Kewajiban.class, total).setup().get();
		Ui.type(kewajiban, R.id.et_kewajiban, "0");
		Ui.type(kewajiban, R.id.et_biayapemakaman, "0");
		Ui.type(kewajiban, R.id.et_hutang, "10000000");
		Ui.type(kewajiban, R.id.et_wasiat, "30000000");
		// a second press, as after coming back from the next screen, passes the same estate
		for (int press = 0; press < 2; press++) {
			kewajiban.findViewById(R.id.btn_next).performClick();
			assertEquals(100000000L, Ui.started().getLongExtra("totalharta", 0));
			assertEquals(3, Kewajiban.bequestShare.num);
			assertEquals(10, Kewajiban.bequestShare.denom);
		}
	}

	@Test
	public void aTouchWithNoFocusedViewIsTakenQuietly() {
		for (Class<? extends Activity> c : Arrays.asList(MainActivity.class, Kewajiban.class, ZakatFitrah.class)) {
			Activity a = Robolectric.buildActivity(c).setup().get();
			if (a.getCurrentFocus() != null) a.getCurrentFocus().clearFocus();
			assertNull(a.getCurrentFocus());
			assertTrue(a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
		}
	}

	@Test
	public void delimiterRegroupsAsDigitsComeAndGo() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		EditText total = (EditText) main.findViewById(R.id.et_totalharta);
		Ui.type(total, "1234567");
		assertEquals("1.234.567", total.getText().toString());
		total.getText().delete(total.length() - 1, total.length());
		assertEquals("123.456", total.getText().toString());
	}

	@Test
	public void adapterRowsReadEachForm() {
		MenuUtama activity = Robolectric.buildActivity(MenuUtama.class).setup().get();
		AdapterHasil adapter = new AdapterHasil(activity, R.layout.listitemhasil, Arrays.asList(
				new DataHasil("Saudara Laki-Laki Kandung", 2, new Bagian(1, 3), 40000000),
				new DataHasil("Istri", 1, new Bagian(1, 8), 15000000),
				new DataHasil("Paman", 1, new Bagian(0, 1), 0)));
		ListView parent = new ListView(activity);
		String[] rows = {
				"1. 2 Saudara Laki-Laki Kandung masing-masing mendapat 1/3 bagian : @Rp.40000000,-",
				"2. Istri  mendapat 1/8 bagian : @Rp.15000000,-",
				"3. 1 Paman tidak mendapatkan bagian harta warisan" };
		for (int p = 0; p < rows.length; p++) {
			View row = adapter.getView(p, null, parent);
			assertEquals(rows[p], ((TextView) row.findViewById(R.id.tv_itemhasil)).getText().toString());
		}
	}
}
