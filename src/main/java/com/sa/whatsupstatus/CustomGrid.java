/*
 * Supplies a grid with one cell for each entry of the drawable id array it is given. Each cell is
 * inflated from the single-cell layout and shows that drawable. Items carry no data object and
 * always report id 0, so a caller must map clicks by position alone.
 */
package com.sa.whatsupstatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CustomGrid extends BaseAdapter{
	private Context mContext;
	private final int[] Imageid ;
 
	public CustomGrid(Context c,int[] Imageid ) {
		mContext = c;
		this.Imageid = Imageid;
	}
	@Override
	public int getCount() {
		return Imageid.length;
	}
	@Override
	public Object getItem(int arg0) {
		return null;
	}
	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 
		View grid;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 
		// A null convertView means no recycled cell is available, so a fresh one is inflated;
		// otherwise the old cell is reused and only its image is replaced.
		if (convertView == null) {
 
			grid = inflater.inflate(R.layout.grid_single, null);
 
		} else {
			grid = convertView;
		}

		// Recycled cells must show the image of their new position
		ImageView imageView = (ImageView) grid.findViewById(R.id.grid_image);
		imageView.setImageResource(Imageid[position]);
 
		return grid;
	}
	
}
