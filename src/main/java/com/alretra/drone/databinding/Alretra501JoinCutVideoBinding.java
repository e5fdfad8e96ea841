/*
 * Turns the alretra_501_join_cut_video layout into one object with a typed field per child view.
 * Control always runs through bind. The one-argument inflate calls the three-argument inflate,
 * which builds the view tree, may attach it to a parent, and then calls bind. bind resolves 47 IDs
 * in a fixed order, casts the root once, and passes everything to the private constructor in a
 * single call. Fields are final and set only there, and the class never changes any view, so
 * callers own all behaviour, listeners and adapters.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.FullScreenVideoView;
import com.priroLin.widget.BouncyHscrollView;
import com.priroLin.widget.DragRelaTextView;
import com.priroLin.widget.StretchLinearView;

/**
 * Holds the views of the alretra_501_join_cut_video layout. All 48 fields are set once in the
 * constructor and are non-null, because bind() refuses to build an instance if any view is
 * missing. cutVideoRoot is the root FrameLayout itself, so it and getRoot() return the same
 * object. Replacing a widget type in the layout, for example a custom view class, needs the
 * matching field type here. Otherwise bind() throws ClassCastException at the lookup for that
 * view.
 */
public final class Alretra501JoinCutVideoBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It holds the same object as cutVideoRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView buildVideo;

    @NonNull
    public final ImageView centerImg;

    /**
     * Typed as the project's FullScreenVideoView, so callers can use that class's own methods on
     * this field without casting.
     */
    @NonNull
    public final FullScreenVideoView centerVideo;

    /**
     * cutLine, printChangeColor, selectTimeLine and userGuideShadow are typed as plain View. The
     * layout may use any widget class for them without breaking bind, but callers only get the
     * View API.
     */
    @NonNull
    public final View cutLine;

    @NonNull
    public final RelativeLayout cutMusicView;

    @NonNull
    public final FrameLayout cutVideoDiaolog;

    /**
     * Not found by ID. bind fills it by casting the root, so it is never a separate child view.
     */
    @NonNull
    public final FrameLayout cutVideoRoot;

    /**
     * DragRelaTextView comes from the com.priroLin.widget package. The view inflated under
     * dragTextView must be that class or a subclass, or bind throws.
     */
    @NonNull
    public final DragRelaTextView dragTextView;

    @NonNull
    public final FrameLayout gudieView;

    /**
     * The runtime object for guide_text must be an AppCompatTextView or a subclass. The same rule
     * holds for the four jiantou fields below.
     */
    @NonNull
    public final AppCompatTextView guideText;

    @NonNull
    public final RelativeLayout guideTextParent;

    @NonNull
    public final ImageView alretraCutBtn;

    @NonNull
    public final ImageView alretraMusicBtn;

    @NonNull
    public final ImageView alretraPreviewPauseImg;

    @NonNull
    public final TextView alretraShearPlayTime;

    @NonNull
    public final RelativeLayout alretraShearVideoViewLay;

    @NonNull
    public final ImageView alretraSheraVideoBack;

    @NonNull
    public final ImageView alretraTextBtn;

    @NonNull
    public final AppCompatTextView jiantouBottom;

    @NonNull
    public final AppCompatTextView jiantouLeft;

    @NonNull
    public final AppCompatTextView jiantouRight;

    @NonNull
    public final AppCompatTextView jiantouTop;

    @NonNull
    public final ImageView lastEvent;

    /**
     * Nothing in this class sets an adapter or layout manager on this RecyclerView. The code that
     * uses the binding must attach them before any items can show.
     */
    @NonNull
    public final RecyclerView musicRecylerView;

    @NonNull
    public final ImageView nextEvent;

    @NonNull
    public final TextView operaGuide;

    @NonNull
    public final View printChangeColor;

    @NonNull
    public final TextView scaleBig;

    @NonNull
    public final TextView scaleSmall;

    @NonNull
    public final LinearLayout selectCutTimeLin;

    @NonNull
    public final TextView selectTimeKeepLeft;

    @NonNull
    public final TextView selectTimeKeepRight;

    @NonNull
    public final View selectTimeLine;

    @NonNull
    public final RelativeLayout selectTimeMiddle;

    @NonNull
    public final RelativeLayout showSelectTimeWeiget;

    @NonNull
    public final RelativeLayout showThumdersRela;

    @NonNull
    public final TextView shwoTitle;

    @NonNull
    public final View userGuideShadow;

    /**
     * BouncyHscrollView and StretchLinearView (below) are library types from com.priroLin.widget.
     * bind casts to these exact types.
     */
    @NonNull
    public final BouncyHscrollView videoCutHor;

    @NonNull
    public final RelativeLayout videoCutParents;

    @NonNull
    public final RelativeLayout videoCutReal;

    @NonNull
    public final StretchLinearView videoCutStretchLine;

    @NonNull
    public final LinearLayout videoSelectTime;

    @NonNull
    public final TextView videoSelectTime10s;

    @NonNull
    public final TextView videoSelectTime15s;

    @NonNull
    public final TextView videoSelectTime1m;

    @NonNull
    public final TextView videoSelectTime30s;

    @NonNull
    public final TextView videoSelectTime5s;

    /**
     * Private, so bind is the only way to get an instance. Parameters must stay in the same order
     * as the argument list in bind. Many neighbours share a type, such as runs of TextView or
     * RelativeLayout, so swapping two would still compile and silently bind the wrong views to
     * fields. rootView and cutVideoRoot receive the same object.
     */
    private Alretra501JoinCutVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView buildVideo,
                                         @NonNull ImageView centerImg, @NonNull FullScreenVideoView centerVideo,
                                         @NonNull View cutLine, @NonNull RelativeLayout cutMusicView,
                                         @NonNull FrameLayout cutVideoDiaolog, @NonNull FrameLayout cutVideoRoot,
                                         @NonNull DragRelaTextView dragTextView, @NonNull FrameLayout gudieView,
                                         @NonNull AppCompatTextView guideText, @NonNull RelativeLayout guideTextParent,
                                         @NonNull ImageView alretraCutBtn, @NonNull ImageView alretraMusicBtn,
                                         @NonNull ImageView alretraPreviewPauseImg, @NonNull TextView alretraShearPlayTime,
                                         @NonNull RelativeLayout alretraShearVideoViewLay,
                                         @NonNull ImageView alretraSheraVideoBack, @NonNull ImageView alretraTextBtn,
                                         @NonNull AppCompatTextView jiantouBottom,
                                         @NonNull AppCompatTextView jiantouLeft,
                                         @NonNull AppCompatTextView jiantouRight,
                                         @NonNull AppCompatTextView jiantouTop, @NonNull ImageView lastEvent,
                                         @NonNull RecyclerView musicRecylerView, @NonNull ImageView nextEvent,
                                         @NonNull TextView operaGuide, @NonNull View printChangeColor,
                                         @NonNull TextView scaleBig, @NonNull TextView scaleSmall,
                                         @NonNull LinearLayout selectCutTimeLin,
                                         @NonNull TextView selectTimeKeepLeft,
                                         @NonNull TextView selectTimeKeepRight, @NonNull View selectTimeLine,
                                         @NonNull RelativeLayout selectTimeMiddle,
                                         @NonNull RelativeLayout showSelectTimeWeiget,
                                         @NonNull RelativeLayout showThumdersRela, @NonNull TextView shwoTitle,
                                         @NonNull View userGuideShadow, @NonNull BouncyHscrollView videoCutHor,
                                         @NonNull RelativeLayout videoCutParents,
                                         @NonNull RelativeLayout videoCutReal,
                                         @NonNull StretchLinearView videoCutStretchLine,
                                         @NonNull LinearLayout videoSelectTime, @NonNull TextView videoSelectTime10s,
                                         @NonNull TextView videoSelectTime15s, @NonNull TextView videoSelectTime1m,
                                         @NonNull TextView videoSelectTime30s, @NonNull TextView videoSelectTime5s) {
        this.rootView = rootView;
        this.buildVideo = buildVideo;
        this.centerImg = centerImg;
        this.centerVideo = centerVideo;
        this.cutLine = cutLine;
        this.cutMusicView = cutMusicView;
        this.cutVideoDiaolog = cutVideoDiaolog;
        this.cutVideoRoot = cutVideoRoot;
        this.dragTextView = dragTextView;
        this.gudieView = gudieView;
        this.guideText = guideText;
        this.guideTextParent = guideTextParent;
        this.alretraCutBtn = alretraCutBtn;
        this.alretraMusicBtn = alretraMusicBtn;
        this.alretraPreviewPauseImg = alretraPreviewPauseImg;
        this.alretraShearPlayTime = alretraShearPlayTime;
        this.alretraShearVideoViewLay = alretraShearVideoViewLay;
        this.alretraSheraVideoBack = alretraSheraVideoBack;
        this.alretraTextBtn = alretraTextBtn;
        this.jiantouBottom = jiantouBottom;
        this.jiantouLeft = jiantouLeft;
        this.jiantouRight = jiantouRight;
        this.jiantouTop = jiantouTop;
        this.lastEvent = lastEvent;
        this.musicRecylerView = musicRecylerView;
        this.nextEvent = nextEvent;
        this.operaGuide = operaGuide;
        this.printChangeColor = printChangeColor;
        this.scaleBig = scaleBig;
        this.scaleSmall = scaleSmall;
        this.selectCutTimeLin = selectCutTimeLin;
        this.selectTimeKeepLeft = selectTimeKeepLeft;
        this.selectTimeKeepRight = selectTimeKeepRight;
        this.selectTimeLine = selectTimeLine;
        this.selectTimeMiddle = selectTimeMiddle;
        this.showSelectTimeWeiget = showSelectTimeWeiget;
        this.showThumdersRela = showThumdersRela;
        this.shwoTitle = shwoTitle;
        this.userGuideShadow = userGuideShadow;
        this.videoCutHor = videoCutHor;
        this.videoCutParents = videoCutParents;
        this.videoCutReal = videoCutReal;
        this.videoCutStretchLine = videoCutStretchLine;
        this.videoSelectTime = videoSelectTime;
        this.videoSelectTime10s = videoSelectTime10s;
        this.videoSelectTime15s = videoSelectTime15s;
        this.videoSelectTime1m = videoSelectTime1m;
        this.videoSelectTime30s = videoSelectTime30s;
        this.videoSelectTime5s = videoSelectTime5s;
    }

    /**
     * Returns the FrameLayout type instead of View, so callers need no cast to use frame-layout
     * methods on the root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Alretra501JoinCutVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is built without parent LayoutParams and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Alretra501JoinCutVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is passed with false. It only supplies LayoutParams for the root, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.alretra_501_join_cut_video, parent, false);
        if (attachToParent) {
            // Runs only when requested. parent must then be non-null, or this call throws
            // NullPointerException. addView with no index puts the root after any children the
            // parent already has.
            parent.addView(root);
        }
        // Binding happens after any attach, so a bind failure leaves the root already added to
        // parent when attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static Alretra501JoinCutVideoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value is still readable after a break,
        // when the error message is built.
        int id;
        // Every lookup below follows one pattern: set id, look up, break on null. Leaving the
        // block by break always means a view was missing. A normal pass leaves through the return
        // instead.
        missingId: {
            // findChildViewById searches the views below rootView, not rootView itself. This is
            // why the root is handled by a cast further down instead of an ID lookup.
            id = R.id.build_video;
            TextView buildVideo = ViewBindings.findChildViewById(rootView, id);
            if (buildVideo == null) {
                break missingId;
            }

            id = R.id.center_img;
            ImageView centerImg = ViewBindings.findChildViewById(rootView, id);
            if (centerImg == null) {
                break missingId;
            }

            id = R.id.center_video;
            FullScreenVideoView centerVideo = ViewBindings.findChildViewById(rootView, id);
            if (centerVideo == null) {
                break missingId;
            }

            id = R.id.cut_line;
            View cutLine = ViewBindings.findChildViewById(rootView, id);
            if (cutLine == null) {
                break missingId;
            }

            id = R.id.cut_music_view;
            RelativeLayout cutMusicView = ViewBindings.findChildViewById(rootView, id);
            if (cutMusicView == null) {
                break missingId;
            }

            id = R.id.cutVideoDiaolog;
            FrameLayout cutVideoDiaolog = ViewBindings.findChildViewById(rootView, id);
            if (cutVideoDiaolog == null) {
                break missingId;
            }

            // Placed between lookups, so a root that is not a FrameLayout throws
            // ClassCastException here. This only happens after build_video through
            // cutVideoDiaolog, six views, were found. A missing view among those six is reported
            // first, as the NullPointerException below.
            FrameLayout cutVideoRoot = (FrameLayout) rootView;

            // Lookups resume after the root cast. Each one can still fail, and whichever fails
            // first stops the rest.
            id = R.id.dragTextView;
            DragRelaTextView dragTextView = ViewBindings.findChildViewById(rootView, id);
            if (dragTextView == null) {
                break missingId;
            }

            id = R.id.gudie_view;
            FrameLayout gudieView = ViewBindings.findChildViewById(rootView, id);
            if (gudieView == null) {
                break missingId;
            }

            // If the layout gives guide_text to two views, the lookup returns whichever one the
            // search reaches first. The other copy is never bound.
            id = R.id.guide_text;
            AppCompatTextView guideText = ViewBindings.findChildViewById(rootView, id);
            if (guideText == null) {
                break missingId;
            }

            id = R.id.guide_text_parent;
            RelativeLayout guideTextParent = ViewBindings.findChildViewById(rootView, id);
            if (guideTextParent == null) {
                break missingId;
            }

            id = R.id.alretraCutBtn;
            ImageView alretraCutBtn = ViewBindings.findChildViewById(rootView, id);
            if (alretraCutBtn == null) {
                break missingId;
            }

            id = R.id.alretraMusicBtn;
            ImageView alretraMusicBtn = ViewBindings.findChildViewById(rootView, id);
            if (alretraMusicBtn == null) {
                break missingId;
            }

            id = R.id.alretraPreviewPauseImg;
            ImageView alretraPreviewPauseImg = ViewBindings.findChildViewById(rootView, id);
            if (alretraPreviewPauseImg == null) {
                break missingId;
            }

            id = R.id.alretraShearPlayTime;
            TextView alretraShearPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (alretraShearPlayTime == null) {
                break missingId;
            }

            id = R.id.alretraShearVideoViewLay;
            RelativeLayout alretraShearVideoViewLay = ViewBindings.findChildViewById(rootView, id);
            if (alretraShearVideoViewLay == null) {
                break missingId;
            }

            id = R.id.alretraSheraVideoBack;
            ImageView alretraSheraVideoBack = ViewBindings.findChildViewById(rootView, id);
            if (alretraSheraVideoBack == null) {
                break missingId;
            }

            id = R.id.alretraTextBtn;
            ImageView alretraTextBtn = ViewBindings.findChildViewById(rootView, id);
            if (alretraTextBtn == null) {
                break missingId;
            }

            // The four jiantou lookups run in the order bottom, left, right, top. If several are
            // missing, only jiantou_bottom is named in the error.
            id = R.id.jiantou_bottom;
            AppCompatTextView jiantouBottom = ViewBindings.findChildViewById(rootView, id);
            if (jiantouBottom == null) {
                break missingId;
            }

            id = R.id.jiantou_left;
            AppCompatTextView jiantouLeft = ViewBindings.findChildViewById(rootView, id);
            if (jiantouLeft == null) {
                break missingId;
            }

            id = R.id.jiantou_right;
            AppCompatTextView jiantouRight = ViewBindings.findChildViewById(rootView, id);
            if (jiantouRight == null) {
                break missingId;
            }

            id = R.id.jiantou_top;
            AppCompatTextView jiantouTop = ViewBindings.findChildViewById(rootView, id);
            if (jiantouTop == null) {
                break missingId;
            }

            id = R.id.last_event;
            ImageView lastEvent = ViewBindings.findChildViewById(rootView, id);
            if (lastEvent == null) {
                break missingId;
            }

            // The resource ID is spelled music_recylerView. It must match the layout exactly,
            // because a renamed ID in the layout leaves this lookup returning null.
            id = R.id.music_recylerView;
            RecyclerView musicRecylerView = ViewBindings.findChildViewById(rootView, id);
            if (musicRecylerView == null) {
                break missingId;
            }

            id = R.id.next_event;
            ImageView nextEvent = ViewBindings.findChildViewById(rootView, id);
            if (nextEvent == null) {
                break missingId;
            }

            id = R.id.opera_guide;
            TextView operaGuide = ViewBindings.findChildViewById(rootView, id);
            if (operaGuide == null) {
                break missingId;
            }

            id = R.id.print_change_color;
            View printChangeColor = ViewBindings.findChildViewById(rootView, id);
            if (printChangeColor == null) {
                break missingId;
            }

            id = R.id.scale_big;
            TextView scaleBig = ViewBindings.findChildViewById(rootView, id);
            if (scaleBig == null) {
                break missingId;
            }

            id = R.id.scale_small;
            TextView scaleSmall = ViewBindings.findChildViewById(rootView, id);
            if (scaleSmall == null) {
                break missingId;
            }

            id = R.id.select_cut_time_lin;
            LinearLayout selectCutTimeLin = ViewBindings.findChildViewById(rootView, id);
            if (selectCutTimeLin == null) {
                break missingId;
            }

            id = R.id.select_time_keep_left;
            TextView selectTimeKeepLeft = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeKeepLeft == null) {
                break missingId;
            }

            id = R.id.select_time_keep_right;
            TextView selectTimeKeepRight = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeKeepRight == null) {
                break missingId;
            }

            id = R.id.select_time_line;
            View selectTimeLine = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeLine == null) {
                break missingId;
            }

            id = R.id.select_time_middle;
            RelativeLayout selectTimeMiddle = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeMiddle == null) {
                break missingId;
            }

            id = R.id.show_select_time_weiget;
            RelativeLayout showSelectTimeWeiget = ViewBindings.findChildViewById(rootView, id);
            if (showSelectTimeWeiget == null) {
                break missingId;
            }

            id = R.id.show_thumders_rela;
            RelativeLayout showThumdersRela = ViewBindings.findChildViewById(rootView, id);
            if (showThumdersRela == null) {
                break missingId;
            }

            id = R.id.shwo_title;
            TextView shwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (shwoTitle == null) {
                break missingId;
            }

            id = R.id.user_guide_shadow;
            View userGuideShadow = ViewBindings.findChildViewById(rootView, id);
            if (userGuideShadow == null) {
                break missingId;
            }

            id = R.id.video_cut_hor;
            BouncyHscrollView videoCutHor = ViewBindings.findChildViewById(rootView, id);
            if (videoCutHor == null) {
                break missingId;
            }

            id = R.id.video_cut_parents;
            RelativeLayout videoCutParents = ViewBindings.findChildViewById(rootView, id);
            if (videoCutParents == null) {
                break missingId;
            }

            // IDs are case-sensitive. The layout must declare video_cut_Real with a capital R, or
            // this lookup returns null and bind throws.
            id = R.id.video_cut_Real;
            RelativeLayout videoCutReal = ViewBindings.findChildViewById(rootView, id);
            if (videoCutReal == null) {
                break missingId;
            }

            id = R.id.video_cut_stretch_line;
            StretchLinearView videoCutStretchLine = ViewBindings.findChildViewById(rootView, id);
            if (videoCutStretchLine == null) {
                break missingId;
            }

            id = R.id.videoSelectTime;
            LinearLayout videoSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime == null) {
                break missingId;
            }

            // The resource IDs keep their underscore, as in videoSelectTime_10s, while the fields
            // drop it, as in videoSelectTime10s. Renaming one side does not rename the other.
            id = R.id.videoSelectTime_10s;
            TextView videoSelectTime10s = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime10s == null) {
                break missingId;
            }

            id = R.id.videoSelectTime_15s;
            TextView videoSelectTime15s = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime15s == null) {
                break missingId;
            }

            id = R.id.videoSelectTime_1m;
            TextView videoSelectTime1m = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime1m == null) {
                break missingId;
            }

            id = R.id.videoSelectTime_30s;
            TextView videoSelectTime30s = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime30s == null) {
                break missingId;
            }

            // This is the last check. Getting past it means all 47 ID lookups and the root cast
            // succeeded.
            id = R.id.videoSelectTime_5s;
            TextView videoSelectTime5s = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime5s == null) {
                break missingId;
            }

            // rootView is cast again here. The same cast already succeeded when cutVideoRoot was
            // set, so this one cannot fail. Both constructor slots end up holding one object.
            return new Alretra501JoinCutVideoBinding((FrameLayout) rootView, buildVideo, centerImg, centerVideo,
                    cutLine, cutMusicView, cutVideoDiaolog, cutVideoRoot, dragTextView, gudieView, guideText,
                    guideTextParent, alretraCutBtn, alretraMusicBtn, alretraPreviewPauseImg, alretraShearPlayTime,
                    alretraShearVideoViewLay, alretraSheraVideoBack, alretraTextBtn, jiantouBottom, jiantouLeft,
                    jiantouRight, jiantouTop, lastEvent, musicRecylerView, nextEvent, operaGuide, printChangeColor,
                    scaleBig, scaleSmall, selectCutTimeLin, selectTimeKeepLeft, selectTimeKeepRight, selectTimeLine,
                    selectTimeMiddle, showSelectTimeWeiget, showThumdersRela, shwoTitle, userGuideShadow,
                    videoCutHor, videoCutParents, videoCutReal, videoCutStretchLine, videoSelectTime,
                    videoSelectTime10s, videoSelectTime15s, videoSelectTime1m, videoSelectTime30s, videoSelectTime5s);
        }
        // Reached only through a break, so id names the first missing view. Example: if
        // print_change_color is absent, id is R.id.print_change_color, getResourceName returns a
        // name of the form package:id/print_change_color, and that text ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns null, so callers need no null check on the
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
