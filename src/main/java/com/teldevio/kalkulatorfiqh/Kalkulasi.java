/*
 * Works out Islamic inheritance (faraid) shares from heir counts typed into a form, then opens the
 * result screen with an HTML summary in rupiah. The Next button runs calculate, which takes a
 * fixed path: initialize resets all state, collectInput reads the counts, correctInput caps them,
 * calculateShares fills shares[] with one fraction per heir index, and displayShareNS turns those
 * fractions into amounts. Inside calculateShares, calcShare handles each present heir in ascending
 * index order, so closer heirs exclude farther ones before those are reached. After that, redivide
 * scales shares down when they exceed the whole, or agnate and the return step hand out any
 * leftover. adjustIfBequest then makes room for a bequest. All methods share state through
 * instance fields (nheirs, shares, sum, remain, mdec, fdec), and the static details string
 * collects the step-by-step explanation.
 */
package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Every method reads and writes the same instance fields, so one calculation must run in order
 * through calculate before it is trusted.
 */
public class Kalkulasi extends Activity {
	
	/**
	 * School codes compared against school. Code 0 is the contemporary view listed first in
	 * schoolNames, which is indexed by these same codes.
	 */
	int Hanafi = 1;
	int Maliki = 2;
	int Shafii = 3;
	int Hanbali = 4;
	int Egypt = 5;
	
	String[] schoolNames = { "Kontemporer", "Madzhab Hanafi", "Madzhab Maliki", "Madzhab Syafii",
			"Madzhab Hambali", "Hukum Mesir" };
	
	int DETAILS = 1;
	int RESULTS = 0;
	int DEBUG = 2;
	int TABLE = 3;
	
	/**
	 * Working share for the heir being computed in calcShare; redivide also resets it.
	 */
	Bagian sh;
	
	/**
	 * Copied from Madzhab.madzhab in initialize.
	 */
	int school;
	/**
	 * Lowest and highest present heir indices, set by getHeirRange. sumUp, calcShare, agnate and
	 * redivide only visit this span.
	 */
	int firstHeir;
	int lastHeir;
	
	boolean mdec; // exists male descendant
	boolean fdec; // exists female descendant
	/**
	 * Set when a full or paternal sister becomes residuary alongside female descendants.
	 */
	boolean fasab;
	boolean gfb; // paternal grandfather present together with siblings
	/**
	 * Set by the siblingM case when uterine siblings share with a full brother under Maliki or
	 * Shafii.
	 */
	boolean mushtarika;
	
	/**
	 * True when the bequest fraction taken from Kewajiban is above zero; correctInput caps that
	 * fraction at one third.
	 */
	boolean existsBequest;
	Bagian bequestShare;
	
	/**
	 * When false, any leftover goes to the treasury instead of back to the fixed-share heirs;
	 * isRevertTo also refuses return under Maliki.
	 */
	boolean allowRudd = true;
	
	boolean allowRuddToSpouses = false; /* TRUE when the remainder is also
	 * returned to husbands and wives */
	
	long totalharta;
	
	String results;
	/**
	 * Labels indexed by the heir constants below. gets, has, deprive and the others use
	 * heirCategory when the count is one and heirsCategory otherwise; both arrays hold the same
	 * text.
	 */
	String[] heirCategory = { "Hibah/wasiat ke bukan ahli waris",
			"Anak laki-laki",
			"Anak perempuan",
			"Cucu laki-laki dari anak laki-laki",
			"Cucu perempuan dari anak laki-laki",
			"Suami",
			"Istri",
			"Ayah",
			"Ibu",
			"Kakeh shahihah (atau yang diatasnya)",
			"Nenek shahihah (atau yang diatasnya) dari ayah",
			"Nenek shahihah (atau yang diatasnya) dari ibu",
			"Saudara Laki-Laki Kandung",
			"Saudari Perempuan Kandung",
			"Saudara Laki-Laki se-Ayah",
			"Saudara Perempuan se-Ayah",
			"Saudara/i se-Ibu",
			"Anak laki-laki dari saudara laki-laki seayah-seibu",
			"Anak laki-laki dari saudara laki-laki seayah",
			"Saudara laki-laki ayah yang seayah-seibu",
			"Saudara laki-laki ayah yang seayah",
			"Anak laki-laki dari saudara laki-laki ayah yang seayah-seibu",
			"Anak laki-laki dari saudara laki-laki ayah yang seayah",
			"Mu'tiq/Mu'tiqah",
			"Ahli waris lain dari ibu", "Baitul mal" };
	
	String[] heirsCategory = { "Hibah/wasiat ke bukan ahli waris",
			"Anak laki-laki",
			"Anak perempuan",
			"Cucu laki-laki dari anak laki-laki",
			"Cucu perempuan dari anak laki-laki",
			"Suami",
			"Istri",
			"Ayah",
			"Ibu",
			"Kakeh shahihah (atau yang diatasnya)",
			"Nenek shahihah (atau yang diatasnya) dari ayah",
			"Nenek shahihah (atau yang diatasnya) dari ibu",
			"Saudara Laki-Laki Kandung",
			"Saudari Perempuan Kandung",
			"Saudara Laki-Laki se-Ayah",
			"Saudara Perempuan se-Ayah",
			"Saudara/i se-Ibu",
			"Anak laki-laki dari saudara laki-laki seayah-seibu",
			"Anak laki-laki dari saudara laki-laki seayah",
			"Saudara laki-laki ayah yang seayah-seibu",
			"Saudara laki-laki ayah yang seayah",
			"Anak laki-laki dari saudara laki-laki ayah yang seayah-seibu",
			"Anak laki-laki dari saudara laki-laki ayah yang seayah",
			"Mu'tiq/Mu'tiqah", "Ahli waris lain dari ibu", "Baitul mal" };
	
	Button back;
	Button next;
	Button home;
	
	TextView tv_totalharta;
	
	RelativeLayout rl_suami;
	RelativeLayout rl_istri;
	
	/**
	 * Slots 1 to 22 hold the count fields. Slot 0 is unused, and freed, relativeM and treasury
	 * have no field.
	 */
	EditText[] et = new EditText[23];
	
	/**
	 * Heir indices shared by nheirs, shares, namedShares and the label arrays. The order matters
	 * because calcShare walks them upward, so a lower index can exclude higher ones before their
	 * turn comes.
	 */
	final int bequest = 0;
	final int son = 1;
	final int daughter = 2;
	final int gson = 3;
	final int gdaughter = 4;
	final int husband = 5;
	final int wife = 6;
	final int father = 7;
	final int mother = 8;
	final int gfather = 9;
	final int gmotherF = 10;
	final int gmotherM = 11;
	final int brother = 12;
	final int sister = 13;
	final int brotherF = 14;
	final int sisterF = 15;
	final int siblingM = 16;
	final int nephew = 17;
	final int nephewF = 18;
	final int uncle = 19;
	final int uncleF = 20;
	final int cousin = 21;
	final int cousinF = 22;
	final int freed = 23;
	final int relativeM = 24;
	final int treasury = 25;
	
	// 0 - bequest // 1 - son //2 - daughter //3 - g_son // 4 - g_daughter // 5
	// - husband //6 - wife //7 - father // 8 - mother //9 - gfather //10 -
	// gmotherF // 11 - gmotherM //12 - bro //13 - sister // 14 - bro
	// Fhalf(Fsibling) //15 - sister Fhalf // 16 - Msibling //17 -son of bro //
	// 18 - son of Fhalf bro // 19 - uncle // 20 - uncle Fhalf //21 - male
	// cousin // 22 - male cousin Fhalf // 23 - freed // 24 relativeMother //
	// 25-treasury

	Bagian whole = new Bagian(1, 1);
	/**
	 * none is the zero fraction. These objects are passed to gets directly, so several shares can
	 * point at the same instance.
	 */
	Bagian none = new Bagian(0, 1);
	Bagian twothirds = new Bagian(2, 3);
	Bagian half = new Bagian(1, 2);
	Bagian third = new Bagian(1, 3);
	Bagian quarter = new Bagian(1, 4);
	Bagian sixth = new Bagian(1, 6);
	Bagian eighth = new Bagian(1, 8);

	Bagian sum; // current sum of allotments - initialize to zero when calculation
	// begins
	Bagian remain; // remain = whole - sum
	/**
	 * A negative numerator marks a residuary heir waiting for the remainder: toshare gives -1/1
	 * per head, and a daughter next to a son gets -1/2. A positive value is the fraction held by
	 * all heirs of that type together.
	 */
	Bagian[] shares = new Bagian[26];
	// shares[0] - bequest share[i] - demands of heir i

	Rational rational = new Rational();
	/**
	 * Default named shares copied in initialize; they are read again only when a spouse is the
	 * sole heir.
	 */
	Bagian[] namedShares = new Bagian[26]; // namedShares[i] - named share
											// of heir i
	Integer[] nheirs = new Integer[26]; // nheirs[i] - num of heirs of type i

