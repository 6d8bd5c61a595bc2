/*
 * One result row holding what AdapterHasil prints: heir name, count, Bagian share and rupiah
 * amount.
 */
package com.teldevio.kalkulatorfiqh;

public class DataHasil {
	public String namawaris;
	public int jumlah;
	public Bagian bagian;
	public int rupiah;
	
	public DataHasil(String namawaris, int jumlah, Bagian bagian, int rupiah){
		this.namawaris=namawaris;
		this.jumlah=jumlah;
		this.bagian= bagian;
		this.rupiah = rupiah;
	} 
	
	public DataHasil(){
		
	}
}
