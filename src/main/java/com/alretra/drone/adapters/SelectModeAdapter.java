/*
 * Lists function modes, each with an icon and a name, and sets row heights from a height passed in
 * by the caller. The row at currentPosition shows the mode's active icon and the pressed text
 * color. setCurrentPosition only stores the index, and getView reads it, so the highlight changes
 * only when the rows are drawn again.
 */
package com.alretra.drone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.FuntionModes;

import java.util.ArrayList;
import java.util.List;

public class SelectModeAdapter extends BaseAdapter {
    private Context mContext;
    private List<FuntionModes> datas = new ArrayList<FuntionModes>();
    /**
     * -10 matches no position, so no row is highlighted until setCurrentPosition is called.
     */
    private int currentPosition=-10;
    private int height;

    public SelectModeAdapter(Context context, List<FuntionModes> mData, int height) {
        this.mContext = context;
        this.height = height;
        // The modes are copied into this adapter's own list, so later changes to the caller's list
        // are not seen. A null or empty list leaves getCount at 0.
        if(mData!=null&&!mData.isEmpty()){
            datas.clear();
            datas.addAll(mData);
        }

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(mContext,R.layout.mode_select_item,null);

        LinearLayout modeselectLay= view.findViewById(R.id.modeselectLay);
        ImageView mspic = view.findViewById(R.id.mspic);
        TextView mstext = view.findViewById(R.id.mstext);

        // With more than four modes, each row is height × 0.8 / 4.5 (900 gives 160 px); with four
        // or fewer it is height × 0.8 / 4 (900 gives 180 px).
        if(datas.size()>4){
            modeselectLay.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)(Double.valueOf(height).doubleValue()*0.8/4.5)));
        }else{
            modeselectLay.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)(Double.valueOf(height).doubleValue()*0.8/4.0)));
        }


        FuntionModes modeBean = datas.get(position);
        mstext.setText(modeBean.getModeShowName());
        mspic.setImageDrawable(ContextCompat.getDrawable(mContext, modeBean.getIconId_NormalStatu()));


        // Each row is inflated fresh, so rows that are not selected always start from the normal
        // icon and the layout's text color.
        if(currentPosition == position){
            mspic.setImageDrawable(ContextCompat.getDrawable(mContext, modeBean.getIconId_ActiveStatu()));
            mstext.setTextColor(ContextCompat.getColor(mContext, R.color.home_test_press));
        }

        return view;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
