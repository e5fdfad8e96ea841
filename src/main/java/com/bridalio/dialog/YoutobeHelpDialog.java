/*
 * Shows a centred two-page help pager whose pages are two layouts built by an inner PagerAdapter.
 * Page one has a next button; page two has back, close and a login button that dismisses the
 * dialog and posts a sticky "loginYoutube" event on the default RxBus. The adapter is an inner
 * class so its click handlers can move the pager and dismiss the enclosing dialog.
 */
package com.bridalio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.R;
import com.alretra.drone.h717A.bean.LiveResultBus;

import java.util.ArrayList;
import java.util.List;

public class YoutobeHelpDialog extends Dialog {
    Context context;
    ViewPager viewPager;
    public YoutobeHelpDialog(Context context) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
        init();
    }
    public void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_youtube_help, null);
        viewPager = contentView.findViewById(R.id.youtube_help_pager);
        setContentView(contentView);
        // Page order follows this list, and instantiateItem wires buttons by index, so position 0
        // must be the layout holding help_nextpage and position 1 the one holding help_last,
        // youtube_help_login and close_dialog.
        List<Integer> list=new ArrayList<>();
        list.add(R.layout.youtube_help_one);
        list.add(R.layout.youtube_help_two);
        HelpAdapter adapter = new HelpAdapter(context,list);
        viewPager.setAdapter(adapter);
        Window dialogWindow = this.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        if (context.getResources().getBoolean(R.bool.portrait_only)) {
            // Both orientations take 40% of the width and 70% of the height, truncated: a 2000 x
            // 1200 screen gives 800 x 840.
            lp.width = (int) (d.widthPixels * 0.4);
            lp.height = (int) (d.heightPixels * 0.7);
        } else {
            lp.width = (int) (d.widthPixels * 0.4);
            lp.height = (int) (d.heightPixels * 0.7);
        }
        dialogWindow.setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
    }
    class HelpAdapter extends PagerAdapter {
        private Context context;
        private List<Integer> list;
        /**
         * These fields are reassigned each time a page is instantiated, so they refer to the views
         * of the most recently built page.
         */
        TextView next_page;

        ImageView click_last;
        TextView youtube_help_login;
        ImageView close_dialog;
        public HelpAdapter(Context context, List<Integer> list) {
            this.context = context;
            this.list=list;
        }
        @Override
        public int getCount() {
            return list.size();
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent and added to the container below; the returned view itself
            // serves as the page key.
            View view = View.inflate(context,list.get(position), null);
            if (position==0){
                next_page=view.findViewById(R.id.help_nextpage);
                next_page.setOnClickListener(v -> viewPager.setCurrentItem(1));
            }
            if (position==1){
                click_last=view.findViewById(R.id.help_last);
                click_last.setOnClickListener(v -> viewPager.setCurrentItem(0));
                youtube_help_login=view.findViewById(R.id.youtube_help_login);
                youtube_help_login.setOnClickListener(v -> {
                    dismiss();
                    RxBus rxBus = RxBus.getDefault();
                    rxBus.postSticky(new LiveResultBus("loginYoutube"));

                });
                close_dialog=view.findViewById(R.id.close_dialog);
                close_dialog.setOnClickListener(v -> dismiss());
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the page view as its own
            // key.
            return view == object;
        }
    }
}
