/*
 * Base class for setting screens: it forces a left-to-right layout on the view it creates. It also
 * offers setHead, which configures a shared header from back, title and close views found by id in
 * a given view.
 */
package com.alretra.drone.alretraDrone.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;

public abstract class SettingBaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // The plain Fragment call can return no view, so the direction is set only when a view
        // exists.
        if (mView != null) {
            mView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     *
     * @param view
     * @param flagleft  返回键是否显示
     * @param tilte 标题
     * @param flagright 关闭键
     */
    public void setHead(View view, Boolean flagleft, String tilte, Boolean flagright) {
        // The view must contain all three header ids, and both flags are unboxed, so a null flag
        // throws. An empty title hides the title view. The back view only changes visibility here,
        // while the close view finishes the host activity when tapped.
        ImageView left = view.findViewById(R.id.settingBack);
        TextView title = view.findViewById(R.id.settingTitle);
        ImageView right = view.findViewById(R.id.settingClose);
        if (flagleft) {
            left.setVisibility(View.VISIBLE);
        } else {
            left.setVisibility(View.GONE);
        }
        if ("".equals(tilte)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(tilte);
        }
        if (flagright) {
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        } else {
            right.setVisibility(View.GONE);
        }
    }


}
