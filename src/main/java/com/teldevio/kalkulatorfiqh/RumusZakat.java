package com.teldevio.kalkulatorfiqh;

public class RumusZakat {
	public RumusZakat() {
	}
	public long hitungfitrah(long tanggungan, long hargaberas){
		long fitrah;
		// 2.5 times the price per person, truncated. 4 people at 12000 give 120000.
		fitrah = (long)(tanggungan * (hargaberas*2.5));
		
		return fitrah;
	}
	public long hitungnisab(int hargaemas){
		long nisab;
		// 85 times the given price.
		nisab = hargaemas * 85;
		return nisab;
	}
	public long hitungf(long a, long b, long c, long d, long e){
		long hasil;
		hasil = a + b + c + d + e;
		return hasil;
	}
	public long hitungh(long f, long g, long nisab){
		long h = 0;
		// Only a balance strictly above nisab counts; otherwise the result is 0.
		if ((f-g)>nisab){
			h=f-g;
		}
		return h;
	}
	public long hitungi(long h){
		// 2.5%, with the fraction cut off: 1999 gives 49.
		long i = (long)(h*0.025);
		return i;
	}
	public long hitungl(long j, long k){
		long l= 12*j + k;
		return l;
	}
	public long hitungo(long m, long n){
		long o = 12*(m+n);
		return o;
	}
	public long hitungp(long l, long o, long nisab){
		long p = 0;
		if ((l-o)>nisab){
			p = l-o;
		}
		return p;
	}
	public long hitungq(long p){
		long q = (long)(p*0.025);
		return q;
	}
	public long hitungu(long r, long s, float t){
		// t is a percentage, e.g. 10 means 10%.
		long u = (long)((r - s) * (double) t / 100);
		return u;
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
		long w= (long)(v*0.025);
		return w;
	}
	public long hitungtotal(long i, long q, long w){
		long total = i + q + w;
		return total;
	}
}
