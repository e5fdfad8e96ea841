/*
 * Backs a photo grid in which each selected photo shows a thumbnail with a checkbox, followed by
 * an add cell while room remains. Tapping the add cell calls the listener's addPhoto. Tapping a
 * photo toggles it in the static deleteImg list and its flag in mImage_bs, then asks the listener
 * through notifyUpdataView to refresh the cell, which updateItem can redraw through the GridView
 * given to setmGridView. mImage_bs is indexed like datas, so it has to be rebuilt through
 * updataDate whenever the photo list changes.
 */
package com.quaneno.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alretra.drone.R;
import com.quaneno.selectpic.SelectPhotoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AddImageAdapter extends BaseAdapter {

	private List<SelectPhotoEntity> datas;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Checked flag per photo, kept parallel to datas by position; getView and updateItem read it
	 * with elementAt, so it must hold at least datas.size() entries.
	 */
	private Vector<Boolean> mImage_bs =new Vector<Boolean>();
	/**
	 * Static, so the photos marked for deletion are shared by every adapter instance and outlive
	 * any one of them; both updataDate overloads empty it.
	 */
	public static List<SelectPhotoEntity> deleteImg=new ArrayList<SelectPhotoEntity>();
	private GridView mGridView;
	private OnAddOrRemovePhoto onAddOrRemovePhoto;
	/**
	 * Cell cap that counts the add cell, applied in getCount.
	 */
	private int maxImages=10;

	public AddImageAdapter(Activity context, List<SelectPhotoEntity> datas) {
		this.context = context;
		this.datas = datas;
		this.inflater = LayoutInflater.from(context);
		for(int i=0;i<datas.size();i++){
			mImage_bs.add(i, false);
		}
	}
	public void setOnAddOrRemovePhoto(OnAddOrRemovePhoto onAddOrRemovePhoto){
		this.onAddOrRemovePhoto=onAddOrRemovePhoto;
	}
	public void setmGridView(GridView mGridView) {
		this.mGridView = mGridView;
	}
	/**
	 * Resets every flag to unchecked and empties the deletion list, sizing the flags from the
	 * given list rather than from datas.
	 */
	public void updataDate(List<SelectPhotoEntity> mDatas){
		mImage_bs.clear();
		deleteImg.clear();
			for(int i=0;i<mDatas.size();i++){
				mImage_bs.add(i, false);
			}
	}
	public void updataDate(){
		mImage_bs.clear();
		deleteImg.clear();
		for(int i=0;i<datas.size();i++){
			mImage_bs.add(i, false);
		}
	}
	@Override
	public int getCount() {
		// Starts at one for the add cell. Example: 3 photos give 4 cells; 9 photos give 10, which
		// reaches maxImages, so only the 9 photo cells are shown and the add cell is dropped.
		int count = 1;
		if (datas != null) {
			count += datas.size();
		}
		if(count>=maxImages){
			return datas.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}
    
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public List<SelectPhotoEntity> getDeleteImgList(){
		
		return deleteImg;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.quaneno_add_image_item, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reset first because convertView may be a recycled cell that last showed a photo.
		holder.tvAddIamge.setImageResource(R.drawable.quaneno_add_image_btn_bg); 
		// Positions inside datas are photos; the single position past the end is the add cell.
		if (datas != null && position < datas.size()) {
			File file = new File(datas.get(position).url);
            Glide.with(context)
                    .load(Uri.fromFile(file))
                    .placeholder(R.drawable.alretra_photo_bg)
                    .error(R.drawable.alretra_photo_bg)
                    .into(holder.tvAddIamge);
			holder.tvAddIamgeCheckbox.setVisibility(View.VISIBLE);
			if(mImage_bs.elementAt(position)){
				holder.tvAddIamgeCheckbox.setImageResource(R.drawable.quaneno_new_post_checkbox_pressed);
			}else{
				holder.tvAddIamgeCheckbox.setImageResource(R.drawable.quaneno_new_post_checkbox_normal);
			}
		}else{
			holder.tvAddIamge.setImageResource(R.drawable.quaneno_add_image_btn_bg); 
			holder.tvAddIamge.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.tvAddIamgeCheckbox.setVisibility(View.GONE);
		}
		holder.tvAddIamge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Matches only the add cell, since photo positions run from 0 to size-1.
				if (position == datas.size()) {//添加图片
					onAddOrRemovePhoto.addPhoto();
				} else {
					changedCheckbox(position);
				}
			}
		});
		return convertView;
	}

	/**
	 * If the photo's url is already in deleteImg it is removed and unchecked, otherwise it is
	 * added and checked; an empty list skips the search. The listener must be set before any tap,
	 * because it is called on every toggle.
	 */
	public void changedCheckbox(int position){
		String path=datas.get(position).url;
		if(deleteImg.size()>0){
			if(isContains(path)){//从删除List里面去掉
				deleteImg.remove(datas.get(position));
				mImage_bs.setElementAt(false,position);
			}else{	//添加到删除的List
				deleteImg.add(datas.get(position));
				mImage_bs.setElementAt(true,position);
			}
		}else{	//添加到删除的List
			deleteImg.add(datas.get(position));
			mImage_bs.setElementAt(true,position);
		}
		onAddOrRemovePhoto.notifyUpdataView(position);
	}

	/**
	 * Redraws one checkbox without rebinding the grid. GridView children are indexed from the
	 * first visible position, so index 12 with first visible 8 is child 4; the cell has to be on
	 * screen.
	 */
	public void updateItem(int index){
		if(mGridView==null){
			return;
		}
		int visiblePosition = mGridView.getFirstVisiblePosition();
		View view = mGridView.getChildAt(index - visiblePosition);
		ViewHolder holder = (ViewHolder)view.getTag();
		if(mImage_bs.elementAt(index)){
			holder.tvAddIamgeCheckbox.setImageResource(R.drawable.quaneno_new_post_checkbox_pressed);
		}else{
			holder.tvAddIamgeCheckbox.setImageResource(R.drawable.quaneno_new_post_checkbox_normal);
		}

	}
	/**
	 * Matching with == works here because deleteImg holds the same entity objects as datas, so a
	 * matching url is the same String reference.
	 */
	private boolean isContains(String path){
		for(int i=0;i<deleteImg.size();i++){
			if(deleteImg.get(i).url==path){
				return true;
			}
		}
		return false;
	}


	/**
	 * Callbacks to the owning screen: addPhoto for a tap on the add cell, notifyUpdataView with
	 * the toggled position after a checkbox change.
	 */
	public interface OnAddOrRemovePhoto{

		void addPhoto();
		void notifyUpdataView(int index);

	}
	public class ViewHolder {
		public final ImageView tvAddIamge;
		public final ImageView tvAddIamgeCheckbox;
		public final View root;
		public ViewHolder(View root) {
			tvAddIamge = root.findViewById(R.id.tvAddIamge);
			tvAddIamgeCheckbox = root.findViewById(R.id.tvAddIamgeCheckbox);
			this.root = root;
		}
	}
}
