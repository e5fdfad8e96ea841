/*
 * Shared base for the settings screens. It caches the host activity, forces left-to-right layout
 * on any view the superclass creates, and sets up a common header bar (back, title, close,
 * delete-all) on a subclass's inflated view. It also shows or hides one lazily created WaitDialog.
 * Subclasses call setHead after inflating a layout that holds all four header ids, and pair
 * showWait(true) with showWait(false).
 */
package com.alretra.drone.h517A.view.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.alretra.drone.R;

/*
父类
 */

public abstract class SettingBaseFragment extends Fragment {
    protected Activity mActivity = null;
    /**
     * Returns the cached activity and calls getActivity() only when the cache is null, so a
     * non-null cached value is still returned after the fragment detaches.
     */
    public Activity getMActivity(){
        if(mActivity == null){
            mActivity =  getActivity();
        }
        return  mActivity;
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    /**
     * The base Fragment returns null here unless it was given a content layout, so ret may be
     * null. Subclasses that override without calling super skip the left-to-right setting.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        if (ret != null){
            ret.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        return ret;
    }

    /**
     * The view must contain settingBack, settingTitle, settingClose and tvAllDetele, or
     * findViewById gives null and setVisibility throws. A null or empty title hides the title.
     * Only close gets a click handler here, and it finishes the whole host activity; back and
     * delete-all clicks are left to the caller.
     */
    public void setHead(View view, boolean back, String title, boolean close, boolean all_detele) {
        ImageView settingBack = view.findViewById(R.id.settingBack);
        TextView settingTitle = view.findViewById(R.id.settingTitle);
        ImageView settingClose = view.findViewById(R.id.settingClose);
        TextView tvAllDetele = view.findViewById(R.id.tvAllDetele); // 全部删除
        if (back) {
            settingBack.setVisibility(View.VISIBLE);
        } else {
            settingBack.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(title)) {
            settingTitle.setVisibility(View.GONE);
        } else {
            settingTitle.setVisibility(View.VISIBLE);
            settingTitle.setText(title);
        }
        if (close) {
            settingClose.setVisibility(View.VISIBLE);
            settingClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        } else {
            settingClose.setVisibility(View.GONE);
        }


        if(all_detele) {

            tvAllDetele.setVisibility(View.VISIBLE);
        }else{
            tvAllDetele.setVisibility(View.GONE);
        }


    }

    /**
     * Created on the first showWait(true) and reused afterwards, so one instance serves all later
     * show and hide calls.
     */
    protected WaitDialog dialog;

    /**
     * Showing is skipped when the activity is absent, destroyed or finishing. Hiding does nothing
     * if no dialog was ever created, and any exception while hiding is caught and ignored.
     */
    public void showWait(Boolean willShow) {
        if(willShow){
            if (getActivity() == null || getActivity().isDestroyed() ||getActivity().isFinishing()) {
                return;
            }
            if(dialog ==null){
                dialog = new WaitDialog(getActivity());
            }
            if (getActivity().isDestroyed() ||getActivity().isFinishing()) {
                return;
            }
            dialog.show();
        }else{
            try {
                if(dialog !=null) {
                    if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }
                    dialog.dismiss();
                }
            }catch (Exception e){
            }
        }
    }



}
