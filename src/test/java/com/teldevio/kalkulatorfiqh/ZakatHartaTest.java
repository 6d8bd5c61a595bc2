package com.teldevio.kalkulatorfiqh;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: zakat harta, from the nisab on. */
@RunWith(RobolectricTestRunner.class)
public class ZakatHartaTest {

	@Test
	public void goldPriceGivesNisab() {
		PerhitunganNisab screen = Robolectric.buildActivity(PerhitunganNisab.class).setup().get();
		EditText gold = (EditText) screen.findViewById(R.id.et_zhz);
		Ui.type(gold, "1000000");
		assertEquals("1.000.000", gold.getText().toString());
		assertEquals("Rp85.000.000,-", ((TextView) screen.findViewById(R.id.tv_zhnisabb)).getText().toString());
		assertEquals(85000000L, PerhitunganNisab.nisab);

		screen.findViewById(R.id.btn_next).performClick();
		assertEquals(ZakatHarta1Tahun.class.getName(), Ui.started().getComponent().getClassName());
	}
}
