/*
 * Builds a reusable title bar by inflating the bar_normal layout into this RelativeLayout and
 * keeping a view binding to its children: a background container, a centre title, left and right
 * texts, a second right text, a back area with its icon, a right icon and a divider line. Callers
 * restyle it with preset methods that set the background, the title and both side text colours,
 * the back icon and the divider in one call, then adjust single parts with the finer setters. Each
 * call simply overwrites view properties, so the last call wins. Clicks are delivered through
 * listeners attached to individual child views.
 */
package com.briverel.hubsanlib.commonwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.base.BaseColor;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.databinding.BarNormalBinding;

public class NormalTitleBar extends RelativeLayout {
    /**
     * Binding over the inflated bar_normal children; every public method reads or writes views
     * through it, and both constructors end up setting it.
     */
    private BarNormalBinding mViewBind;

    /**
     * Kept for the status bar height lookup in setHeaderHeight.
     */
    private Context context;

    /**
     * Delegates to the two-argument constructor, so inflation and binding happen exactly once on
     * this path too.
     */
    public NormalTitleBar(Context context) {
        this(context, null);
        this.context = context;

    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With this bar as root, the layout's children are attached directly to it and the
        // returned view is the bar itself, so the binding finds its views among those children.
        View view=View.inflate(context,R.layout.bar_normal,this);
        mViewBind=BarNormalBinding.bind(view);
    }
    /**
     * Replaces the container's padding with a top inset equal to the status bar height and zero on
     * the other sides, so the content sits below the status bar when the bar is drawn beneath it;
     * calling it again sets the same padding rather than adding more.
     */
    public void setHeaderHeight() {
        mViewBind.commonTitle.setPadding(0, DisplayUtil.getStatusBarHeight(context), 0, 0);

        mViewBind.commonTitle.requestLayout();
    }

