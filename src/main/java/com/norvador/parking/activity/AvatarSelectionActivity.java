/*
 * Shows a grid of three built-in avatar images and returns the chosen index to the calling screen.
 * onCreate builds three maps whose "text1" value is the index 0 to 2. GridViewAdapter turns each
 * index into a drawable, and a tap returns the position and closes the screen.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.util.TitleBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarSelectionActivity extends BaseActivity {
	GridView aas_gv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitvity_avatar_selection);
		
		new TitleBuilder(this)
		.setTitleText("头像选择")
		.setLeftImage(R.drawable.go_back_selector)
		.setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		aas_gv = (GridView) findViewById(R.id.aas_gv);	
		// Each map holds an Integer index under "text1", and getView compares its string form.
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();  		//创建一个List对象
		for(int i=0;i<3;i++)  
        {  
                HashMap<String, Object> map = new HashMap<String, Object>();  
                map.put("text1", i);//头像序号  
                lstImageItem.add(map);  
        }  
		GridViewAdapter adapter = new GridViewAdapter(this, lstImageItem);
		aas_gv.setAdapter(adapter); 
		aas_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The Intent only carries the result: setResult hands it to the activity that
				// started this one for a result, with code 1 and the position as a string such as
				// "2".
				Intent intent = new Intent(AvatarSelectionActivity.this, PersonalActivity.class);
				intent.putExtra("position", String.valueOf(position) );
				setResult (1,intent); 
				finish();
			}
		});
		
	}
	/**
	 * Inner adapter that maps each index entry to one of three drawables.
	 */
	public class GridViewAdapter extends BaseAdapter
	{
		Context context;
		ArrayList<HashMap<String, Object>> lstImageItem;
		
		public GridViewAdapter(AvatarSelectionActivity context,
				ArrayList<HashMap<String, Object>> lstImageItem) {
			super();
			this.context = context;
			this.lstImageItem = lstImageItem;
		}

		@Override
		public int getCount() {
			return lstImageItem.size();
		}

		@Override
		public Object getItem(int position) {
			return lstImageItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled convertView is reused, and setImageResource below overwrites its image
			// for indices 0 to 2.
			if(convertView == null)
				convertView = LayoutInflater.from(context).inflate(R.layout.item_avatar_selection, null);
			ImageView iv = (ImageView) convertView.findViewById(R.id.ias_iv);
			// A value outside "0" to "2" leaves the ImageView as it was.
			switch (lstImageItem.get(position).get("text1").toString()) {
			case "0":
				iv.setImageResource(R.drawable.touxiang);
				break;
			case "1":
				iv.setImageResource(R.drawable.touxiang1);
				break;
			case "2":
				iv.setImageResource(R.drawable.touxiang2);
				break;
			default:
				break;
			}
			
			return convertView;
		}
	}
}
