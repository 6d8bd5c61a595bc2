package com.teldevio.kalkulatorfiqh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Zakat fitrah, and zakat harta from the nisab to the grand total. */
@RunWith(RobolectricTestRunner.class)
public class ZakatHartaTest {

	@Test
	public void zakatFitrahAndItsPrayers() throws Exception {
		ZakatFitrah fitrah = Robolectric.buildActivity(ZakatFitrah.class).setup().get();
		Ui.type(fitrah, R.id.et_zf_tanggungan, "4");
		fitrah.findViewById(R.id.btn_hitung_zakat_fitrah).performClick();
		assertEquals("Data yang dimasukan tidak lengkap", ShadowToast.getTextOfLatestToast());
		assertEquals("", Ui.text(fitrah, R.id.et_zf_yangdibayar));

		Ui.type(fitrah, R.id.et_zf_harga1kg, "12000");
		assertEquals("12.000", Ui.text(fitrah, R.id.et_zf_harga1kg));
		fitrah.findViewById(R.id.btn_hitung_zakat_fitrah).performClick();
		assertEquals("120.000", Ui.text(fitrah, R.id.et_zf_yangdibayar));

		fitrah.findViewById(R.id.btn_doa).performClick();
		Activity doa = Ui.open(Ui.started());
		String page = shadowOf((WebView) doa.findViewById(R.id.wv_doazakatfitrah)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("<font color=#FFD700><b>1. Niat zakat Fitrah untuk diri sendiri"));

		fitrah.findViewById(R.id.home).performClick();
		assertEquals(MenuUtama.class.getName(), Ui.started().getComponent().getClassName());
		assertTrue(fitrah.isFinishing());
	}

	@Test
	public void zakatHartaFromGoldPriceToGrandTotal() throws Exception {
		Activity screen = Robolectric.buildActivity(PerhitunganNisab.class).setup().get();
		Ui.type(screen, R.id.et_zhz, "1000000");
		assertEquals("1.000.000", Ui.text(screen, R.id.et_zhz));
		assertEquals("Rp85.000.000,-", Ui.text(screen, R.id.tv_zhnisabb));
		assertEquals(85000000L, PerhitunganNisab.nisab);

		screen = Ui.next(screen, R.id.btn_next);
		assertEquals(ZakatHarta1Tahun.class, screen.getClass());
		Ui.type(screen, R.id.et_zha, "50000000");
		assertEquals("Rp0,-", Ui.text(screen, R.id.tv_zhib)); // 50 million is under the nisab
		Ui.type(screen, R.id.et_zhb, "50000000");
		Ui.type(screen, R.id.et_zhg, "0");
		assertEquals("50.000.000", Ui.text(screen, R.id.et_zhb));
		assertEquals("Rp100.000.000,-", Ui.text(screen, R.id.tv_zhfb));
		assertEquals("Rp100.000.000,-", Ui.text(screen, R.id.tv_zhhb));
		assertEquals("Rp2.500.000,-", Ui.text(screen, R.id.tv_zhib));

		screen = Ui.next(screen, R.id.btn_next);
		assertEquals(ZakatHartaProfesi.class, screen.getClass());
		Ui.type(screen, R.id.et_zhj, "10000000");
		Ui.type(screen, R.id.et_zhm, "0");
		assertEquals("Rp120.000.000,-", Ui.text(screen, R.id.tv_zhlb));
		assertEquals("Rp0,-", Ui.text(screen, R.id.tv_zhob));
		assertEquals("Rp120.000.000,-", Ui.text(screen, R.id.tv_zhpb));
		assertEquals("Rp3.000.000,-", Ui.text(screen, R.id.tv_zhqb));

		screen = Ui.next(screen, R.id.btn_next);
		assertEquals(ZakatHartaUsaha.class, screen.getClass());
		Ui.type(screen, R.id.et_zhr, "200000000");
		Ui.type(screen, R.id.et_zhs, "50000000");
		Ui.type(screen, R.id.et_zht, "100");
		assertEquals("Rp150.000.000,-", Ui.text(screen, R.id.tv_zhub));
		assertEquals("Rp150.000.000,-", Ui.text(screen, R.id.tv_zhvb));
		assertEquals("Rp3.750.000,-", Ui.text(screen, R.id.tv_zhwb));
		assertEquals("Rp9.250.000,-", Ui.text(screen, R.id.tv_zhtotalb));

		screen.findViewById(R.id.btn_home).performClick();
		assertEquals(MenuUtama.class.getName(), Ui.started().getComponent().getClassName());
		screen.findViewById(R.id.btn_back).performClick();
		assertTrue(screen.isFinishing());

		// a new calculation that leaves the first two screens empty adds nothing from the last one
		screen = Ui.next(Ui.next(Robolectric.buildActivity(ZakatHarta1Tahun.class).setup().get(), R.id.btn_next), R.id.btn_next);
		Ui.type(screen, R.id.et_zhr, "200000000");
		Ui.type(screen, R.id.et_zht, "100");
		assertEquals("Rp5.000.000,-", Ui.text(screen, R.id.tv_zhtotalb));
	}

	@Test
	public void percentageIsCappedAt100() {
		ZakatHartaUsaha usaha = Robolectric.buildActivity(ZakatHartaUsaha.class).setup().get();
		Ui.type(usaha, R.id.et_zht, "150");
		assertEquals("100", Ui.text(usaha, R.id.et_zht));
		assertEquals("Maksimal 100 persen", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void formulasAndNisabThresholds() {
		RumusZakat rumus = new RumusZakat();
		assertEquals(112500L, rumus.hitungfitrah(3, 15000));
		assertEquals(85000000L, rumus.hitungnisab(1000000));
		assertEquals(49L, rumus.hitungi(1999));
		assertEquals(50L, rumus.hitungu(1000, 500, 10));

		long nisab = 85000000L;
		// savings and income count only strictly above the nisab; business from just above it
		assertEquals(0L, rumus.hitungh(85000000L, 0, nisab));
		assertEquals(0L, rumus.hitungh(90000000L, 5000001L, nisab));
		assertEquals(85000001L, rumus.hitungh(90000000L, 4999999L, nisab));
		assertEquals(0L, rumus.hitungp(85000000L, 0, nisab));
		assertEquals(85000001L, rumus.hitungp(85000001L, 0, nisab));
		assertEquals(0L, rumus.hitungv(85000000L, nisab));
		assertEquals(85000001L, rumus.hitungv(85000001L, nisab));
	}
}
