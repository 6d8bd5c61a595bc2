/*
 * A fraction held as an int numerator and denominator, stored as given.
 */
package com.teldevio.kalkulatorfiqh;

public class Bagian {
	public int num;
	public int denom;
	
	public Bagian(){}
	
	public Bagian(int num, int denom){
		this.num=num;
		this.denom=denom;
	}

}
