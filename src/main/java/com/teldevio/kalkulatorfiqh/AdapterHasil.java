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
	
	public AdapterHasil(Context context, int layoutResourceId, List<DataHasil> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
				
	}  
   
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
	       View row = convertView; 
	       AudioHolder holder = null;
	       
	       if(row == null){
	           LayoutInflater inflater = ((Activity)context).getLayoutInflater();
	           row = inflater.inflate(layoutResourceId, parent, false);
	       
	           holder = new AudioHolder();   
	           holder.bagian = (TextView)row.findViewById(R.id.tv_itemhasil);                                
	           row.setTag(holder);	           
	       } else {
	           holder = (AudioHolder)row.getTag();                         
	       }
	       
	       DataHasil bagian = data.get(position);  
	       
	       if(bagian.jumlah!=1){
	    	   if(bagian.bagian.num==0){
			       holder.bagian.setText((position+1)+". "+bagian.jumlah+" "+bagian.namawaris+" tidak mendapatkan bagian harta warisan");
	    	   }else{
			       holder.bagian.setText((position+1)+". "+bagian.jumlah+" "+bagian.namawaris+" masing-masing mendapat "+
		    		   bagian.bagian.num+"/"+bagian.bagian.denom+" bagian : @Rp."+bagian.rupiah+",-");	    		   
	    	   }
	       }else{
	    	   if(bagian.bagian.num==0){
				   holder.bagian.setText((position+1)+". "+bagian.jumlah+" "+bagian.namawaris+" tidak mendapatkan bagian harta warisan");
	    	   }else{
				   holder.bagian.setText((position+1)+". "+bagian.namawaris+"  mendapat "+
		    		   bagian.bagian.num+"/"+bagian.bagian.denom+" bagian : @Rp."+bagian.rupiah+",-");	    	   
	    	   }
	       }
	                 
	       return row;  
	}
	
	static class AudioHolder {
		TextView bagian;        
	}
}
