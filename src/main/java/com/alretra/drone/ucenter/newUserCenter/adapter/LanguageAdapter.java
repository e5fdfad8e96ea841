/*
 * Backs a list of languages with one row per LanguageBean, and gives each row one of three looks.
 * The chosen position is checked first, then a match with the current language code, then a plain
 * default. Both markers are set from outside, and getView reads them on every call. A change shows
 * only for rows that are drawn again.
 */
package com.alretra.drone.ucenter.newUserCenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.api.bean.LanguageBean;

public class LanguageAdapter extends BaseAdapter {

    private Context mContext;
    private LanguageBean[] languages;
    private String currentLag = "";
    /**
     * Defaults to 0, so the first row is shown as chosen until setChoosePosition is called.
     */
    private int chooseLang = 0;

    public LanguageAdapter(Context context, LanguageBean[] data) {
        mContext = context;
        languages = data;
    }

    public void setChoosePosition(int position) {
        chooseLang = position;
    }

    public void setCurrent(String code) {
        currentLag = code;
    }

    @Override
    public int getCount() {
        // The row count is taken straight from the array, so the array passed to the constructor
        // must not be null.
        return languages.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object or stable id is offered; callers work by position alone.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no view is reused.
        View view = View.inflate(mContext, R.layout.change_langeuage_item, null);
        TextView item = view.findViewById(R.id.item_text);
        // This branch is checked first, so a row that is both chosen and current gets the chosen
        // style.
        if (position == chooseLang) {//现在选择的语言突出显示
            item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_535f75));
            item.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            // LayoutParams sizes are in pixels. Chosen and plain rows are 130 high with no margin,
            // and the current-language row is 110 high with 30 and 10 margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 130);
            params.setMargins(0, 0, 0, 0);
            item.setLayoutParams(params);
        } else if (currentLag.equals(languages[position].getCode())) {//当前语言使用背景区分
            item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.language_item_bg));
            item.setTextColor(ContextCompat.getColor(mContext, R.color.color_535f75));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 110);
            params.setMargins(30, 10, 30, 10);
            item.setLayoutParams(params);
        } else {
            item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            item.setTextColor(ContextCompat.getColor(mContext, R.color.color_535f75));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 130);
            params.setMargins(0, 0, 0, 0);
            item.setLayoutParams(params);
        }
        item.setText(languages[position].getName());
        return view;
    }
}
