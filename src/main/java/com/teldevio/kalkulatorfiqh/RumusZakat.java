/*
 * Plain arithmetic for zakat amounts: sums, yearly totals of 12 times a monthly figure, and
 * threshold checks that yield 0 unless an amount strictly exceeds nisab. It also takes 2.5%
 * shares, which the long cast truncates toward zero. The methods keep no state, so callers chain
 * them by feeding one result into the next.
 */
package com.teldevio.kalkulatorfiqh;

public class RumusZakat {
	public RumusZakat() {
	}
	public long hitungfitrah(long tanggungan, long hargaberas){
		// For example, 3 dependants at a price of 12000 give 3 * 30000 = 90000.
		return (long)(tanggungan * (hargaberas*2.5));
	}
	public long hitungnisab(int hargaemas){
		return hargaemas * 85;
	}
	public long hitungf(long a, long b, long c, long d, long e){
		return a + b + c + d + e;
	}
	public long hitungh(long f, long g, long nisab){
		long h = 0;
		if ((f-g)>nisab){
			h=f-g;
		}
		return h;
	}
	public long hitungi(long h){
		return (long)(h*0.025);
	}
	public long hitungl(long j, long k){
		return 12*j + k;
	}
	public long hitungo(long m, long n){
		return 12*(m+n);
	}
	public long hitungp(long l, long o, long nisab){
		long p = 0;
		if ((l-o)>nisab){
			p = l-o;
		}
		return p;
	}
	public long hitungq(long p){
		return (long)(p*0.025);
	}
	public long hitungu(long r, long s, float t){
		return (long)((r - s) * (double) t / 100);
	}
	public long hitungv(long u, long nisab){
		long v;
		if (u<=nisab){
			v = 0;
		} else {
			v = u;
		}
		return v;
	}
	public long hitungw(long v){
		return (long)(v*0.025);
	}
	public long hitungtotal(long i, long q, long w){
		return i + q + w;
	}
}