	/**
	 * Mengatur letak form entri.
	 * @param savedInstanceState 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anggota_keluarga);

		// Total estate in rupiah from the previous screen; it is 0 when the extra is missing.
		totalharta = this.getIntent().getLongExtra("totalharta", 0);

		next = (Button)findViewById(R.id.next);
		back = (Button)findViewById(R.id.back);
		home = (Button)findViewById(R.id.home2);

		// Each field sits at the index of its heir constant, so et[0] is unused and the loops run
		// from son to cousinF.
		et[son] = (EditText)findViewById(R.id.et_anak_laki2);
		et[daughter] = (EditText)findViewById(R.id.et_anak_perempuan);
		et[gson] = (EditText)findViewById(R.id.et_cucu_laki2);
		et[gdaughter] = (EditText)findViewById(R.id.et_cucu_perempuan);
		et[husband] = (EditText)findViewById(R.id.et_suami);
		et[wife] = (EditText)findViewById(R.id.et_istri);
		et[father] = (EditText)findViewById(R.id.et_ayah);
		et[mother] = (EditText)findViewById(R.id.et_ibu);
		et[gfather] = (EditText)findViewById(R.id.et_kakek);
		et[gmotherF] = (EditText)findViewById(R.id.et_nenek);
		et[gmotherM] = (EditText)findViewById(R.id.et_nenek_ibu);
		et[brother] = (EditText)findViewById(R.id.et_adik_kakak_laki2);
		et[sister] = (EditText)findViewById(R.id.et_adik_kakak_perempuan);
		et[brotherF] = (EditText)findViewById(R.id.et_adik_kakak_tiri_laki2);
		et[sisterF] = (EditText)findViewById(R.id.et_adik_kakak_tiri_perempuan);
		et[siblingM] = (EditText)findViewById(R.id.et_saudara_tiri_ibu);
		et[nephew] = (EditText)findViewById(R.id.et_keponakan_laki2);
		et[nephewF] = (EditText)findViewById(R.id.et_keponakan_laki2_tiri);
		et[uncle] = (EditText)findViewById(R.id.et_paman);
		et[uncleF] = (EditText)findViewById(R.id.et_paman_tiri);
		et[cousin] = (EditText)findViewById(R.id.et_sepupu);
		et[cousinF] = (EditText)findViewById(R.id.et_sepupu_tiri);

		// Every field from son to cousinF gets its own watcher, but only the capped fields react
		// to edits.
		for (int z = son; z < freed; z++) {
			et[z].addTextChangedListener(new CustomWatcher(et[z]));
		}

		// Runs the whole calculation and, if input passes correctInput, opens the result screen.
		next.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				calculate();
			}
		});

		// Back button closes this screen

		back.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Goes back to the main menu; CLEAR_TOP removes screens above it when that menu is already
		// on the back stack.
		home.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MenuUtama.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		rl_suami = (RelativeLayout)findViewById(R.id.rl_suami);
		rl_istri = (RelativeLayout)findViewById(R.id.rl_istri);

		// Only one spouse row stays visible: jeniskelamin 0 hides the husband row, and any other
		// value hides the wife row.
		if (MainActivity.jeniskelamin == 0) {
			rl_suami.setVisibility(View.GONE);
		} else {
			rl_istri.setVisibility(View.GONE);
		}

	}


	/**
	 * Caps counts for heirs that can't exceed a fixed number. Each instance keeps the field it
	 * watches so onTextChanged can switch on that field's id.
	 */
	private class CustomWatcher implements TextWatcher{

		private EditText mEditText;