    /**
     * Light preset: white background, title-coloured texts and the dark back icon; showLine
     * chooses between a visible divider and one removed from layout (GONE).
     */
    public void setNtbWhiteBg(boolean showLine){
        mViewBind.commonTitle.setBackgroundColor(BaseColor.color_white);
        mViewBind.tvTitle.setTextColor(BaseColor.color_title);
        mViewBind.tvRight.setTextColor(BaseColor.color_title);
        mViewBind.tvLeft.setTextColor(BaseColor.color_title);
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_b);
        mViewBind.vBarNormalLine.setVisibility(showLine?VISIBLE:GONE);
    }



    /**
     * Theme preset: title-colour background, white texts and the light back icon, with the divider
     * chosen by showLine.
     */
    public void setNtThemeColorBg(boolean showLine){
        mViewBind.commonTitle.setBackgroundColor(BaseColor.color_title);
        mViewBind.tvTitle.setTextColor(BaseColor.color_white);
        mViewBind.tvRight.setTextColor(BaseColor.color_white);
        mViewBind.tvLeft.setTextColor(BaseColor.color_white);
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_w);
        mViewBind.vBarNormalLine.setVisibility(showLine?VISIBLE:GONE);
    }
    /**
     * Black-background variant of the white-text style.
     */
    public void setNtbBlackBg(boolean showLine){
        mViewBind.commonTitle.setBackgroundColor(BaseColor.color_black);
        mViewBind.tvTitle.setTextColor(BaseColor.color_white);
        mViewBind.tvRight.setTextColor(BaseColor.color_white);
        mViewBind.tvLeft.setTextColor(BaseColor.color_white);
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_w);
        mViewBind.vBarNormalLine.setVisibility(showLine?VISIBLE:GONE);
    }
    /**
     * Sets the same colours, icon and divider state as setNtThemeColorBg.
     */
    public void setNtbTitleBg(boolean showLine){
        mViewBind.commonTitle.setBackgroundColor(BaseColor.color_title);
        mViewBind.tvTitle.setTextColor(BaseColor.color_white);
        mViewBind.tvRight.setTextColor(BaseColor.color_white);
        mViewBind.tvLeft.setTextColor(BaseColor.color_white);
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_w);
        mViewBind.vBarNormalLine.setVisibility(showLine?VISIBLE:GONE);
    }

    /**
     * Changes only the right text's colour; the title, the left text and the second right text
     * keep theirs.
     */
    public void setNtbRightTextColor(int color){
        mViewBind.tvRight.setTextColor(color);
    }

    /**
     * Transparent background with white texts and the light back icon, so whatever is behind the
     * bar shows through; the divider is always set to GONE here.
     */
    public void setNtbTransparentWhiteStyle(boolean showLine){
        mViewBind.commonTitle.setBackgroundColor(Color.TRANSPARENT);
        mViewBind.tvTitle.setTextColor(BaseColor.color_white);
        mViewBind.tvRight.setTextColor(BaseColor.color_white);
        mViewBind.tvLeft.setTextColor(BaseColor.color_white);
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_w);
        mViewBind.vBarNormalLine.setVisibility(GONE);
    }
    /**
     * Transparent background with title-coloured texts and the dark back icon; the divider is
     * always set to GONE here.
     */
    public void setNtbTransparentStyle(boolean showLine){
        mViewBind.commonTitle.setBackgroundColor(Color.TRANSPARENT);
        mViewBind.tvTitle.setTextColor(BaseColor.color_title);
        mViewBind.tvRight.setTextColor(BaseColor.color_title);
        mViewBind.tvLeft.setTextColor(BaseColor.color_title);
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_b);
        mViewBind.vBarNormalLine.setVisibility(GONE);
    }

    /**
     * Shows or hides the whole back area, which holds the back icon and receives the back
     * listener; setLeftImagVisibility hides only the icon and leaves the area in place.
     */
    public void setBackVisibility(boolean visibility) {
        if (visibility)
            mViewBind.rlBack.setVisibility(VISIBLE);
        else
            mViewBind.rlBack.setVisibility(GONE);
    }

    public void setTitleVisibility(boolean visibility) {
        if (visibility)
            mViewBind.tvTitle.setVisibility(VISIBLE);
        else
            mViewBind.tvTitle.setVisibility(GONE);
    }

    public String getTitleText() {
        return mViewBind.tvTitle.getText().toString();
    }

    public void setTitleText(String title) {
        mViewBind.tvTitle.setText(title);
    }

    public void setTitleText(int resId) {
        mViewBind.tvTitle.setText(resId);
    }

    public void setTitleColor(@ColorInt int color) {
        mViewBind.tvTitle.setTextColor(color);
    }

    public void setRightTitleColor(@ColorInt int color) {
        mViewBind.tvRight.setTextColor(color);
    }

    /**
     * The limit goes to TextView.setMaxWidth, so it is a width in pixels rather than a character
     * count; the title is also forced onto one line and cut with an ellipsis at the end when it is
     * wider.
     */
    public void setTitleMaxLength(int maxLength) {
        mViewBind.tvTitle.setMaxWidth(maxLength);
        mViewBind.tvTitle.setSingleLine();
        mViewBind.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setRightImagVisibility(boolean visibility) {
        mViewBind.imageRight.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Sets the icon and makes it visible in one step.
     */
    public void setRightImagSrc(int src) {
        mViewBind.imageRight.setVisibility(VISIBLE);
        mViewBind.imageRight.setImageResource(src);
    }

    /**
     * Only changes the selected state, so an icon whose drawable is a selector can switch images
     * without a new resource.
     */
    public void setRightImagSelected(boolean selected) {
        mViewBind.imageRight.setSelected(selected);
    }

    /**
     * Only swaps the icon; visibility is left as it was, so a hidden icon stays hidden.
     */
    public void setRightImagSrcNShow(int src) {
       mViewBind.imageRight.setImageResource(src);
    }

    public ImageView getRightImage() {
        return mViewBind.imageRight;
    }

    /**
     * Returns this so the call can be chained with setLeftImagPadding.
     */
    public NormalTitleBar setLeftImagSrc(int src) {
        mViewBind.imgBack.setImageResource(src);
        return this;
    }

    /**
     * Applies the same pixel padding to all four sides of the back icon and returns this for
     * chaining.
     */
    public NormalTitleBar setLeftImagPadding(int padding) {
        mViewBind.imgBack.setPadding(padding, padding, padding, padding);
        return this;
    }

    public void setLeftImagVisibility(boolean visibility) {
        mViewBind.imgBack.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setLeftTitleVisibility(boolean visibility) {
        mViewBind.tvLeft.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Showing the right text hides the second right text so only one of them occupies the right
     * side; hiding it leaves the second text as it was.
     */
    public void setRightTitleVisibility(boolean visibility) {
        mViewBind.tvRight.setVisibility(visibility ? VISIBLE : GONE);
        if(visibility){
            mViewBind.tvRightSure.setVisibility(GONE);
        }
    }

    /**
     * Hides the right text first and then shows or hides the second one, so after this call the
     * two are never visible together.
     */
    public void setRightSureTitleVisibility(boolean visibility) {
        mViewBind.tvRight.setVisibility(GONE);
        mViewBind.tvRightSure.setVisibility(visibility ? VISIBLE : GONE);
    }

    public TextView getLeftTextView() {
        return mViewBind.tvLeft;
    }
    public TextView getRightTextView() {
        return mViewBind.tvRight;
    }

    public void setRightTitle(String title) {
        mViewBind.tvRight.setText(title);
    }

    public void setRightSureTitle(String title) {
        mViewBind.tvRightSure.setText(title);
    }

    public void setLeftTitle(String title) {
        mViewBind.tvLeft.setText(title);
    }

    public void setRightTitleEnabled(boolean enabled) {
        mViewBind.tvRight.setEnabled(enabled);
    }

    public void setLeftTitleEnabled(boolean enabled) {
        mViewBind.tvLeft.setEnabled(enabled);
    }

    /**
     * Picks the colour from the state, e.g. enabled=false applies tvColorUnable; the one-argument
     * overload changes only the enabled flag.
     */
    public void setLeftTitleEnabled(boolean enabled, int tvColor, int tvColorUnable) {
        mViewBind.tvLeft.setEnabled(enabled);
        mViewBind.tvLeft.setTextColor(enabled ? tvColor : tvColorUnable);
    }

    public void setRightTitleEnabled(boolean enabled, int tvColor, int tvColorUnable) {
        mViewBind.tvRight.setEnabled(enabled);
        mViewBind.tvRight.setTextColor(enabled ? tvColor : tvColorUnable);
    }

    /**
     * The listener is attached to the back area container rather than the icon, so the whole area
     * is the touch target.
     */
    public void setOnBackListener(OnClickListener onClick) {
        mViewBind.rlBack.setOnClickListener(onClick);
    }


    public void setOnRightImagListener(OnClickListener onClick) {
        mViewBind.imageRight.setOnClickListener(onClick);
    }

    public void setOnLeftTextListener(OnClickListener onClick) {
        mViewBind.tvLeft.setOnClickListener(onClick);
    }

    public void setOnRightTextListener(OnClickListener onClick) {
        mViewBind.tvRight.setOnClickListener(onClick);
    }

    public void setOnRightSureTextListener(OnClickListener onClick) {
        mViewBind.tvRightSure.setOnClickListener(onClick);
    }

    /**
     * Overrides the preset background until the next preset or colour call.
     */
    public void setBackGroundColor(int color) {
        mViewBind.commonTitle.setBackgroundColor(color);
    }

    /**
     * Returns the container's current background, which after a preset or setBackGroundColor
     * carries the colour just set.
     */
    public Drawable getBackGroundDrawable() {
        return mViewBind.commonTitle.getBackground();
    }

    public RelativeLayout getRlCommonTitle() {
        return mViewBind.commonTitle;
    }

    public TextView getTvTitle() {
        return mViewBind.tvTitle;
    }
}
