package com.teldevio.kalkulatorfiqh;

import android.util.Log;

/**
 * Arithmetic on Bagian values (num/denom). Every result goes through simplify, and the sign is
 * kept in num.
 */
public class Rational {

//A representation of rational numbers, as a data structure, and
//some functions for creating rational numbers and doing arithmetic
//with them.

 public Bagian zero(){
	return new Bagian(0,1);}
 
 public Bagian one(){
	return new Bagian(1,1);}
 
 public boolean isDivisibleBy(int i, int j){
	 return (i % j==0);
 	
 }
 //Find a common denominator of two rational numbers.
 public int commonDenominator(Bagian x, Bagian y)
 {
  // The result is the larger denominator when one divides the other, otherwise their product. 1/4
  // and 1/2 give 4; 1/4 and 1/6 give 24.
  int i = x.denom;
  int j = y.denom;
  if(  isDivisibleBy(i,j) )
   return i;
  else if( isDivisibleBy(j,i)  )
   return j;
  else
   return i*j;
 }

 //Determine if a rational number is negative.
 public  boolean isNegative(Bagian x) 
 {
	return(x.num<0);
 }

 //Negate a rational number.
 public Bagian negate(Bagian x) 
 {
	 
  // No copy is made, so the caller's x is negated in place and returned.
  x.num = -x.num;
  return x;
 }
 
 public Boolean isZero(Bagian x) 
 {
  return (x.num==0)? true:false;
 }

 //Put a rational number in normal form.
 public Bagian simplify(Bagian x) 
 {
  int n,d,max,i;
  boolean sgn = isNegative(x);
  // Reduces the magnitude only; the sign is restored at the end.
  n = (sgn) ? -x.num : x.num;

  d = x.denom;
  max = Math.min(n,d);
  // A numerator of 0 takes this branch and becomes 0/1.
  if( isDivisibleBy(n,d)  ) 
  {n =n/d; d=1;}
 
 else if(  isDivisibleBy(d,n))  
  {
	  d=d/n;
	  n=1;
  }
  
 
  else 
  {

   // Trial division, with max recomputed after each divisor. For 12/18, i=2 gives 6/9 and i=3
   // gives 2/3.
   for(i=2;i<max;max = Math.min(n,d),i++) 
   {
    while( isDivisibleBy(n,i) && isDivisibleBy(d,i) ) 
    {
     n = n/i;
     d = d/i;
    }
   }
  
  }
  Bagian a = new Bagian();
  a.num = (sgn) ? -n : n;
  a.denom = d;
  return a;
  
 }

 // Multiply two rational numbers.
 public Bagian multiply(Bagian x, Bagian y) 
 {
	 Bagian r = new Bagian();
	 
	 r.num = (x.num*y.num);
	 r.denom = (x.denom*y.denom);
	 
	 
 	
  return simplify(r);
 }

 //Divide one rational number by another.
 public Bagian divide(Bagian x, Bagian y) 
 {
	 Bagian r = new Bagian();
	 r.num = (x.num*y.denom) ;
	 r.denom = (x.denom*y.num);
	 // A negative divisor moves its sign to the numerator, where isNegative looks.
	 if (r.denom < 0) {
		 r.num = -r.num;
		 r.denom = -r.denom;
	 }
	 
  return simplify(r);
  
 }

 //Add two rational numbers.
 public Bagian add(Bagian x, Bagian y) 
 {
	int m;
	m = commonDenominator(x,y);
	 Bagian r = new Bagian();
	 // m is a multiple of both denominators, so these divisions are exact. For 1/4 + 1/6, m=24 and
	 // (6+4)/24 = 10/24, which simplifies to 5/12.
	 r.num = ((x.num*m)/x.denom) + ((y.num*m)/y.denom);
	 r.denom = m;
	 System.out.println("after summ"+ r.num+ "/" + r.denom);
	 
	 
    return simplify(r);
 }

 //Subtract two rational numbers.
 public Bagian subtract(Bagian x, Bagian y) 
 {
  int m;
  m = commonDenominator(x,y);
  Bagian r = new Bagian();
 r.num = ((x.num*m)/x.denom) - ((y.num*m)/y.denom);
 r.denom = m;

   return simplify(r);
 
 }

 //Max of two rational numbers.
 public  Bagian max(Bagian x, Bagian y) 
 {
	 // When the two values are equal, x is returned.
	 Bagian z = subtract(x,y);
		  return (!isNegative(z)) ? x : y;
 }

 //Min of two rational numbers.
 public Bagian min(Bagian x, Bagian y) 
 {
	 Bagian z = subtract(y,x);
	  return (!isNegative(z)) ? x : y;
  
 }

 //Determine if one rational number less than one.
 public  boolean isLtOne(Bagian x) 
 {
	 Bagian z = simplify(x);
	  return (z.num-z.denom)<0;
 }

 //Determine if one rational is greater than one.
 public  boolean isGtOne(Bagian x) 
 {
	  Bagian z = simplify(x);
	  return (z.num-z.denom) >0;
 }

 //Determine whether one rational number is equal to one.
 public  boolean isOne(Bagian x)
 {
	 Bagian z = simplify(x);
	  return (z.num-z.denom)==0;
 }

 // comparison operators
 //Determine if one rational number is less than another.
 public boolean isLt(Bagian x, Bagian y) 
 {
	 Bagian z = subtract(x,y);
	  return isNegative(z);
 }

 //Determine if one rational number is greater than another.
 public  boolean isGt(Bagian x, Bagian y) 
 {
	 Bagian z = subtract(y,x);
	  return isNegative(z);
 }

 

 //Determine if two rational numbers are equal.
 public boolean equals(Bagian x, Bagian y) {
	 Bagian z = subtract(x,y);
	  return isZero(z);
 }

 //convert from string
 public  Bagian toRational(String s){ 
 	int nlen;
 	Bagian a = null;
	 if(s == null) 
			a = zero(); 
		else if(s.equals(""))
			a = zero(); 
		else if("TIDAK ADA".equals(s.toUpperCase()))
			a = zero(); 
		else {
			 // Expects "num/den". Without a "/" the call only logs and returns null. Null, empty
			 // or "tidak ada" in any case return 0/1.
			 nlen = s.indexOf("/");
			 if(nlen < 0)
				 Log.i("toRational", "Tidak dapat Merubah " +s + " ke bilangan rasional");
			 else{
				
				 a = one(); 
				 a.num = Integer.parseInt( s.substring(0, nlen));
				 a.denom = Integer.parseInt(s.substring(nlen + 1));
				   
				    // Moves a negative sign to the numerator, since isNegative only checks num.
				    if (a.denom < 0){
				    	a.num =-(a.num);
				    	a.denom = -(a.denom) ;
				    }
			 }
		}
	 return a;
 }

 //display as text
 public String toString(Bagian x) 
 {
	 // 0 shows as "Tidak Ada", 1 as "Semuanya", and -1/1 as "Untuk dibagi lagi".
	 return isZero(x) ? "Tidak Ada" : isOne(x) ? "Semuanya" : (x.num== -1 && x.denom== 1) ? "Untuk dibagi lagi" :x.num +"/"+x.denom;

 }

}
