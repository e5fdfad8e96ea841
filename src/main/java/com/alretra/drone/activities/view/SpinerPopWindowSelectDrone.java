/*
 * Shows a white, content-sized popup holding a list of drones and reports each tapped drone's name
 * and id to the listener given at construction. The constructor stores the list and listener, then
 * init inflates the window layout and binds an inner adapter to its ListView. The adapter reads
 * elements straight from the caller's list, so rows show that list as it stands when they are
 * drawn.
 */
package com.alretra.drone.activities.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.activities.bean.SelectDroneSpinerData;

import java.util.ArrayList;
import java.util.List;

public class SpinerPopWindowSelectDrone<T> extends PopupWindow {

	private Context mContext;
	private List<T> list;
	private LayoutInflater inflater;
	private ListView mListView;

	private SpinerPopWindowSelectDrone<T>.MyAdapter mAdapter;

	private List<SelectDroneSpinerData.DataBean> parameterList = new ArrayList<>();

	public interface SpinerPopWindowSelectDroneListener {
		public void onClickSpinerPopWindowSelectDrone(View view, String name, int id);
	}
	private SpinerPopWindowSelectDroneListener spinerPopWindowSelectDroneListener;

	/**
	 * The list must hold SelectDroneSpinerData.DataBean elements whatever T is, because the
	 * adapter casts each element to that type.
	 */
	public SpinerPopWindowSelectDrone(Context context, List<T> list, SpinerPopWindowSelectDroneListener spinerPopWindowSelectDroneListener) {
		super(context);

		mContext = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.spinerPopWindowSelectDroneListener = spinerPopWindowSelectDroneListener;

		init();
	}

	private void init() {
		View view = inflater.inflate(R.layout.select_drone_spiner_window_layout, null);
		setContentView(view);
		setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));

		mListView = view.findViewById(R.id.listview);
		mAdapter = new MyAdapter();
		mListView.setAdapter(mAdapter);
	}

	/**
	 * Row ids are simply row positions, and every row reads its data from the list held by the
	 * popup.
	 */
	private class MyAdapter extends BaseAdapter {
		public int getCount() {
			return list.size();
		}
		public SelectDroneSpinerData.DataBean getItem(int position) {
			return  (SelectDroneSpinerData.DataBean)list.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		/**
		 * A recycled row brings its ViewHolder in its tag, so findViewById runs only when a row is
		 * first inflated.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {

				holder = new ViewHolder();

				convertView = inflater.inflate(R.layout.select_drone_spiner_item_layout, null);
				holder.tvName = convertView.findViewById(R.id.tv_name);

				convertView.setTag(holder);
			}
			else {

				holder = (ViewHolder) convertView.getTag();
			}

			holder.tvName.setText(getItem(position).getName());

			// A new listener is attached on every bind so that a recycled row reports the position
			// it now shows, not the one it was first created for.
			holder.tvName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					spinerPopWindowSelectDroneListener.onClickSpinerPopWindowSelectDrone(v, getItem(position).getName(), getItem(position).getId());
				}
			});

			return convertView;
		}
	}

	private class ViewHolder {
		private TextView tvName;
	}

}