		public CustomWatcher(EditText e) {
			mEditText = e;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			Log.i("on", "start "+start+" after :"+after+" char :"+s+" count :+"+count);
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			int id = mEditText.getId();
			// A value above the limit is replaced with the limit. setText fires this watcher
			// again, but the new text is in range, so it stops there. Example: typing 5 wives
			// resets the field to 4 and shows a toast.
			switch(id){
				case R.id.et_istri:
					// The empty check keeps parseInt from running on a cleared field.
					if(!s.toString().equals("") && Integer.parseInt(s.toString()) > 4){
						et[wife].setText("4");
						Toast.makeText(getApplicationContext(), "Jumlah istri maksimal 4", Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.et_ayah:
					if(!s.toString().equals("") && Integer.parseInt(s.toString())>1){
						et[father].setText("1");
						Toast.makeText(getApplicationContext(), "Jumlah ayah maksimal 1", Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.et_ibu:
					if(!s.toString().equals("") && Integer.parseInt(s.toString())>1){
						et[mother].setText("1");
						Toast.makeText(getApplicationContext(), "Jumlah ibu maksimal 1",Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.et_kakek:
					if(!s.toString().equals("") && Integer.parseInt(s.toString())>1){
						et[gfather].setText("1");
						Toast.makeText(getApplicationContext(), "Jumlah kakek maksimal 1", Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.et_nenek:
					if(!s.toString().equals("") && Integer.parseInt(s.toString())>1){
						et[gmotherF].setText("1");
						Toast.makeText(getApplicationContext(), "Jumlah nenek maksimal 1", Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.et_nenek_ibu:
					if(!s.toString().equals("") && Integer.parseInt(s.toString())>1){
						et[gmotherM].setText("1");
						Toast.makeText(getApplicationContext(), "Jumlah nenek dari ibu maksimal 1",Toast.LENGTH_SHORT).show();
					}
					break;
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			Log.i("after", "editable "+s);
		}
	}

	/**
	 * Marker share -1/1 meaning "takes part of the remainder". It is a new object on each call,
	 * which matters because agnate rewrites the numerator of the stored share in place.
	 */
	public Bagian toshare() {
		return new Bagian(-1, 1);
	}

	/**
	 * Accumulated HTML explanation; calculate resets it to the page header before each run.
	 */
	public static String details;

	/**
	 * Each message becomes one line of the explanation.
	 */
	public void detail(String msg) {
		details += msg + "<br>";
	}

	public void debug(String msg) {
		Log.d("debug", msg);
	}

	public void showGmGen() {
	}

	public int getGmGen() {
		return 0;
	}

	/**
	 * Jika ekspresi tidak bernilai benar, maka tampilkan pesan errMsg
	 * @param expression bernilai boolean
	 * @param errMsg Jika false, maka tampilkan pesan eror di sini
	 * @return true / false
	 */
	public boolean assertTrue(boolean expression, String errMsg) {
		// Records a failure line in details and returns the condition, so callers can test and
		// bail out in one expression.
		if (!expression) {
			detail("[Error]" + errMsg);
		}
		return expression;
	}

	/**
	 * Setiap ahli waris mendapat bagian warisan.
	 * @param h mengambil indeks nama ahli waris
	 * @param sh 
	 */
	public void gets(int h, Bagian sh) {
		// Writes are ignored for heir types with a zero count. The treasury and bequest slots are
		// the exception, since they have no count from the form.
		if ((nheirs[h] > 0) || (h == treasury) || (h == bequest)) {
			if(nheirs[h] == 1)
				Log.d("gets", heirCategory[h] + " mendapatkan " + rational.toString(sh));
			else
				Log.d("gets", heirsCategory[h] + " mendapatkan " + rational.toString(sh));
			shares[h] = sh;
		}
	}

	/**
	 * fungsi untuk mendapatkan bagian waris
	 * @param h indeks nama ahli waris
	 * @return bagian waris setelah proses perhitungan
	 */
	public Bagian has(int h) {
		// Absent heirs read as none, so sums and comparisons can skip them without extra checks.
		if ((nheirs[h] > 0) || (h == treasury) || (h == bequest)) {
			if(nheirs[h] == 1)
				Log.d("gets", heirCategory[h] + " memiliki " + rational.toString(shares[h]));
			else
				Log.d("gets", heirsCategory[h] + " memiliki " + rational.toString(shares[h]));
			return shares[h];
		} else {
			return none;
		}
	}

	public boolean isToShare(int h) {
		boolean b;

		if (nheirs[h] > 0) {
			Bagian sh = has(h);
			// Residuary marker test: a negative numerator over a positive denominator.
			b = (sh.num < 0) && (sh.denom >= 1);
			if(nheirs[h] == 1)
				Log.d("isToShare", heirCategory[h] + (b ? " agnasi " : " tidak diagnasi "));
			else Log.d("isToShare", heirsCategory[h] + (b ? " agnasi " : " tidak diagnasi "));
		} else {
			b = false;
		}
		return b;
	}

	/**
	 * 
	 * @param h indeks nama ahli waris
	 * @return 
	 */
	public boolean isVoid(int h) {
		// True when the heir is absent or has been reduced to zero. A residuary marker is
		// negative, not zero, so it counts as present.
		return (nheirs[h] == 0) || (rational.isZero(shares[h]));
	}

	public void deprive(int h, String reason) {
		// Only present heirs are blocked. Their share becomes none, which makes calcShare skip
		// them when their index comes up.
		if (nheirs[h] != 0)
		{
			if(nheirs[h] == 1)
				detail(heirCategory[h] + " dihijab karena " + reason);
			else
				detail(heirsCategory[h] + " dihijab karena " + reason);

			shares[h] = none;
		}
	}

	public void depriveRange(int h1, int h2, String reason)
	{
		// Both ends are included: depriveRange(brother, treasury) clears indices 12 to 25.
		for (int i = h1; i <= h2; ++i)
		{
			deprive(i, reason);
		}
	}

	public void sumUp()
	{
		Bagian summ = none;

		System.out.println("lastHeir : "+lastHeir);
		// Adds the fixed shares of present heirs in range, skipping residuary markers, then adds
		// the treasury's share, which sits outside the range. Example: wife 1/8 plus mother 1/6
		// with a residuary son gives sum 7/24 and remain 17/24.
		for (int i = firstHeir; i <= lastHeir; ++i)
			if (nheirs[i] > 0)
			{
				if (!isToShare(i))
				{
					summ = rational.add(summ, shares[i]);
					System.out.println("Summ : "+summ.num+"/"+summ.denom+"shares :("+i+")"+shares[i].num+"/"+shares[i].denom);
				}
			}
		summ = rational.add(summ, shares[treasury]);

		detail("===> Sekarang berjumlah " + rational.toString(summ));
		sum = summ;
		remain = rational.subtract(whole, sum);
		detail(rational.toString(remain) + " sekarang tersisa");
	}

	public boolean addsUp() {
		// Refreshes sum and remain first; true only when exactly the whole estate is allotted.
		sumUp();
		return (rational.isZero(remain));
	}

	public Bagian calculateRemainder() {
		sumUp();
		return remain;
	}

	public boolean isOversubscribed() {
		// Reads sum from the last sumUp, so callers run sumUp or addsUp first.
		return (rational.isGt(sum, whole));
	}

	public boolean isUndersubscribed() {
		return (rational.isLt(sum, whole));
	}

	/* Whether heir h takes part in the return ('rodd') of the remainder;
	 * never under the Maliki school or when rodd is not allowed */

	public boolean isRevertTo(int h) {
		boolean b = false;

		if ((school != Maliki) && allowRudd) {
			b = (h == daughter) ||
				(h == gdaughter) ||
				(h == mother)    ||
				(h == gmotherF)  ||
				(h == gmotherM)  ||
				(h == sister)    ||
				(h == sisterF)   ||
				(h == siblingM);

			if (allowRuddToSpouses) {
				detail("Mengikuti pendapat Sayyidina Utsman untuk menyertakan suami/istri dalam pengembalian");
				b = b || (h == husband) || (h == wife);
			}


			// Logs participation only for present heirs with a non-zero share. calculateShares
			// calls this twice per heir, so the line appears twice.
			if (!isVoid(h) && (nheirs[h] == 1))
				detail(heirCategory[h] + (b ? " berpartisipasi "
						: " tidak berpartisipasi ")
						+ "dalam 'rodd' (pengembalian)");
			else if (!isVoid(h) && (nheirs[h] > 1))
				detail(heirsCategory[h] + (b ? " berpartisipasi "
						: " tidak berpartisipasi ")
						+ "dalam 'rodd' (pengembalian)");

		}

		return b;
	}

	public void initialize()
	{
		// Default share per heir index, in the same order as the constants: index 6 (wife) starts
		// at 1/4 and index 8 (mother) at 1/3. Residuary types start at whole, and freed, relativeM
		// and treasury start at none or whole as listed.
		Bagian[] named_shares = { none, whole, half, whole, half, half,
				quarter, whole, third, whole, sixth, sixth, whole, half, whole,
				half, sixth, whole, whole, whole, whole, whole, whole, whole,
				none, none };
		// Fresh arrays on each run, so counts and shares from an earlier calculation can't carry
		// over. This must run before collectInput fills nheirs.
		nheirs = new Integer[26];
		shares = new Bagian[26];
		namedShares = new Bagian[26];

		for (int i = 0; (i < nheirs.length) && (i < shares.length)
				&& (i < named_shares.length) && (i < namedShares.length); ++i)
		{
			namedShares[i] = named_shares[i];
			nheirs[i] = 0;
			shares[i] = named_shares[i]; // "lazy" assignment
		}

		mdec = false;
		fdec = false;
		fasab = false;
		gfb = false;
		mushtarika = false;
		// No allotments yet, so the whole estate remains.
		remain = whole;
		sum = none;
		existsBequest = false;
		bequestShare = none;
		school = Madzhab.madzhab;
		firstHeir = 0; lastHeir = 0;
	}

	/**
	 * Builds a semicolon-separated list of present heirs from son up to relativeM, with the count
	 * in front when it is above one, such as "2 Anak laki-laki;Istri;".
	 */
	public String getHeirList() {
		int j;
		String heirList = "";

		for (j = son; j < treasury; ++j) {
			if (nheirs[j] > 0) 
			{
				if(nheirs[j] == 1) 
					heirList = heirList +
					heirCategory[j] +
					";";
				else 
					heirList = heirList +
					nheirs[j] +
					" " +
					heirsCategory[j] +
					";";
			}
		}
		Log.d("getHeirList", "===> Mengambil daftar Ahli Waris: " +
				heirList);
		return heirList;
	}

	/*Estimasi jangkauan dari ahli waris (tujuannya untuk optimalisasi
	 * pengultian melalui array)*/
	public void getHeirRange() {
		// firstHeir is the lowest present index from 1 to 24 and lastHeir the highest, or both 0
		// when there are none.
		int i, j;

		firstHeir = bequest;
		for (i = son; i < treasury; ++i)
			if (nheirs[i] > 0) {
				firstHeir = i; break;
			}
		lastHeir = 0;
		for (j = relativeM; j >= son; --j)
		{
			if (nheirs[j] > 0) {
				lastHeir = j; break;
			}
		}
		// Logs only when some heir was found.
		if ((firstHeir > 0) && (lastHeir < treasury))
			Log.d("getHeirRange", "Ahli waris pertama adalah " +
					heirCategory[firstHeir] +
							" dan ahli waris terakhir adalah " +
							heirCategory[lastHeir]);
	}

	/*Menghitung bagian waris untuk ahli waris dengan indeks i
	 * dengan persyaratan bahwa ahli waris sebelumnya sudah menghitung
	 * bagian warisnya*/
	public boolean calcShare(int h) {

		// Rejects indices outside 1 to 25.
		if (!assertTrue(((h > 0) && (h <= treasury)), "Hitung bagian Waris: " + h + " bukan ahli waris yang berhak")) {
			return false;
		}

		int n, numsib, g;

		Bagian sumsib;

		n = nheirs[h];

		Log.d("calcShare", h + ":" + n + "=" +
				(shares[h].equals(null) ? "TIDAK ADA" : rational.toString(shares[h])));
		// Absent heirs get none. An heir already blocked by a closer, lower-index heir holds a
		// zero share and is left alone; this is how exclusion takes effect.
		if (n == 0) {
			shares[h] = none; return true;
		} else if (!shares[h].equals(null) && rational.isZero(shares[h])) {
			return true;
		}

		if(n == 1)
			detail("<br>(" + h + ") Menghitung warisan untuk :<b> " +
					heirCategory[h] + "</b>");
		else detail("<br>(" + h + ") Menghitung warisan untuk : <b>" +
				heirsCategory[h] + "</b>");

		// Starts from the stored share: the named default, or a value an earlier heir wrote, such
		// as the mother's part set in the father case.
		sh = has(h); //Jumlah Bagian waris

		switch (h)
		{
			// A son excludes grandchildren and every collateral from brother onward, then takes
			// the remainder as a residuary.
			case son:

				if(n == 1) {
					deprive(gson, "karena adanya anak laki-laki");
					deprive(gdaughter, "karena adanya anak laki-laki");
					depriveRange(brother, treasury, "karena adanya anak laki-laki");
				} else {
					deprive(gson, "karena adanya anak laki-laki");
					deprive(gdaughter, "karena adanya anak laki-laki");
					depriveRange(brother, treasury, "karena adanya anak laki-laki");
				}

				sh = toshare();
				if(n == 1) detail("Anak laki-laki akan mendapatkan bagian harta warisan karena sisa");
				else detail("Anak laki-laki akan mendapatkan bagian harta warisan karena sisa");
				mdec = true; break;

			case daughter:

				if(n == 1) deprive(siblingM, "karena adanya anak perempuan");
				else deprive(siblingM, "karena adanya anak perempuan");

				// Two or more daughters use up the 2/3 for female descendants, so granddaughters
				// are blocked unless a grandson can make them residuary.
				if ((n > 1) && (nheirs[gson] == 0))
					deprive(gdaughter, "karena adanya lebih dari satu anak perempuan dan tidak ada cucu laki-laki dari anak laki-laki (tidak bisa menghijab)");
				fdec = true;
				// With a son present, the daughter's weight is half of his: -1/1 × 1/2 = -1/2. In
				// agnate, one son and one daughter therefore split the remainder 2:1.
				if (nheirs[son] > 0) {sh = rational.multiply(has(son), half);
				if(n == 1 && nheirs[son] == 1) 
					detail("Anak perempuan akan berbagi dengan anak laki-laki dengan perbandingan 1:2");
				else if(n == 1 && nheirs[son] > 1)
					detail("Anak perempuan akan berbagi dengan anak laki-laki dengan perbandingan 1:2");
				if(n > 1 && nheirs[son] == 1) 
					detail("Anak perempuan akan berbagi dengan anak laki-laki dengan perbandingan 1:2");
				else detail("Anak perempuan akan berbagi dengan anak laki-laki dengan perbandingan 1:2");

				} else {
					if(n == 1) {
						sh = half; detail("Satu anak perempuan dan tanpa anak laki-laki, ia akan mendapatkan separuh (1/2)");
					} else {
						sh = twothirds; detail("Lebih dari satu anak perempuan dan tidak ada anak laki-laki, mereka berbagi dua pertiga (2/3)");
					} 
				} break;

			case gson:

				if(n == 1) depriveRange(brother, treasury, "karena adanya cucu laki-laki dari anak laki-laki"); 
				else depriveRange(brother, treasury, "karena adanya cucu laki-laki dari anak laki-laki");

				mdec = true; 
				sh = toshare();
				if(n == 1)  detail("cucu laki-laki dari anak laki-laki mungkin berbagi dengan agnasi");
				else detail("cucu laki-laki dari anak laki-laki mungkin berbagi dengan agnasi");   
				break;

			case gdaughter:

				if(n == 1) deprive(siblingM, "karena adanya cucu perempuan dari anak laki-laki");
				else deprive(siblingM, "karena adanya cucu perempuan dari anak laki-laki");

				fdec = true;

				// Same 2:1 pairing as daughters with sons: the weight is half the grandson's
				// marker.
				if (nheirs[gson] > 0) {sh = rational.multiply(has(gson), half);
				if(n == 1 && nheirs[gson] == 1)
					detail("Cucu perempuan dari anak laki-laki akan berbagi dengan cucu laki-laki dari anak laki-laki dengan perbandingan 1:2");
				else if(n == 1 && nheirs[gson] > 1)
					detail("Cucu perempuan dari anak laki-laki akan berbagi dengan cucu laki-laki dari anak laki-laki dengan perbandingan 1:2");
				if(n > 1 && nheirs[gson] == 1)
					detail("Cucu perempuan dari anak laki-laki akan berbagi dengan cucu laki-laki dari anak laki-laki dengan perbandingan 1:2");
				else detail("Cucu perempuan dari anak laki-laki akan berbagi dengan cucu laki-laki dari anak laki-laki dengan perbandingan 1:2");
				} else if (nheirs[daughter] == 1)
				{
					// One daughter holds 1/2, so granddaughters get 1/6 to bring the female
					// descendants' total to 2/3.
					sh = sixth;
					detail("Tidak ada cucu laki-laki dari anak laki-laki, saudara perempuan atau saudara perempuan seayah, sehingga cucu-cucu perempuan dari satu atau beberapa anak laki-laki mendapatkan seperenam (1/6) untuk melengkapi menjadi dua pertiga (2/3)");
					/* If only one daughter we don't have to block
					 * granddaughter(s) */
				} else {
					if(n == 1) {sh = half;
					detail("Satu cucu perempuan dari anak laki-laki dan tidak ada cucu laki dari anak laki-laki, ia mendapatkan setengah"); 
					} else {
						sh = twothirds;
						detail("Lebih dari satu cucu perempuan dari satu atau beberapa anak laki-laki dan tidak ada cucu laki-laki dari anak laki-laki, mereka berbagai dua pertiga (2/3)"); 
					} 
				};
				break;

			case husband:

				if (!assertTrue((nheirs[wife] == 0), "suami atau istri mereka tidak bisa keduanya hidup"))
					return false;

				deprive(wife, "karena dia adalah si mayit!");

				// mdec and fdec are set by son, daughter, grandson and granddaughter, which all
				// have lower indices, so they are final by this point.
				if (mdec || fdec) {
					sh = quarter;
					detail("Mayit meninggalkan anak atau cucu, sehingga suami mendapatkan seperempat (1/4)"); 
				} else {sh = half;
				detail("Mayit tidak meninggalkan anak atau cucu, sehingga suami mendapatkan setengah (1/2)"); } break;

			case wife:

				if (!assertTrue((nheirs[husband] == 0), "suami atau istri tidak mungkin kedua-duanya hidup"))
					return false;

				deprive(husband, "karena dia adalah si mayit!");

				// Same test as the husband case: 1/8 with descendants, 1/4 without.
				if (mdec || fdec)
				{sh = eighth;
				detail("Mayit meninggalkan anak atau cucu, sehingga istri mendapatkan seperdelapan (1/8)");
				} else {sh = quarter; detail("Mayit tidak meninggalkan anak atau cucu, istri mendapatkan seperempat (1/4)"); } break;

			case father:

				deprive(gfather, "karena ayah");
				// The father blocks the paternal grandmother except under Hanbali.
				if (school != Hanbali) depriveRange(gmotherF, gmotherF, "karena ayah");
				depriveRange(brother, treasury, "karena ayah");

				if (mdec) {sh = sixth;
				detail("Mayit meninggalkan keturunan laki-laki, ayah mendapatkan seperenam (1/6)");
				} else if (fdec) {sh = sixth;
				detail("Mayit meninggalkan keturunan perempuan, ayah mendapatkan seperenam (1/6). Ia mungkin mendapatkan lebih melalui jalan agnasi"); 
				} else if ((nheirs[husband] + nheirs[wife]) > 0) {
					if (nheirs[mother] > 0) {
						// Zeroing the parents and both grandmothers leaves sumUp counting only the
						// spouse. Example: husband 1/2 leaves 1/2, so the father gets 1/3 and the
						// mother 1/6; with a wife at 1/4, the father gets 1/2 and the mother 1/4.
						shares[father] = none;
						shares[mother] = none;
						// The mother excludes both grandmothers, so neither counts in the sum.
						shares[gmotherF] = none;
						shares[gmotherM] = none;

						sumUp();
						// distribute remainder in the ratio of 2 (father) : 1 (mother)
						sh = rational.multiply(remain, twothirds);
						shares[mother] = rational.multiply(remain, third);
						detail("Mayit meninggalkan seorang istri (atau suami), sehingga ayah berbagi sisa dengan ibu dengan perbandingan 2: 1 (Keputusan Sayyidina Umar)"); 
					} else {sh = toshare();
					detail("Mayit tidak meninggalkan keturunan, sehingga ayah mendapatkan melalui agnasi"); 
					}
				} else {sh = toshare();
				detail("Mayit tidak meninggalkan keturunan, sehingga ayah mendapatkan melalui agnasi"); } break;

			case mother:

				deprive(gmotherM, "karena ibu");
				deprive(gmotherF, "karena ibu");

				//Hitung jumlah bagian pada saudara-saudara
				//12 - bro // 13 - sister // 14 - bro Fhalf(Fsibling) //15 - sister Fhalf // 16 - Msibling
				sumsib = none;
				sumsib = rational.add(has(brother),sumsib);
				sumsib = rational.add(has(sister),sumsib);
				sumsib = rational.add(has(siblingM),sumsib);
				sumsib = rational.add(has(brotherF),sumsib);
				sumsib = rational.add(has(sisterF),sumsib);

				debug("Jumlah bagian waris dari seluruh saudara adalah " +
						rational.toString(sumsib));

				numsib = 0;

				numsib += nheirs[brother];
				numsib += nheirs[sister];
				numsib += nheirs[siblingM];
				numsib += nheirs[brotherF];
				numsib += nheirs[sisterF];

				debug("Jumlah semua saudara = " + numsib);

				// Two or more siblings reduce the mother to 1/6.
				if (!mdec && !fdec && (numsib > 1) &&
						(!rational.isZero(sumsib))) {sh = sixth;
				detail("Mayit meninggalkan lebih dari satu saudara, sehingga ibu mendapatkan seperenam (1/6)"); 
				} else if (!mdec && !fdec &&
				((nheirs[husband] + nheirs[wife]) > 0) &&
						(nheirs[father] > 0)) {
					detail("Mayit meninggalkan seorang istri (atau suami), seorang ayah dan seorang ibu, sehingga ibu berbagi sisa dengan ayah dengan perbandingan 1:3 (Keputusan Sayyidina Umar)");
				} else if (mdec || fdec) {sh = sixth;
				detail("Mayit meninggalkan keturunan, sehingga ibu mendapatkan seperenam (1/6)"); }
				else {sh = third; }
				break;

			case gfather:

				// Under Hanafi the grandfather excludes full and paternal siblings as a father
				// would. Other schools let him exclude only uterine siblings and those beyond,
				// leaving full and paternal siblings to share with him in agnate.
				if (school == Hanafi) depriveRange(brother, treasury, "karena kakek dari ayah, menurut mahzab Hanafi");
				else depriveRange(siblingM, treasury, "karena kakek dari ayah");

				numsib = 0;
				numsib += nheirs[brother];
				numsib += nheirs[sister];
				numsib += nheirs[siblingM];
				numsib += nheirs[brotherF];
				numsib += nheirs[sisterF];
				// gfb counts siblings as entered, even ones now blocked, and later triggers the
				// grandfather's own rule in agnate.
				if(numsib >0) gfb = true;

				if (mdec)
				{
					sh = sixth;
					detail("Mayit meninggalkan keturunan laki-laki. Sehingga kakek dari ayah mendapatkan seperenam (1/6).");
				} else if (fdec) {sh = sixth;
				detail("Mayit meninggalkan keturunan perempuan. Sehingga kakek dari ayah mendapatkan seperenam (1/6). Ia mungkin mendaptkan lebih dengan jalan agnasi"); }
				else {sh = toshare();
				detail("Mayit tidak meninggalkan keturunan."); }
				break;

				/* both grandmothers share one sixth unless one of them is blocked */
			case gmotherF:
				// Here gmotherM still holds her 1/6 default unless the mother removed her. When
				// both grandmothers remain, each takes 1/12, so together they hold 1/6.
				if ((school != 0) && !isVoid(gmotherM)) {
					if ((g = getGmGen()) == 1 &&
					(school == Hanafi || school == Hanbali))
					{
						deprive(gmotherM, "karena nenek dari ayah lebih muda generasinya daripada nenek dari ibu (Mahzab Hanafi dan Hambali)");
						sh = sixth;
						detail("Nenek dari ayah mendapatkan seperenam (1/6) karena nenek dari ibu dihijab");
					} else if (g == 2)
					{
						deprive(gmotherF, "karena nenek dari ibu lebih mudah generasinya dari nenek dari ayah");
						sh = none;
					} else {
						sh = new Bagian(1, 12);
						detail("Nenek dari ayah berbagi dengan nenek dari ibu, masing-masing mendapatkan 1/12");
					}
				} else if (isVoid(gmotherM)) {
					sh = sixth;
					detail("Tidak ada nenek dari ibu atau ia tidak mendapatkan apa-apa, sehingga nenek dari ayah mendapatkan seperenam (1/6) (Keputusan Sayyidina Abu Bakar)");
				} else {
					sh = new Bagian(1, 12);
					detail("Nenek dari ayah berbagi dengan nenek dari ibu, masing-masing mendapatkan 1/12");
				} break;

			case gmotherM:

				// gmotherF has already been computed, so isVoid reflects whether the father or
				// mother blocked her.
				if ((school != 0) && !isVoid(gmotherF)) {
					if ((g = getGmGen()) == 1 && (school == Hanafi || school == Hanbali))
					{
						deprive(gmotherM, "karena nenek dari ayah lebih muda generasinya daripada nenek dari ibu (Mahzab Hanafi dan Hambali)");
						sh = none;
					} else if (g == 2)
					{
						deprive(gmotherF, "karena nenek dari ibu lebih muda generasinya daripada nenek dari ayah");
						sh = sixth;
						detail("Nenek dari ayah mendapatkan seperenam (1/6) karena nenek dari ibu dihijab");
					} else {
						sh = new Bagian(1, 12); detail("Nenek dari ayah berbagi dengan nenek dari ibu, masing-masing mendapatkan 1/12"); }
				} else if (isVoid(gmotherF)) {sh = sixth;
				detail("Tidak ada nenek dari ayah atau ia tidak mendapatkan apa-apa, sehingga nenek dari ibu mendapatkan seperenam (1/6) (Keputusan Sayyidina Abu Bakar)"); }
				else {
					sh = new Bagian(1, 12); detail("Nenek dari ayah berbagi dengan nenek dari ibu, masing-masing mendapatkan seperduabelas (1/12)"); } break;

			case brother: // mushtarika handled at siblingM

				// A full brother excludes paternal half-siblings and every more distant agnate,
				// then takes the remainder.
				if(n == 1) {deprive(brotherF, "karena saudara laki-laki");
				deprive(sisterF, "karena saudara laki-laki");
				depriveRange(nephew, treasury, "karena saudara laki-laki");
				} else {deprive(brotherF, "karena saudara laki-laki");
				deprive(sisterF, "karena saudara laki-laki");
				depriveRange(nephew, treasury, "karena beberapa saudara laki-laki");
				}
				sh = toshare();
				if(n == 1) detail("Saudara laki-laki mungkin mendapatkan bagian melalui jalan agnasi");
				else detail("Saudara laki-laki mungkin mendapatkan bagian melalui jalan agnasi");
				break;

			case sister:

				// Two or more full sisters use up the 2/3, so paternal sisters are blocked unless
				// a paternal brother could make them residuary. With female descendants present, a
				// single full sister also blocks them.
				if ((n > 1) && (nheirs[brotherF] == 0) && (!fdec)) deprive(sisterF, "karena adanya lebih dari satu saudara perempuan kandung seayah seibu dan tidak ada saudara laki-laki seayah (tidak bisa beragnasi)");
				if (n == 1 && fdec)
					deprive(sisterF, "karena adanya satu saudara perempuan kandung seayah seibu dan satu atau lebih keturunan perempuan");

				// The brother was computed first and holds -1/1, so the sister's weight is -1/2.
				if (nheirs[brother] > 0) {sh = rational.multiply(has(brother), half);
				if(n == 1 && nheirs[brother] == 1)
					detail("Saudara perempuan seayah-seibu akan berbagai dengan saudara laki-laki seayah-seibu dengan perbandingan 1:2");
				else if(n == 1 && nheirs[brother] > 1) 
					detail("Saudara perempuan seayah-seibu akan berbagai dengan saudara laki-laki seayah-seibu dengan perbandingan 1:2");

				if(n > 1 && nheirs[brother] == 1) 
					detail("Saudara perempuan seayah-seibu akan berbagai dengan saudara laki-laki seayah-seibu dengan perbandingan 1:2");
				else  detail("Saudara perempuan seayah-seibu akan berbagai dengan saudara laki-laki seayah-seibu dengan perbandingan 1:2");
				} else if (fdec) {
					sh = toshare();
					fasab = true;
					detail("Saudara perempuan seayah seibu akan mendapatkan bagian melalui jalan agnasi");
					deprive(brotherF, "karena adanya agnasi perempuan");
					deprive(sisterF, "karena adanya agnasi perempuan");
					depriveRange(nephew, treasury, "karena adanya agnasi perempuan");
				} else {       
					if(n == 1) { sh = half; 
					detail("Terdapat satu saudara kandung perempuan seayah seibu dan tidak ada saudara laki-laki seayah seibu, ia akan mendapatkan setengah (1/2)"); }    
					else       { sh = twothirds; detail("Terdapat lebih dari satu saudara kandung perempuan seayah seibu dan tidak ada saudara laki-laki seayah seibu, mereka akan mendapatkan bagian dua pertiga (2/3)"); }    
				} 

				break;

			case brotherF:

				if(n == 1) depriveRange(nephew, treasury, "karena adanya saudara laki-laki seayah"); 
				else depriveRange(nephew, treasury, "karena adanya saudara laki-laki seayah");

				sh = toshare();

				if(n == 1) detail("Saudara laki-laki seayah akan mendapatkan bagian dengan jalan agnasi");
				else detail("Saudara laki-laki seayah akan mendapatkan bagian dengan jalan agnasi");

				break;

			case sisterF:

				// Paired with a paternal brother at half his weight, as with full siblings.
				if (nheirs[brotherF] > 0) {sh = rational.multiply(has(brotherF), half);
				if(n == 1 && nheirs[brotherF] == 1) 
					detail("Saudara perempuan seayah berbagi dengan saudara laki-laki seayah dengan perbandingan 1:2");
				else if(n == 1 && nheirs[brotherF] > 1)
					detail("Saudara perempuan seayah berbagi dengan saudara laki-laki seayah dengan perbandingan 1:2");	
				if(n > 1 && nheirs[brotherF] == 1) 
					detail("Saudara perempuan seayah berbagi dengan saudara laki-laki seayah dengan perbandingan 1:2");
				else 
					detail("Saudara perempuan seayah berbagi dengan saudara laki-laki seayah dengan perbandingan 1:2");

				} else if (nheirs[sister] == 1 && !fdec) {sh = sixth;
				if(n == 1) 
					detail("Satu orang saudara perempuan seayah seibu dan tidak ada saudara laki-laki seayah dan tidak adak keturunan perempuan, sehingga saudara perempuan seayah mendapatkan seperenam (1/6) untuk menggenapi dua pertiga (2/3)");
				else detail("Satu orang saudara perempuan seayah seibu dan tidak ada saudara laki-laki seayah dan tidak adak keturunan perempuan, sehingga saudara perempuan seayah mendapatkan seperenam (1/6) untuk menggenapi dua pertiga (2/3)");
				} else if (fdec) {    
					sh = toshare();
					fasab = true;
					detail("Saudara perempuan seayah akan mendapatkan bagian melalui jalan agnasi");
					depriveRange(nephew, treasury, "karena adanya agnasi perempuan");
				} else {
					if(n == 1) {
						sh = half; detail("Karena adanya satu saudara perempuan seayah dan tidak ada saudara laki-laki seyah, ia mendapatkan setengah (1/2)"); 
					} else {
						sh = twothirds; detail("Terdapat lebih dari satu orang saudara perempuan seayah dan tidak ada saudara laki-laki seayah, mereka berbagai dua pertiga (2/3)"); 
					} 
				};

				break;

			case siblingM:

				debug(isVoid(brother) ? ("Tidak ada saudara laki-laki")
						: (nheirs[brother] + " brother(s)"));

				// A single uterine sibling takes 1/6 whatever the gender.
				if(n == 1) {sh = sixth;
				detail("Satu saudara dari ibu, ia mendapatkan seperenam (1/6)"); }

				else if (((school == Maliki) || (school == Shafii)) && (nheirs[husband] > 0) && (nheirs[mother] > 0) && isVoid(gfather) && !isVoid(brother) && isVoid(sister))
				{mushtarika = true;
				sh = toshare();
				detail("Kasus Musyarakah: Saudara dari ibu berbagai dengan saudara laki-laki (Maliki/Syafi'i)");
				} else {sh = third; detail("Terdapat lebih dari satu saudara dari ibu, mereka berbagi sepertiga (1/3)"); }
				break;

			case relativeM:

				// Maliki and Shafii exclude maternal relatives; the other schools treat them as
				// residuaries.
				if ( (school == Maliki) || (school == Shafii)) deprive(relativeM, "dalam pendapat mahzab Maliki/Syafi'i");
				else sh = toshare();

				break;

			case treasury:

				// The treasury holds no share at this stage; it only receives leftovers later.
				sh = rational.zero();

				break;

			default:

				// Remaining agnates from nephew to freed: the nearest one present takes the
				// remainder and blocks every later index.
				if (h < treasury)
				{
					sh = toshare();
					if(n == 1)
						depriveRange(h+1, treasury, "karena " + heirCategory[h]);
					else depriveRange(h+1, treasury, "karena " + heirsCategory[h]);
				}
		}
		// Stores the result. A -1/1 marker stays until agnate replaces it.
		gets(h, sh);
		return true;
	}

	public void redivide()
	{
		int i;

		// Runs only when the fixed shares exceed the whole.
		if (!assertTrue(isOversubscribed(), "pembagian ulang dipanggil ketika jumlah adalah " + rational.toString(sum))) return ;
		detail("<br><b>*** Membagi ulang ***</b>");

		// sumUp does not count a residuary father or grandfather, so he is given a fixed third (or
		// a sixth for the grandfather under the Egyptian rule) before scaling.
		if (rational.isNegative(shares[father])) {shares[father] = third;
		detail("Bagian ayah dikembalikan menjadi sepertiga (1/3) untuk pembagian ulang"); sumUp(); }
		if (rational.isNegative(shares[gfather])) {
    			if(school==Egypt){
    				shares[gfather] = sixth;
    				detail("Bagian kakek dari ayah dikembalikan menjadi seperenam (1/6) untuk pembagian ulang. (Hukum Mesir/Pendapat Sayyidina Ali");
    			}
    			else{
    				shares[gfather] = third;
    				detail("Bagian kakek dari ayah dikembalikan menjadi sepertiga (1/3) untuk pembagian ulang (Konsensus/Pendapat Sayyidina Zaid");
    			}
    			sumUp();
    		}

		sh = none;
		// Divides each positive share by the total so all of them sum to one. Example: husband 1/2
		// and two full sisters 2/3 total 7/6, giving the husband 3/7 and the sisters 4/7.
		for (i = firstHeir; i <= lastHeir; ++i) {
			if (!isVoid(i) && rational.isGt(shares[i], none)) {
				gets(i, rational.divide(shares[i], sum));
			}
		}
	}

	public boolean isMaleAgnate(int h) {
		// Male residuary types in index order; agnate picks the first present one as the closest.
		return (h == son) || (h == gson) || (h == father) || (h == gfather) ||
				(h == brother) || (h == brotherF) || (h == nephew) ||
				(h == nephewF) || (h == uncle) || (h == uncleF) ||
				(h == cousin) || (h == cousinF);
	}

	public boolean isFemaleAgnate(int h) {
		return (h == daughter) || (h == gdaughter) || (h == sister) ||
				(h == sisterF);
	}

	public boolean existsFemaleAgnates() {
		// True when daughters or granddaughters coexist with a full or paternal sister who still
		// holds a share.
		return ((nheirs[daughter] > 0) &&
				(!isVoid(sister) || !isVoid(sisterF))) ||
				((nheirs[gdaughter] > 0) &&
						(!isVoid(sister) || !isVoid(sisterF)));
	}

	/**
	 * Menghitung jumlah semua bagian waris untuk ahli waris h1 sampai h2.
	 * @param h1 Indeks nama awal ahli waris
	 * @param h2 Indeks nama akhir ahli waris
	 * @return Bagian waris yang didapatkan
	 */
	public Bagian sumOfParts(int h1, int h2)
	{
		int i;
		Bagian j, r, rsum;

		rsum = none;
		// Total residuary weight: each negative share times its head count, negated to be
		// positive. Two sons (-1 each) and a daughter (-1/2) give 2 + 1/2 = 5/2.
		for (i = h1; i <= h2; ++i)
		{
			j = has(i);
			if ((nheirs[i] > 0) && rational.isNegative(j)) {  //Kalo orang ini mendapat bagian melalui agnasi
				r = new Bagian(j.num * nheirs[i], j.denom);
				rsum = rational.subtract(rsum, r);
			}
		}
		return rsum;
	}

	/* Distributes the remainder among the agnatic heirs ('asabah) */

	public boolean agnate()
	{
		int i, k, h;
		Bagian j, r, rsum, halfremain, gb;
		Bagian vg;
		Bagian v;
		boolean special, specialg;

		// Runs only when some of the estate is left after the fixed shares.
		if (!assertTrue(isUndersubscribed(), "Aturan agnasi tidak bisa diaplikasikan karena harta waris sudah terbagi semua"))
			return false;
		detail("<br><b>*** Mengaplikasikan aturan agnasi  ***</b>");

		// A father with only female descendants also takes the residue. His 1/6 becomes a marker
		// here, so sumUp puts it back into remain. Example: with one daughter at 1/2, he ends with
		// the other 1/2.
		special = (nheirs[father] != 0) && !mdec && fdec;
		if (special)
		{
			gets(father, toshare());
			detail("");
		}

		// Same treatment for a grandfather when there is no father and only female descendants.
		specialg = (!isVoid(gfather)) && !mdec && fdec;
		if (specialg)
		{
			gets(gfather, toshare());
			detail("Kasus khusus kake dari ayah dan tidak ada keturunan laki-laki. Ia mewarisi bagian warisnya dan juga melalui jalan agnasi");
		}
		// Recounts so that any sixth turned into a marker is back in remain.
		sumUp();

		rsum = sumOfParts(firstHeir, lastHeir);
		detail("agnasi: Jumlah semua bagian adalah: " +
				rational.toString(rsum));
		// Each residuary type gets its weight over the total, times the remainder. With two sons
		// and a daughter after a husband's 1/4, remain is 3/4: the sons together get 4/5 × 3/4 =
		// 3/5 and the daughter 1/5 × 3/4 = 3/20.
		for (i = firstHeir; i <= lastHeir; ++i)
		{
			j = has(i);
			if ((nheirs[i] > 0) && rational.isNegative(j)) {
				// j is the stored share object itself, so its numerator is overwritten with the
				// positive total weight for this heir type before it is divided.
				j.num = -j.num*nheirs[i];
				r = rational.divide(j, rsum);
				if(nheirs[i] == 1)
					detail("agnasi:Bagian dari " + heirCategory[i] + " dalam konsolidasi adalah " + rational.toString(r));
				else
					detail("agnasi: Bagian dari " + heirsCategory[i] + " dalam konsolidasi adalah " + rational.toString(r));
				// Grandfather sharing with siblings. Maliki, Shafii and Hanbali give him a third
				// of the remainder, the other schools his proportional part, with 1/6 of the
				// estate as a floor. Example: wife 1/4, grandfather and one full brother under
				// Shafii: the grandfather gets 1/4 and the brother the last 1/2.
				if ((i == gfather) && (school != 0) && gfb) {
    					gb = ((school==Maliki)||(school==Shafii)||(school==Hanbali)) ? rational.multiply(remain, third) : rational.multiply(r, remain);
    					if((school==Maliki)||(school==Shafii)||(school==Hanbali)) detail("Kakek dari ayah mendapatkan sepertiga (1/3) dari sisa (Mahzab Maliki/Syafi'i/Hambali");
    					if (rational.isLt(gb, sixth))
    					{
    						gets(gfather, sixth);
    						detail("Bagian kakek dari ayah melalui jalan agnasi ditambahkan minimum seperenam (1/6)");
    					} else {
    						gets(gfather, gb);
    						}
    					sumUp();
    					// Weights are recomputed from gmotherF onward, so the grandfather's
    					// now-positive share drops out and later residuaries split the reduced
    					// remainder.
    					rsum = sumOfParts(gmotherF, lastHeir);
    				} else if (mushtarika)
    					gets(i, rational.multiply(r, remain));
    				else gets(i, rational.multiply(r, remain));
    			}
    		}

    		// If a remainder is still left, the special father or grandfather adds a sixth, capped
    		// at what remains.
    		if (!addsUp()) {
			if (special) {
				v = rational.add(has(father), sixth);
				gets(father, rational.min(v, remain));
			} else if (specialg && !gfb) {
				vg = rational.add(has(gfather), sixth);
				gets(gfather, rational.min(vg, remain));
			}
		}

    		// If it is still short, the first present male agnate in index order is given the
    		// whole remainder as his share.
    		if (!addsUp()) {
			detail("agnasi: distribusi masih belum sempurna setelah " +
					"mengaplikasikan semua aturan-aturan.\n"
					+ getHeirList());
			if (!assertTrue(isUndersubscribed(), "Aturan agnasi tidak bisa diaplikasikan jika harta waris sudah semuanya terbagikan"))
				return false;
			for (k = firstHeir; k <= lastHeir; ++k)
				if (isMaleAgnate(k) && !isVoid(k))
				{
					gets(k, remain);
					{
						if(nheirs[k] == 1) 
							detail(heirCategory[k] + " mendapatkan semuanya karena menjadi kerabat laki-laki terdekat yang beragnasi");
						else detail(heirsCategory[k] + " mendapatkan semuanya karena menjadi kerabat laki-laki terdekat yang beragnasi");
					}
					break;
				}
		}
		// Residuaries still holding a marker get nothing.
		for (h = firstHeir; h <= lastHeir; ++h)
			if ((nheirs[h] > 0) && rational.isNegative(has(h)))
				deprive(h, "karena agnasi dan/atau sudah terbagikan semuanya sudah diaplikasikan");

		sumUp();

		if (isUndersubscribed())
		{
			// Leftover with daughters or granddaughters and sisters: both members of the first
			// matching pair are set to half of what remains.
			halfremain = rational.multiply(remain, half);
			if (existsFemaleAgnates()) {
				if ((nheirs[daughter] > 0) && (!isVoid(sister))) {
					gets(daughter, halfremain);
					gets(sister, halfremain);
				} else if ((nheirs[daughter] > 0) && (!isVoid(sisterF))) {
					gets(daughter, halfremain);
					gets(sisterF, halfremain);
				} else if ((!isVoid(gdaughter)) && (!isVoid(sister))) {
					gets(gdaughter, halfremain);
					gets(sister, halfremain);
				} else if ((!isVoid(gdaughter)) && (!isVoid(sisterF))) {
					gets(gdaughter, halfremain);
					gets(sisterF, halfremain);
				}
			} else detail("Tidak ada agnasi perempuan");
		}
		return true;
	}

	public void adjustIfBequest() {
		int h;
		Bagian multiplier;

		// Shrinks every non-zero heir and treasury share by (1 − bequest), then gives the bequest
		// its fraction, so the total stays one. Example: a bequest of 1/3 turns a wife's 1/4 into
		// 1/6.
		if (rational.isGt(bequestShare, none)) {
			multiplier = rational.subtract(whole, bequestShare);
			for (h = son; h <= treasury; ++h) {
				if (!rational.isZero(has(h))) {
					debug("Menurunkan bagian waris " +
							heirsCategory[h] + " dari " + rational.toString(has(h)) + " karena adanya hadiah waris");
					gets(h, rational.multiply(has(h), multiplier));
					debug("Bagian waris dari " + heirsCategory[h]   +
							" dikurangi menjadi " + rational.toString(has(h)) +
							" karena adanya hadiah waris");
				}
			}
			gets(bequest, bequestShare);
		}
	}

	public boolean calculateShares()
	{
		int i, h;
		Bagian rsum, j;

		getHeirRange();
		// Expects the range to stay within bequest..relativeM.
		assertTrue((firstHeir >= bequest) && (lastHeir < treasury),
				"Penghitungan jangkauan ahli waris gagal!");

		// No heir entered at all, so the treasury takes everything, less any bequest.
		if (lastHeir == bequest) {
			if (existsBequest) {
				shares[bequest] = bequestShare;
				for (i = son; i < treasury; ++i)
				{
					shares[i] = none;
				}
				gets(treasury, rational.subtract(whole, bequestShare));
			} else {
				gets(treasury, whole);
				detail("Tidak ada ahli waris dan tidak ada hadiah waris ke bukan ahli waris, Baitul mal mendapatkan seluruh harta waris");
			}
			return true;
		} else if (lastHeir == firstHeir) {
			if ((lastHeir == husband) || (lastHeir == wife)) {
				// A lone spouse keeps the named share (1/2 or 1/4) and the treasury takes the
				// rest. If return to spouses is on, or the Egyptian rule applies, the spouse takes
				// everything.
				if (!allowRuddToSpouses && (school!=Egypt)) {
					gets(lastHeir, namedShares[lastHeir]);
					gets(treasury, rational.subtract(whole, has(lastHeir)));
					detail("Suami/istri adalah ahli waris tunggal namun pengembalian ke suami/istri tidak dibolehkan. Baitul mal mendapatkan sisa harta waris");
				} else {gets(lastHeir, whole);
				detail("Suami/istri adalah ahli waris tunggal dan pengembalian ke suami/istri diperbolehkan. Suami/istri mendapatkah semua harta waris");
				}
			} else if ((lastHeir == relativeM) && ((school == Maliki) || (school == Shafii)))
			{
				// A lone maternal relative inherits nothing under Maliki or Shafii, so a bequest
				// is raised to the whole estate; without one, the treasury takes it.
				if (existsBequest) {
					bequestShare = whole;
					detail("Kerabat ibu tidak mewarisi (Mahzab Maliki/Syafi'i). Hadiah waris ke bukan ahli waris ditambahkan sampai mencapai jumlah seluruh harta waris");
				} else {
					gets(treasury, whole);
					detail("Kerabat ibu tidak mewarisi (Mahzab Maliki/Syafii. Baitul mal mendaptkan seluruh harta waris");
				}
				gets(relativeM, none);
			} else gets(lastHeir, whole);
		} else
		{
			// Ascending order is required because each calcShare relies on mdec, fdec and the
			// exclusions set by lower indices.
			for (i = firstHeir; i <= lastHeir; ++i) {
				if (!calcShare(i)) return false;
			}
			sumUp();

			// Fixed shares exceed the whole ('aul), so they are scaled down.
			if (isOversubscribed())
			{
				detail("===> Terjadi masalah 'Aul. Memulai pembagian ulang...");
				redivide();
				if (!assertTrue(addsUp(), "Harta waris tidak terbagi habis setelah pembagian ulang")) return false;
			} else if (isUndersubscribed())
			{
				// Leftover goes to residuaries first; the return step runs only if something still
				// remains.
				if (!agnate()) return false;
				if (isUndersubscribed()) {
					if (school == Maliki) {
						if (!allowRudd) detail("Mengikuti Mahzab Maliki yang tidak membolehkan pengembalian");
						else detail("Pengguna mengatur adanya pengembalian");
					} else {
						if (!allowRudd) detail("Pengguna mengatur tidak boleh ada pengembalian");
					}
					if (allowRuddToSpouses) detail("Pengguna mengatur adanya pengembalian ke suami/istri");
					if (allowRudd) {
						detail("===> Tidak ada agnasi, membagi sisa diantara ahli waris yang berhak dengan perbandingan menurut bagian warisnya");
						// Return (rodd): the leftover is split in proportion to the fixed shares
						// of eligible heirs. Example: mother 1/6 and one daughter 1/2 leave 1/3
						// against a total of 2/3, so the mother gains 1/12 to reach 1/4 and the
						// daughter 1/4 to reach 3/4.
						rsum = this.none;
						for (i = firstHeir; i <= lastHeir; ++i) {
							if ((nheirs[i] > 0) && isRevertTo(i)) {
								rsum = rational.add(rsum, has(i));
							}
						}
						detail("hitungBagian: Jumlah semua bagian adalah: " + rational.toString(rsum));
						// With no heir to return it to, as under Maliki, the treasury takes it.
						if (rational.isZero(rsum)) gets(treasury, remain);
						else for (h = firstHeir; h <= lastHeir; ++h) {
							if ((nheirs[h] > 0) && isRevertTo(h)) {
								j = has(h);
								Bagian r1 = rational.divide(j, rsum);
								Bagian r2 = rational.multiply(r1, remain);
								if(nheirs[h] == 1) detail("Menambahkan " + rational.toString(r2) + " ke bagian " + heirCategory[h]);
								else detail("Menambahan " + rational.toString(r2) + " ke bagian " + heirsCategory[h]);
								gets(h, rational.add(j, r2));
							}
						}
					} else //treasury
						gets(treasury, remain);
				}
			}
		}

		// A marker left after every rule means no residue reached that heir, so it becomes none.
		for (i = son; i <= treasury; ++i)
		{
			if ((nheirs[i] > 0) && rational.isNegative(has(i)))
			{
				deprive(i, "Karena sekarang harta waris sudah semuanya terbagikan setelah mengaplikasikan semua aturan-aturan");
			}
		}
		// The check comes before adjustIfBequest because sumUp does not count the bequest slot.
		// After scaling, the heirs plus the bequest still total one.
		if (!addsUp()) {detail("Harta waris tidak semuanya terbagikan"); return false; }
		else  {detail("Harta waris semuanya terbagikan");
		if (!assertTrue(addsUp(), "Jumlah bagian waris terakhir adalah " + rational.toString(sum) + " setelah melalui agnasi dan pengembalian")) return false;
		} adjustIfBequest();

		// Children, spouses and parents can never be fully excluded, so a zero share for any of
		// them marks the run as failed.
		if (((nheirs[son] > 0) &&
				!assertTrue(!rational.isZero(has(son)), "Anak laki-laki tidak mewarisi!"))
				||
				((nheirs[daughter] > 0) &&
						!assertTrue(!rational.isZero(has(daughter)), "Anak perempuan tidak mewarisi!"))
				||
				((nheirs[husband] > 0) &&
						!assertTrue(!rational.isZero(has(husband)), "Suami tidak mewarisi!"))
				||
				((nheirs[wife] > 0) &&
						!assertTrue(!rational.isZero(has(wife)), "Istri tidak mewarisi!"))
				||
				((nheirs[father] > 0) &&
						!assertTrue(!rational.isZero(has(father)), "Ayah tidak mewarisi"))
				||
				((nheirs[mother] > 0) &&
						!assertTrue(!rational.isZero(has(mother)), "Ibu tidak mewarisi!")))
			return false;

		return true;
	}
	
	/**
	 * Mengumpulkan input dari form dan menjadikannya input untuk proses perhitungan bagian waris.
	 */
public void collectInput() {
		
		// Empty fields count as zero; any other text is parsed as an integer.
		for(int i = son; i < freed; i++){
			if(et[i].getText().toString().equals("")){
				nheirs[i] = 0;
			} else nheirs[i] = Integer.parseInt(et[i].getText().toString());
		}
		
		bequestShare = Kewajiban.bequestShare;
		
		// A count of 1 in slot 0 flags that a bequest exists.
		if (rational.isGt(bequestShare, none)) {existsBequest = true; nheirs[bequest] = 1;}
		else {existsBequest = false; nheirs[bequest] = 0;}

		// Heir types without a form field are fixed at zero.
		nheirs[treasury] = 0;
		nheirs[freed] = 0;
		nheirs[relativeM] = 0;

		debug("===>collectInput: " + getHeirList());
		getHeirRange();
	}
	
	public boolean correctInput() {
		int i;

		for (i = son; i < freed; ++i) {
			// Caps the parsed counts: one each of husband, father, mother, grandfather and both
			// grandmothers, and at most four wives. The text watcher does not cap the husband.
			if (( nheirs[i] > 1) &&
					((i == husband) || (i == father) || (i == mother)
							|| (i == gfather)
							|| (i == gmotherF) || (i == gmotherM))) {
				
				nheirs[i] = 1; detail("<b>Koreksi:</b>Jumlah " + heirsCategory[i] + " diubah ke 1");}
			if( nheirs[wife] > 4) {
				
				nheirs[wife] = 4; detail("<b>Koreksi:</b>Jumlah Istri dikurangi ke 4");}
		}

		// A negative bequest becomes zero, and anything above 1/3 is cut to 1/3.
		if (rational.isNegative(bequestShare)) 
			bequestShare = none;
		if (rational.isGt(bequestShare, third))
		{
			bequestShare = third;
			detail("<b>Koreksi:</b>Wasiat dikurangi ke 1/3 bagian");
		}
		return true;
	}

	public void calculate() {
		
		// details is static, so the explanation carries over between runs unless it is reset here.
		details="<html><body style='color:#fff;font-size:18dpx;margin: 0px 0px 0px 0px;'>";
		
		// initialize must come first because it reallocates nheirs, which collectInput fills.
		initialize();
		collectInput();
		if(correctInput()){
			if (assertTrue(calculateShares(), "Terjadi kesalahan selama penghitungan bagian waris")) detail("Penghitungan selesai"); else {detail("Penghitungan tidak bisa diselesaikan"); }
			results=results+"</body></html>";
			// Rebuilds results from scratch.
			displayShareNS();
			//Panggil Layoutnya
			Intent i = new Intent(getApplicationContext(), HasilPerhitungan.class);
			i.putExtra("results", results);
			i.putExtra("totalharta", totalharta);
			startActivity(i);
		}else{
			Toast.makeText(getApplicationContext(), "Terjadi kesalahan selama penghitungan. Silahkan diperbaiki dan diulang kembali", Toast.LENGTH_LONG).show();
		}
	}

	public void displayShareNS() {
		int h, n=1;
		results = "<html><body style='color:#fff;font-size:18dpx;margin: 0px 0px 0px 0px;'>";

		for (h = son; h < treasury; ++h) {
			int numMax=nheirs[h];
			// Several heirs of one type split the group's share equally: 2 daughters holding 2/3
			// get 2/3 × 1/2 = 1/3 each.
			if(numMax>1){
				Bagian multiplier = new Bagian(1, nheirs[h]);
				results += n+". <b>" + numMax +" "+ heirsCategory[h] + "</b> Masing-Masing mendapatkan <b>" + rational.toString(rational.multiply(has(h), multiplier)) + "  </b> bagian : @ <b> Rp" + rupiah(totalharta, rational.multiply(has(h), multiplier)) + ",-</b>" + "<br><br>";
				 n++;
			} else if(numMax>0){
				results += n+". <b>" + heirCategory[h] + "</b> mendapatkan <b>" + rational.toString(has(h)) + "</b> bagian :" + "@ <b> Rp" + rupiah(totalharta, has(h)) + ",-</b>" + "<br><br>";	
				n++;
			}
		}
		// The treasury line is always printed, even when its share is zero.
		results += n+". <b>" + heirCategory[treasury] + "</b> mendapatkan  <b> Rp" + rupiah(totalharta, has(treasury)) + ",-</b>" + "<br>";
		// school holds a code from 0 to 5, which indexes the matching name.
		results = results + "<br><br><br>Rujukan Madzhab : "+schoolNames[school];
		
		results += "</body></html>";
	}

	public String rupiah(long totalharta, Bagian bagian) {
		// The Italian locale groups digits with dots, so 1500000 prints as 1.500.000.
		NumberFormat nf2 = NumberFormat.getInstance(Locale.ITALIAN);
		((DecimalFormat) nf2).applyPattern("###,###");
		// Integer division happens before the multiplication, so the amount is truncated: an
		// estate of 1,000,000 at 2/3 gives 333,333 × 2 = 666,666.
		long rupiah = (totalharta / bagian.denom) * bagian.num;

		return nf2.format(rupiah);
	}
	
	/**
     * Tombol kembali perangkat tidak melakukan apa-apa di halaman ini
     */
    @Override
    public void onBackPressed() {
    	
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touching outside a field hides the keyboard; returning true consumes the event.
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = this.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        return true;
    }

}
