/*
 * Shows a fixed, styled HTML page in a transparent WebView. The page has six numbered sections.
 * Each has a bold gold heading, a line of Arabic written as Unicode escapes, a reading in Latin
 * letters and an Indonesian rendering. The page is built once in onCreate and nothing changes it
 * afterwards.
 */
package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

public class DoaZakatFitrah extends Activity{
	/**
	 * Looked up after setContentView, since findViewById can only find it once the layout is
	 * inflated.
	 */
	WebView wv_doazakat;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doa_zakat_fitrah);
		
		// The font size is the R.dimen.body pixel size divided by the screen density and then
		// truncated to an int, which turns it back into the dp number the dimension was declared
		// with. Example: 24 px at density 1.5 gives 16, and 25 px at 1.5 gives 16.67, written as
		// 16px. The body style also sets white text and zero margins, so the page fills the
		// WebView edge to edge. Each heading is wrapped in a font tag with colour #FFD700 and bold
		// tags. Arabic lines end with br tags, and sections are separated by double breaks.
		String doa = "<html><body style='color:#fff;font-size:"
				+ (int) (getResources().getDimensionPixelSize(R.dimen.body) / getResources().getDisplayMetrics().density)
				+ "px;line-height:20dp;margin: 0px 0px 0px 0px;'>" +
				"<p align=center>" + 
				"<font color=#FFD700><b>1. Niat zakat Fitrah untuk diri sendiri</b></font><br><br>" +
				"\u0646\u064e\u0648\u064e\u064a\u0652\u062a\u064f \u0623\u064e\u0646\u0652 \u0623\u064f\u062e\u0652\u0631\u0650\u062c\u064e \u0632\u064e\u0643\u064e\u0627\u0629\u064e \u0627\u0644\u0652\u0641\u0650\u0637\u0652\u0631\u0650 \u0639\u064e\u0646\u0652 \u0646\u064e\u0641\u0652\u0633\u0650\u0649\u0652 \u0641\u064e\u0631\u0652\u0636\u064b\u0627 \u0650\u0644\u0644\u0647\u0650 \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649<br>" +
				"<br>NAWAITU AN-UKHRIJA ZAKAATAL FITHRI ‘ANNAFSII FARDHAN LILLAHI TA’AALAA<br>Sengaja saya mengeluarkan zakat fitrah atas diri saya sendiri, Fardhu karena Allah Ta’ala<br>" +
				"<br><font color=#FFD700><b>2. Niat zakat Fitrah untuk Istri</b></font><br><br>" +
				"\u0646\u064e\u0648\u064e\u064a\u0652\u062a\u064f \u0623\u064e\u0646\u0652 \u0623\u064f\u062e\u0652\u0631\u0650\u062c\u064e \u0632\u064e\u0643\u064e\u0627\u0629\u064e \u0627\u0644\u0652\u0641\u0650\u0637\u0652\u0631\u0650 \u0639\u064e\u0646\u0652 \u0632\u064e\u0648\u0652\u062c\u064e\u062a\u0650\u064a\u0652 \u0641\u064e\u0631\u0652\u0636\u064b\u0627 \u0650\u0644\u0644\u0647\u0650 \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649<br>" +
				"<br> NAWAITU AN-UKHRIJA ZAKAATAL FITHRI ‘AN ZAUJATII FARDHAN LILLAHI TA’AALAA<br>Artinya: Sengaja saya mengeluarkan zakat fitrah atas istri saya, Fardhu karena Allah Ta’ala<br>" +
				"<br><font color=#FFD700><b>3. Niat zakat Fitrah untuk anak laki-laki atau perempuan</b></font><br><br>" +
				"\u0646\u064e\u0648\u064e\u064a\u0652\u062a\u064f \u0623\u064e\u0646\u0652 \u0623\u064f\u062e\u0652\u0631\u0650\u062c\u064e \u0632\u064e\u0643\u064e\u0627\u0629\u064e \u0627\u0644\u0652\u0641\u0650\u0637\u0652\u0631\u0650 \u0639\u064e\u0646\u0652 \u0648\u064e\u0644\u064e\u062f\u0650\u064a\u0652\u2026 / \u0628\u0650\u0646\u0652\u062a\u0650\u064a\u0652\u2026 \u0641\u064e\u0631\u0652\u0636\u064b\u0627 \u0650\u0644\u0644\u0647\u0650  \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649<br>" +
				"<br>NAWAITU AN-UKHRIJA ZAKAATAL FITHRI ‘AN WALADII… / BINTII… FARDHAN LILLAHI TA’AALAA<br>" +
				"Sengaja saya mengeluarkan zakat fitrah atas anak laki-laki saya (sebut namanya) / anak perempuan saya (sebut namanya), Fardhu karena Allah Ta’ala<br>" +
				"<br><font color=#FFD700><b>4. Niat zakat Fitrah untuk orang yang ia wakili</b></font><br><br>" +				
				"\u0646\u064e\u0648\u064e\u064a\u0652\u062a\u064f \u0623\u064e\u0646\u0652 \u0623\u064f\u062e\u0652\u0631\u0650\u062c\u064e \u0632\u064e\u0643\u064e\u0627\u0629\u064e \u0627\u0644\u0652\u0641\u0650\u0637\u0652\u0631\u0650 \u0639\u064e\u0646\u0652 (\u2026..) \u0641\u064e\u0631\u0652\u0636\u064b\u0627 \u0650\u0644\u0644\u0647\u0650 \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649<br>" +
				"<br>NAWAITU AN-UKHRIJA ZAKAATAL FITHRI ‘AN (……) FARDHAN LILLAHI TA’AALAA<br>" +
				"Sengaja saya mengeluarkan zakat fitrah atas…. (sebut nama orangnya), Fardhu karena Allah Ta’ala<br>" +
				"<br><font color=#FFD700><b>5. Niat zakat Fitrah untuk diri sendiri dan untuk semua orang yang ia tanggung nafkahnya</b></font><br><br>" +				
				"\u0646\u064e\u0648\u064e\u064a\u0652\u062a\u064f \u0623\u064e\u0646\u0652 \u0623\u064f\u062e\u0652\u0631\u0650\u062c\u064e \u0632\u064e\u0643\u064e\u0627\u0629\u064e \u0627\u0644\u0652\u0641\u0650\u0637\u0652\u0631\u0650 \u0639\u064e\u0646\u0650\u0651\u0649\u0652 \u0648\u064e\u0639\u064e\u0646\u0652 \u062c\u064e\u0645\u0650\u064a\u0652\u0639\u0650 \u0645\u064e\u0627 \u064a\u064e\u0644\u0652\u0632\u064e\u0645\u064f\u0646\u0650\u0649\u0652 \u0641\u064e\u0642\u064e\u0627\u062a\u064f\u0647\u064f\u0645\u0652 \u0634\u064e\u0631\u0652\u0639\u064b\u0627\u0641\u064e\u0631\u0652\u0636\u064b\u0627 \u0650\u0644\u0644\u0647\u0650 \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649<br>" +
				"<br>NAWAITU AN-UKHRIJA ZAKAATAL FITHRI ‘ANNII WA ‘AN JAMII’I MAA YALZAMUNII NAFAQAATUHUM SYAR’AN FARDHAN LILLAHI TA’AALAA<br>" +
				"Sengaja saya mengeluarkan zakat atas diri saya dan atas sekalian yang saya dilazimkan (diwajibkan) memberi nafkah pada mereka secara syari’at, fardhu karena Allah Ta’aala" +
				"<br><br><font color=#FFD700><b>6. Doa Menerima Zakat, Infaq dan Shodaqoh</b></font><br><br>" +								
				"\u0622\u062c\u064e\u0631\u064e\u0643\u064e \u0627\u0644\u0644\u0647\u064f \u0641\u0650\u064a\u0652\u0645\u064e\u0627 \u0623\u064e\u0639\u0652\u0637\u064e\u064a\u0652\u062a\u064e \u0648\u064e\u0628\u064e\u0627\u0631\u064e\u0643\u064e \u0641\u0650\u064a\u0652\u0645\u064e\u0627 \u0623\u064e\u0628\u0652\u0642\u064e\u064a\u0652\u062a\u064e \u0648\u064e\u062c\u064e\u0639\u064e\u0644\u064e\u0647\u064f \u0644\u064e\u0643\u064e \u0637\u064e\u0647\u064f\u0648\u0652\u0631\u064b\u0627<br><br>" +
				"AAJAROKALLOOHU FIIMAA  A’THOYTA WA BAAROKA FIIMAA ABQOYTA WA JA’ALAHU LAKA THOHUURON" +
				"<br>Semoga Allah memberikan ganjaran pahala terhadap apa yang telah engkau berikan "
				+ "dan semoga Allah memberikan keberkahan terhadap harta yang engkau sisakan "
				+ "dan semoga Allah menjadikannya sebagai pensuci bagi engkau<br><br>" +				
				"</body></html>";
		
		// The id must match the WebView in activity_doa_zakat_fitrah, or the cast and later calls
		// fail.
		wv_doazakat = (WebView) findViewById(R.id.wv_doazakatfitrah);
		// A transparent background lets the layout's own background show through behind the white
		// text set in the body style.
		wv_doazakat.setBackgroundColor(Color.TRANSPARENT);
		// Clears the view's padding to match the zero body margin, so the text starts at the
		// WebView edges.
		wv_doazakat.setPadding(0, 0, 0, 0);
		// Given as text with a base URL, so the '#' in the colours and the Arabic need no escaping.
		wv_doazakat.loadDataWithBaseURL(null, doa, "text/html", "UTF-8", null);
	}
}
