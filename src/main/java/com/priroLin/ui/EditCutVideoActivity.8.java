package com.priroLin.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.peltalin.adapter.GrideMusicAdapter;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.alretra.drone.R;
import com.alretra.drone.databinding.Alretra501JoinCutVideoBinding;
import com.priroLin.widget.StretchLinearView;

/**
 * Editor screen; this part runs the step-by-step user guide, where each tap on the guide view
 * shows one tip and stores the next step's key in that view's tag.
 */
public class EditCutVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCutVideoBinding> implements GrideMusicAdapter.OnItemClickListener {

    private int displayWidth;
    /**
     * Reused buffer for getLocationInWindow; every step overwrites both entries before reading
     * them.
     */
    int[] linePosition = new int[2];
    int alretraTextBtn_x,alretraTextBtn_y;
    /**
     * Subtracted from every window y so the tip box, laid out inside its parent, lines up with the
     * target view; with the initial 0 no offset is applied.
     */
    int statu_lin_height =0;
    /**
     * Shared by every step and mutated in place, so each step must set margins, width and height
     * again before setLayoutParams, or values from the previous step carry over.
     */
    FrameLayout.LayoutParams params_text;

    //新手引导：按当前步骤（view的tag）定位提示文字和箭头，并设置下一步
    public void next_guide(View view){
        String guideTag = "cut";
        if(view.getTag()!=null) {guideTag = (String) view.getTag();}
        mVBind.jiantouBottom.setVisibility(View.GONE);
        mVBind.jiantouTop.setVisibility(View.GONE);
        mVBind.jiantouLeft.setVisibility(View.GONE);
        mVBind.jiantouRight.setVisibility(View.GONE);
        switch (guideTag){
            case "cut":
                mVBind.alretraCutBtn.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_cuting_material));
                params_text.leftMargin = alretraTextBtn_x;
                // Box is 232 high and placed 220 above the button, so it overlaps the button's top
                // by 12 and the bottom arrow lands on it.
                params_text.topMargin= alretraTextBtn_y-220-statu_lin_height;
                params_text.width = 350;
                params_text.height = 232;
                mVBind.jiantouBottom.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                // The speed-cut step is only offered while the cut-time row is visible; otherwise
                // the guide goes straight to music.
                if(mVBind.selectCutTimeLin.getVisibility()==View.VISIBLE){
                    view.setTag("speedCut");
                } else {
                    view.setTag("music");
                }

                break;

