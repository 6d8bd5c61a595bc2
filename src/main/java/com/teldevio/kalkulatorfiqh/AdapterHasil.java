/*
 * List adapter that draws each DataHasil as one numbered line of text in an inflated row layout.
 * getView reuses recycled rows through a HasilHolder kept in the row's tag, then picks the
 * sentence from the heir count and the share numerator.
 */
package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

//For custom  list
public class AdapterHasil extends ArrayAdapter<DataHasil> {

	Context context; 
	int layoutResourceId;    
	List<DataHasil> data = null;
	
	/**
	 * The context must be an Activity, because getView casts it to get a LayoutInflater.
	 */
	public AdapterHasil(Context context, int layoutResourceId, List<DataHasil> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
				
	}  
   
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
	       View row = convertView; 
	       HasilHolder holder = null;
	       
	       // A new row is inflated and its TextView looked up only once; recycled rows get the
	       // holder back from their tag.
	       if(row == null){
	           LayoutInflater inflater = ((Activity)context).getLayoutInflater();
	           row = inflater.inflate(layoutResourceId, parent, false);
	       
	           holder = new HasilHolder();   
	           holder.tv_itemhasil = (TextView)row.findViewById(R.id.tv_itemhasil);                                
	           row.setTag(holder);	           
	       } else {
	           holder = (HasilHolder)row.getTag();                         
	       }
	       
	       DataHasil hasil = data.get(position);  
	       
	       // A count other than 1 puts the count before the name and says each one receives the
	       // share. With a count of 1 the count is left out. A numerator of 0 gives the same "no
	       // share" sentence in both branches. Example: position 0, jumlah 2, namawaris "Anak",
	       // bagian 1/3, rupiah 500000 gives "1. 2 Anak masing-masing mendapat 1/3 bagian :
	       // @Rp.500000,-", with the amount unformatted.
	       if(hasil.jumlah!=1){
	    	   if(hasil.bagian.num==0){
			       holder.tv_itemhasil.setText((position+1)+". "+hasil.jumlah+" "+hasil.namawaris+" tidak mendapatkan bagian harta warisan");
	    	   }else{
			       holder.tv_itemhasil.setText((position+1)+". "+hasil.jumlah+" "+hasil.namawaris+" masing-masing mendapat "+
		    		   hasil.bagian.num+"/"+hasil.bagian.denom+" bagian : @Rp."+hasil.rupiah+",-");	    		   
	    	   }
	       }else{
	    	   if(hasil.bagian.num==0){
				   holder.tv_itemhasil.setText((position+1)+". "+hasil.jumlah+" "+hasil.namawaris+" tidak mendapatkan bagian harta warisan");
	    	   }else{
				   holder.tv_itemhasil.setText((position+1)+". "+hasil.namawaris+"  mendapat "+
		    		   hasil.bagian.num+"/"+hasil.bagian.denom+" bagian : @Rp."+hasil.rupiah+",-");	    	   
	    	   }
	       }
	                 
	       return row;  
	}
	
	/**
	 * Caches the row's TextView so findViewById runs once per inflated row.
	 */
	static class HasilHolder {
		TextView tv_itemhasil;        
	}
}