            case "speedCut":
                mVBind.videoSelectTime5s.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.speed_cut_guide));
                params_text.leftMargin = alretraTextBtn_x;
                params_text.topMargin= alretraTextBtn_y+mVBind.videoSelectTime5s.getHeight()-statu_lin_height;
                params_text.width = 350;
                params_text.height = 232;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("music");

                break;
            case "music":
                mVBind.alretraMusicBtn.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_add_music));
                params_text.leftMargin = alretraTextBtn_x;
                params_text.topMargin= alretraTextBtn_y-220-statu_lin_height;
                params_text.width = 350;
                params_text.height = 232;
                mVBind.jiantouBottom.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("guide");
                break;
            case "guide":
                view.setTag(null);
                mVBind.operaGuide.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_opera_guide));
                // Box is 350 wide and its right edge sits at the button's left x, so the right
                // arrow points at the button.
                params_text.leftMargin = alretraTextBtn_x-350;
                params_text.topMargin= alretraTextBtn_y-statu_lin_height;
                params_text.width = 350;
                params_text.height = 120;
                mVBind.jiantouRight.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                // Text-editing steps are shown only when the draggable text is on screen;
                // otherwise they are skipped.
                if(mVBind.dragTextView.getVisibility()==View.VISIBLE){//可以在文字添加的模式下给标志出来
                    view.setTag("print");
                } else {
                    view.setTag("left_right_stre");
                }
                // Never true here, since both branches above set a tag.
                if(view.getTag()==null) {
                    view.setTag("print");
                }
                break;
            case "print"://修改文字
                mVBind.dragTextView.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_click_text_move));
                // Centres the 350-wide box under the target: left = x - 175 + width/2. For a
                // 100-wide view at x=500 the box spans 425 to 775.
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.dragTextView.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.dragTextView.getHeight()-statu_lin_height;
                params_text.width = 350;
                params_text.height = 300;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("scale_big");
                break;
            case "scale_big"://放大文字
                mVBind.scaleBig.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_text_big));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.scaleBig.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.scaleBig.getHeight()-statu_lin_height;
                params_text.width = 350;
                params_text.height = 250;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("scale_small");
                break;
            case "scale_small"://缩放文字
                mVBind.scaleSmall.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_text_small));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.scaleSmall.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.scaleSmall.getHeight()-statu_lin_height;
                params_text.width = 350;
                params_text.height = 250;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("change_color");
                break;
            case "change_color"://修改颜色
                mVBind.printChangeColor.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_text_color));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.printChangeColor.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.printChangeColor.getHeight()-statu_lin_height;
                params_text.width = 350;
                params_text.height = 250;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("left_right_stre");
                break;
            case "left_right_stre"://左右拉伸的图标位置
                // Cleared first so that, if no strip is on screen, the check after the loop can
                // route the guide to "play" and skip "remove" and "add".
                view.setTag(null);
                for(int i=0;i<mVBind.videoCutParents.getChildCount();i++){
                    StretchLinearView childAt = (StretchLinearView) mVBind.videoCutParents.getChildAt(i);
                    childAt.blank.getLocationInWindow(linePosition);
                    alretraTextBtn_x = linePosition[0];
                    alretraTextBtn_y = linePosition[1];
                    // Only a strip whose handle lies horizontally within the screen width is used;
                    // strips scrolled off either side are skipped, and the first visible one wins.
                    if(alretraTextBtn_x>0&&alretraTextBtn_x<displayWidth){
                        mVBind.guideText.setText(getResources().getString(R.string.guide_left_right_stre));
                        // Fixed offset of 153, not the half-width centring used by the other
                        // steps.
                        params_text.leftMargin = alretraTextBtn_x-153;
                        params_text.topMargin= alretraTextBtn_y+childAt.blank.getHeight()-statu_lin_height;
                        params_text.width = 350;
                        params_text.height = 232;
                        mVBind.jiantouTop.setVisibility(View.VISIBLE);
                        mVBind.guideTextParent.setLayoutParams(params_text);
                        view.setTag("remove");
                        // Leaves only the for loop, not the switch.
                        break;
                    }
                }
                if(view.getTag()==null){
                    view.setTag("play");
                }
                break;
            case "remove"://点击删除（移除）
                // Cleared so a missing on-screen strip still falls through to "add" below.
                view.setTag(null);
                // Hidden first and shown again only if a visible strip is found, so no stale tip
                // stays on screen.
                mVBind.guideText.setVisibility(View.GONE);
                for(int i=0;i<mVBind.videoCutParents.getChildCount();i++){
                    StretchLinearView childAt = (StretchLinearView) mVBind.videoCutParents.getChildAt(i);
                    childAt.clickView.getLocationInWindow(linePosition);
                    alretraTextBtn_x = linePosition[0];
                    alretraTextBtn_y = linePosition[1];
                    if(alretraTextBtn_x>0&&alretraTextBtn_x<displayWidth){
                        mVBind.guideText.setVisibility(View.VISIBLE);
                        mVBind.guideText.setText(getResources().getString(R.string.guide_remote_material));
                        params_text.leftMargin = alretraTextBtn_x-175+childAt.clickView.getWidth()/2;
                        params_text.topMargin= alretraTextBtn_y+childAt.clickView.getHeight()-statu_lin_height;
                        mVBind.jiantouTop.setVisibility(View.VISIBLE);
                        params_text.height = 232;
                        params_text.width = 350;
                        mVBind.guideTextParent.setLayoutParams(params_text);
                        view.setTag("add");
                        break;
                    }
                }
                if(view.getTag()==null){
                    view.setTag("add");
                }
                break;
            case "add"://点击添加视频
                view.setTag(null);
                // The left add button may have no usable window position when there are no videos,
                // so the right add button is also measured as a fallback.
                leftAddVideoButton.getLocationInWindow(linePosition);//避免没有视频时（leftAddVideoButton）是空的 ，再通过rightAddVideoButton获取
                int[] getNoVideoAdd = new int[2];
                rightAddVideoButton.getLocationInWindow(getNoVideoAdd);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                int right_statu_x = getNoVideoAdd[0];
                int right_statu_y = getNoVideoAdd[1];
                // Left button is preferred if its x is within the screen; otherwise the right one;
                // if neither is, the tip is not moved and the guide goes on to "play".
                if(alretraTextBtn_x>0&&alretraTextBtn_x<displayWidth) {
                    mVBind.guideText.setVisibility(View.VISIBLE);
                    mVBind.guideText.setText(getResources().getString(R.string.guide_click_add));
                    params_text.leftMargin = alretraTextBtn_x - 175 + leftAddVideoButton.getWidth() / 2;
                    // Box of height 300 placed 280 above the button, so its bottom overlaps the
                    // button by 20 and the bottom arrow points down at it.
                    params_text.topMargin = alretraTextBtn_y - 50 - 230 - statu_lin_height;
                    params_text.width = 350;
                    params_text.height = 300;
                    mVBind.jiantouBottom.setVisibility(View.VISIBLE);
                    mVBind.guideTextParent.setLayoutParams(params_text);
                    view.setTag("play");
                } else  if(right_statu_x>0&&right_statu_x<displayWidth){
                    mVBind.guideText.setVisibility(View.VISIBLE);
                    mVBind.guideText.setText(getResources().getString(R.string.guide_click_add));
                    params_text.leftMargin = right_statu_x-175+rightAddVideoButton.getWidth()/2;
                    params_text.topMargin= right_statu_y-50-230-statu_lin_height;
                    params_text.width = 350;
                    params_text.height = 300;
                    mVBind.jiantouBottom.setVisibility(View.VISIBLE);
                    mVBind.guideTextParent.setLayoutParams(params_text);
                    view.setTag("play");
                } else {
                    view.setTag("play");
                }
                // Never true here, since every branch above sets "play".
                if(view.getTag()==null) {
                    view.setTag("play");
                }
                break;
            case "play"://点击播放
                // Shown again because "remove" or "add" may have hidden it.
                mVBind.guideText.setVisibility(View.VISIBLE);
                mVBind.alretraPreviewPauseImg.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_click_play));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.alretraPreviewPauseImg.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.alretraPreviewPauseImg.getHeight()-statu_lin_height;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                params_text.height = 232;
                params_text.width = 350;
                mVBind.guideTextParent.setLayoutParams(params_text);
                // Goes to "create" next, so the "cancle_backup" step is never reached through this
                // chain.
                view.setTag("backup");
                break;
            case "backup"://点击撤销/回退
                mVBind.lastEvent.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_cancle_opera));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.lastEvent.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.lastEvent.getHeight()-statu_lin_height;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                params_text.height = 232;
                params_text.width = 350;
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("create");
                break;
            // Reached only if the tag is set to "cancle_backup" elsewhere; this step's text is a
            // fixed string, not a resource.
            case "cancle_backup"://点击取消撤销\回退
                mVBind.nextEvent.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText("取消撤销上一步操作");
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.nextEvent.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.nextEvent.getHeight()-statu_lin_height;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                params_text.height = 200;
                params_text.width = 350;
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("create");
                break;
            case "create":
                mVBind.buildVideo.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_composite_video));
                // Narrower box (150 wide) offset by 75, so it is centred under the build button
                // the same way as the 350 boxes with 175.
                params_text.leftMargin = alretraTextBtn_x-75+mVBind.buildVideo.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.buildVideo.getHeight()-statu_lin_height;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                params_text.height = 240;
                params_text.width = 150;
                mVBind.guideTextParent.setLayoutParams(params_text);
                // "final" matches no case, so the next tap falls to default and closes the guide.
                view.setTag("final");
                break;
            // Any unknown tag, including "final", hides the guide and its shadow. The tag is left
            // unchanged, so further taps also land here.
            default:
                mVBind.gudieView.setVisibility(View.GONE);
                mVBind.userGuideShadow.setVisibility(View.GONE);
                break;
        }
    }

    ImageView leftAddVideoButton;
    ImageView rightAddVideoButton;
}
