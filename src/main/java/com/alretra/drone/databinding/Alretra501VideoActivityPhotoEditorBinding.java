/*
 * Collects the views of the layout alretra_501_video_activity_photo_editor into one object whose
 * fields are typed and final, so callers look each view up only once. Both inflate overloads
 * expand the layout, may add it to a parent, and then pass the root to bind. bind looks up 35
 * child views by id in a fixed order and calls the private constructor only if every lookup
 * succeeds. If a lookup fails, the chain stops at that view and a NullPointerException names its
 * id, so a binding that is returned never holds a null field. The root must be a RelativeLayout,
 * because bind casts it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.cut.widgets.PhotoEditorCutView;
import com.alretra.drone.cut.widgets.PhotoEditorSlidingBar;
import com.alretra.drone.cut.widgets.PhotoEditorTransformView;
import com.alretra.drone.cut.widgets.PhotoFilterScrollView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * View references are set once, by the private constructor. Instances therefore come only from
 * bind, which is called either directly or through inflate.
 */
public final class Alretra501VideoActivityPhotoEditorBinding implements ViewBinding {
    /**
     * getRoot returns this value. It is the same object as rl501VideoActivityPhotoEditorRoot,
     * because bind casts its single rootView argument for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root itself, not a child. bind casts the view passed in to RelativeLayout for
     * this field and does not search for it by id.
     */
    @NonNull
    public final RelativeLayout rl501VideoActivityPhotoEditorRoot;

    /**
     * bind looks this view up first. If the layout lacks it, the error names
     * v2_photo_editor_cancel even when later views are also missing.
     */
    @NonNull
    public final ImageView v2PhotoEditorCancel;

    /**
     * This field is typed as RadioButton. If the layout has a view of another class under this id,
     * bind fails with ClassCastException at the assignment, not with the missing-view error.
     */
    @NonNull
    public final RadioButton v2PhotoEditorFilter;

    /**
     * bind looks this up third, between the filter RadioButton and the PhotoFilterScrollView
     * below.
     */
    @NonNull
    public final LinearLayout v2PhotoEditorFilterInnerLayout;

    /**
     * This uses the project's own PhotoFilterScrollView type. The assignment in bind requires the
     * view under v2_photo_editor_filter_layout to be that class or a subclass.
     */
    @NonNull
    public final PhotoFilterScrollView v2PhotoEditorFilterLayout;

    /**
     * The binding keeps no link between this group and the RadioButton fields. Any grouping comes
     * from the view tree, not from this class.
     */
    @NonNull
    public final RadioGroup v2PhotoEditorPhotoEffectsRadiogroup;

    /**
     * bind looks this up sixth, just before the six PhotoEditorCutView views.
     */
    @NonNull
    public final RelativeLayout v2PhotoEditorPhotoLayout;

    /**
     * This is one of six PhotoEditorCutView fields, each bound to its own id. bind looks them up
     * in the order 16x9, 1x1, 3x4, 4x3, 9x16, original, and that order decides which id the error
     * names when more than one is missing.
     */
    @NonNull
    public final PhotoEditorCutView v2PhotoEditorPhotoRotationCut16x9;

    /**
     * This is the second of the six cut views looked up. If it is missing while 16x9 was found,
     * the error names v2_photo_editor_photo_rotation_cut_1x1.
     */
    @NonNull
    public final PhotoEditorCutView v2PhotoEditorPhotoRotationCut1x1;

    @NonNull
    public final PhotoEditorCutView v2PhotoEditorPhotoRotationCut3x4;

    @NonNull
    public final PhotoEditorCutView v2PhotoEditorPhotoRotationCut4x3;

    @NonNull
    public final PhotoEditorCutView v2PhotoEditorPhotoRotationCut9x16;

    /**
     * This is the last of the six cut views. bind reaches it only after the other five are found.
     */
    @NonNull
    public final PhotoEditorCutView v2PhotoEditorPhotoRotationCutOriginal;

    /**
     * This is a separate field from v2PhotoEditorProperty. This one is a TextView under
     * v2_photo_editor_properties; that one is a RadioButton under v2_photo_editor_property.
     */
    @NonNull
    public final TextView v2PhotoEditorProperties;

    @NonNull
    public final RadioButton v2PhotoEditorProperty;

    /**
     * This is one of four PhotoEditorSlidingBar fields, together with the color, light and
     * rotation bars. Each is found under its own id, and bind checks each for null in turn.
     */
    @NonNull
    public final PhotoEditorSlidingBar v2PhotoEditorPropertyBAndW;

    @NonNull
    public final PhotoEditorSlidingBar v2PhotoEditorPropertyColor;

    /**
     * This is a LinearLayout looked up between the color and light sliding bars, so a missing
     * container is reported before a missing light bar.
     */
    @NonNull
    public final LinearLayout v2PhotoEditorPropertyLayout;

    @NonNull
    public final PhotoEditorSlidingBar v2PhotoEditorPropertyLight;

    /**
     * This RadioButton is a separate view from v2PhotoEditorRotationBar and
     * v2PhotoEditorRotationLayout; each is checked under its own id.
     */
    @NonNull
    public final RadioButton v2PhotoEditorRotation;

    @NonNull
    public final PhotoEditorSlidingBar v2PhotoEditorRotationBar;

    @NonNull
    public final LinearLayout v2PhotoEditorRotationLayout;

    /**
     * This is the only field typed as Button. The view under v2_photo_editor_rotation_revert_btn
     * must be a Button or a subclass, or the assignment in bind fails.
     */
    @NonNull
    public final Button v2PhotoEditorRotationRevertBtn;

    /**
     * This is a TextView, not a Button, so a caller can use only TextView and View methods on it
     * without casting.
     */
    @NonNull
    public final TextView v2PhotoEditorSave;

    /**
     * bind looks this RadioButton up before the ten tag views that follow it.
     */
    @NonNull
    public final RadioButton v2PhotoEditorTags;

    /**
     * There are three tag rows: date, location and shoter. Each has a RelativeLayout and a select
     * ImageView, and only the location and shoter rows also have a label TextView field.
     */
    @NonNull
    public final RelativeLayout v2PhotoEditorTagsDateLayout;

    @NonNull
    public final ImageView v2PhotoEditorTagsDateSelect;

    @NonNull
    public final LinearLayout v2PhotoEditorTagsLayout;

    /**
     * bind looks this label up before its row layout, so a missing label is reported even if the
     * location layout is also missing.
     */
    @NonNull
    public final TextView v2PhotoEditorTagsLocationLabel;

    @NonNull
    public final RelativeLayout v2PhotoEditorTagsLocationLayout;

    @NonNull
    public final ImageView v2PhotoEditorTagsLocationSelect;

    /**
     * The shoter fields are looked up label, layout, select, the same order as the location
     * fields.
     */
    @NonNull
    public final TextView v2PhotoEditorTagsShoterLabel;

    @NonNull
    public final RelativeLayout v2PhotoEditorTagsShoterLayout;

    @NonNull
    public final ImageView v2PhotoEditorTagsShoterSelect;

    /**
     * This is a GPUImageView from the GPUImage library, which draws images through OpenGL ES
     * filters. bind looks it up 34th of 35.
     */
    @NonNull
    public final GPUImageView v2PhotoEditorView;

    /**
     * This is the last lookup in bind. The binding is built only after this view is found.
     */
    @NonNull
    public final PhotoEditorTransformView v2PhotoEditorViewTransform;

    /**
     * Stores each argument unchanged, in the same order as the fields. It does no null checks of
     * its own, so the non-null guarantee rests on bind, its only caller in this class.
     */
    private Alretra501VideoActivityPhotoEditorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl_501_video_activity_photo_editor_root,
                                                     @NonNull ImageView v2_photo_editor_cancel, @NonNull RadioButton v2_photo_editor_filter,
                                                     @NonNull LinearLayout v2_photo_editor_filter_inner_layout,
                                                     @NonNull PhotoFilterScrollView v2_photo_editor_filter_layout,
                                                     @NonNull RadioGroup v2_photo_editor_photo_effects_radiogroup,
                                                     @NonNull RelativeLayout v2_photo_editor_photo_layout,
                                                     @NonNull PhotoEditorCutView v2_photo_editor_photo_rotation_cut_16x9,
                                                     @NonNull PhotoEditorCutView v2_photo_editor_photo_rotation_cut_1x1,
                                                     @NonNull PhotoEditorCutView v2_photo_editor_photo_rotation_cut_3x4,
                                                     @NonNull PhotoEditorCutView v2_photo_editor_photo_rotation_cut_4x3,
                                                     @NonNull PhotoEditorCutView v2_photo_editor_photo_rotation_cut_9x16,
                                                     @NonNull PhotoEditorCutView v2_photo_editor_photo_rotation_cut_original,
                                                     @NonNull TextView v2_photo_editor_properties,
                                                     @NonNull RadioButton v2_photo_editor_property,
                                                     @NonNull PhotoEditorSlidingBar v2_photo_editor_property_b_and_w,
                                                     @NonNull PhotoEditorSlidingBar v2_photo_editor_property_color,
                                                     @NonNull LinearLayout v2_photo_editor_property_layout,
                                                     @NonNull PhotoEditorSlidingBar v2_photo_editor_property_light,
                                                     @NonNull RadioButton v2_photo_editor_rotation,
                                                     @NonNull PhotoEditorSlidingBar v2_photo_editor_rotation_bar,
                                                     @NonNull LinearLayout v2_photo_editor_rotation_layout,
                                                     @NonNull Button v2_photo_editor_rotation_revert_btn,
                                                     @NonNull TextView v2_photo_editor_save, @NonNull RadioButton v2_photo_editor_tags,
                                                     @NonNull RelativeLayout v2_photo_editor_tags_date_layout,
                                                     @NonNull ImageView v2_photo_editor_tags_date_select,
                                                     @NonNull LinearLayout v2_photo_editor_tags_layout,
                                                     @NonNull TextView v2_photo_editor_tags_location_label,
                                                     @NonNull RelativeLayout v2_photo_editor_tags_location_layout,
                                                     @NonNull ImageView v2_photo_editor_tags_location_select,
                                                     @NonNull TextView v2_photo_editor_tags_shoter_label,
                                                     @NonNull RelativeLayout v2_photo_editor_tags_shoter_layout,
                                                     @NonNull ImageView v2_photo_editor_tags_shoter_select,
                                                     @NonNull GPUImageView v2_photo_editor_view,
                                                     @NonNull PhotoEditorTransformView v2_photo_editor_view_transform) {
        // bind passes the same object here and as the next argument, so rootView and
        // rl501VideoActivityPhotoEditorRoot are always the same instance.
        this.rootView = rootView;
        this.rl501VideoActivityPhotoEditorRoot = rl_501_video_activity_photo_editor_root;
        this.v2PhotoEditorCancel = v2_photo_editor_cancel;
        this.v2PhotoEditorFilter = v2_photo_editor_filter;
        this.v2PhotoEditorFilterInnerLayout = v2_photo_editor_filter_inner_layout;
        this.v2PhotoEditorFilterLayout = v2_photo_editor_filter_layout;
        this.v2PhotoEditorPhotoEffectsRadiogroup = v2_photo_editor_photo_effects_radiogroup;
        this.v2PhotoEditorPhotoLayout = v2_photo_editor_photo_layout;
        this.v2PhotoEditorPhotoRotationCut16x9 = v2_photo_editor_photo_rotation_cut_16x9;
        this.v2PhotoEditorPhotoRotationCut1x1 = v2_photo_editor_photo_rotation_cut_1x1;
        this.v2PhotoEditorPhotoRotationCut3x4 = v2_photo_editor_photo_rotation_cut_3x4;
        this.v2PhotoEditorPhotoRotationCut4x3 = v2_photo_editor_photo_rotation_cut_4x3;
        this.v2PhotoEditorPhotoRotationCut9x16 = v2_photo_editor_photo_rotation_cut_9x16;
        this.v2PhotoEditorPhotoRotationCutOriginal = v2_photo_editor_photo_rotation_cut_original;
        this.v2PhotoEditorProperties = v2_photo_editor_properties;
        this.v2PhotoEditorProperty = v2_photo_editor_property;
        this.v2PhotoEditorPropertyBAndW = v2_photo_editor_property_b_and_w;
        this.v2PhotoEditorPropertyColor = v2_photo_editor_property_color;
        this.v2PhotoEditorPropertyLayout = v2_photo_editor_property_layout;
        this.v2PhotoEditorPropertyLight = v2_photo_editor_property_light;
        this.v2PhotoEditorRotation = v2_photo_editor_rotation;
        this.v2PhotoEditorRotationBar = v2_photo_editor_rotation_bar;
        this.v2PhotoEditorRotationLayout = v2_photo_editor_rotation_layout;
        this.v2PhotoEditorRotationRevertBtn = v2_photo_editor_rotation_revert_btn;
        this.v2PhotoEditorSave = v2_photo_editor_save;
        this.v2PhotoEditorTags = v2_photo_editor_tags;
        this.v2PhotoEditorTagsDateLayout = v2_photo_editor_tags_date_layout;
        this.v2PhotoEditorTagsDateSelect = v2_photo_editor_tags_date_select;
        this.v2PhotoEditorTagsLayout = v2_photo_editor_tags_layout;
        this.v2PhotoEditorTagsLocationLabel = v2_photo_editor_tags_location_label;
        this.v2PhotoEditorTagsLocationLayout = v2_photo_editor_tags_location_layout;
        this.v2PhotoEditorTagsLocationSelect = v2_photo_editor_tags_location_select;
        this.v2PhotoEditorTagsShoterLabel = v2_photo_editor_tags_shoter_label;
        this.v2PhotoEditorTagsShoterLayout = v2_photo_editor_tags_shoter_layout;
        this.v2PhotoEditorTagsShoterSelect = v2_photo_editor_tags_shoter_select;
        this.v2PhotoEditorView = v2_photo_editor_view;
        this.v2PhotoEditorViewTransform = v2_photo_editor_view_transform;
    }

    /**
     * Returns the root as a RelativeLayout, narrowing the View that ViewBinding declares, so
     * callers can use RelativeLayout methods on it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater has no parent type from
     * which to build layout params, and the root stays detached until the caller adds it.
     */
    @NonNull
    public static Alretra501VideoActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If parent is null and attachToParent is true, this fails with NullPointerException at
     * parent.addView, before bind runs.
     */
    @NonNull
    public static Alretra501VideoActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params of the
        // parent's type from the root's layout attributes without adding the view yet.
        View root = inflater.inflate(R.layout.alretra_501_video_activity_photo_editor, parent, false);
        // The view is added before bind runs. If bind then throws because a view is missing, the
        // inflated root stays inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // inflate does no checks of its own; whether the layout has every required view is decided
        // in bind.
        return bind(root);
    }
    /**
     * Also accepts a view that the caller inflated elsewhere. That view must be a RelativeLayout
     * and must contain all 35 ids somewhere in its tree.
     */
    @NonNull
    public static Alretra501VideoActivityPhotoEditorBinding bind(@NonNull View rootView) {
        // This cast throws ClassCastException before any lookup if rootView is not a
        // RelativeLayout. The constructor call casts the same object again for its first argument.
        RelativeLayout rl_501_video_activity_photo_editor_root = (RelativeLayout) rootView;
        // Tracks the view currently looked up, for the error message
        int id = R.id.v2_photo_editor_cancel;
        // findViewById searches rootView and all of its descendants. The result is cast to the
        // declared type when it is assigned, so a view of the wrong class fails here and not at
        // the null check.
        ImageView v2_photo_editor_cancel = rootView.findViewById(R.id.v2_photo_editor_cancel);
        // Each success sets id to the next view before looking it up, so when a lookup returns
        // null, id already names that view. For example, if cancel and filter are found but
        // filter_inner_layout is not, id holds R.id.v2_photo_editor_filter_inner_layout when
        // control reaches the throw.
        if (v2_photo_editor_cancel != null) {
            id = R.id.v2_photo_editor_filter;
            RadioButton v2_photo_editor_filter = rootView.findViewById(R.id.v2_photo_editor_filter);
            if (v2_photo_editor_filter != null) {
                id = R.id.v2_photo_editor_filter_inner_layout;
                LinearLayout v2_photo_editor_filter_inner_layout = rootView.findViewById(R.id.v2_photo_editor_filter_inner_layout);
                if (v2_photo_editor_filter_inner_layout != null) {
                    id = R.id.v2_photo_editor_filter_layout;
                    // The assignment checks the found view against PhotoFilterScrollView, a type
                    // from the project's widgets package.
                    PhotoFilterScrollView v2_photo_editor_filter_layout = rootView.findViewById(R.id.v2_photo_editor_filter_layout);
                    if (v2_photo_editor_filter_layout != null) {
                        id = R.id.v2_photo_editor_photo_effects_radiogroup;
                        // A null here skips every later lookup, so the remaining 30 views are
                        // never searched for.
                        RadioGroup v2_photo_editor_photo_effects_radiogroup = rootView.findViewById(R.id.v2_photo_editor_photo_effects_radiogroup);
                        if (v2_photo_editor_photo_effects_radiogroup != null) {
                            id = R.id.v2_photo_editor_photo_layout;
                            RelativeLayout v2_photo_editor_photo_layout = rootView.findViewById(R.id.v2_photo_editor_photo_layout);
                            if (v2_photo_editor_photo_layout != null) {
                                id = R.id.v2_photo_editor_photo_rotation_cut_16x9;
                                // Each of the six cut views is nested inside the previous one's
                                // check, so a missing 16x9 view means none of the other five are
                                // looked up.
                                PhotoEditorCutView v2_photo_editor_photo_rotation_cut_16x9 = rootView.findViewById(R.id.v2_photo_editor_photo_rotation_cut_16x9);
                                if (v2_photo_editor_photo_rotation_cut_16x9 != null) {
                                    id = R.id.v2_photo_editor_photo_rotation_cut_1x1;
                                    PhotoEditorCutView v2_photo_editor_photo_rotation_cut_1x1 = rootView.findViewById(R.id.v2_photo_editor_photo_rotation_cut_1x1);
                                    if (v2_photo_editor_photo_rotation_cut_1x1 != null) {
                                        id = R.id.v2_photo_editor_photo_rotation_cut_3x4;
                                        PhotoEditorCutView v2_photo_editor_photo_rotation_cut_3x4 = rootView.findViewById(R.id.v2_photo_editor_photo_rotation_cut_3x4);
                                        if (v2_photo_editor_photo_rotation_cut_3x4 != null) {
                                            id = R.id.v2_photo_editor_photo_rotation_cut_4x3;
                                            PhotoEditorCutView v2_photo_editor_photo_rotation_cut_4x3 = rootView.findViewById(R.id.v2_photo_editor_photo_rotation_cut_4x3);
                                            if (v2_photo_editor_photo_rotation_cut_4x3 != null) {
                                                id = R.id.v2_photo_editor_photo_rotation_cut_9x16;
                                                PhotoEditorCutView v2_photo_editor_photo_rotation_cut_9x16 = rootView.findViewById(R.id.v2_photo_editor_photo_rotation_cut_9x16);
                                                if (v2_photo_editor_photo_rotation_cut_9x16 != null) {
                                                    id = R.id.v2_photo_editor_photo_rotation_cut_original;
                                                    PhotoEditorCutView v2_photo_editor_photo_rotation_cut_original = rootView.findViewById(R.id.v2_photo_editor_photo_rotation_cut_original);
                                                    if (v2_photo_editor_photo_rotation_cut_original != null) {
                                                        id = R.id.v2_photo_editor_properties;
                                                        // The TextView under v2_photo_editor_properties and
                                                        // the RadioButton under v2_photo_editor_property are
                                                        // looked up one after the other, in that order.
                                                        TextView v2_photo_editor_properties = rootView.findViewById(R.id.v2_photo_editor_properties);
                                                        if (v2_photo_editor_properties != null) {
                                                            id = R.id.v2_photo_editor_property;
                                                            RadioButton v2_photo_editor_property = rootView.findViewById(R.id.v2_photo_editor_property);
                                                            if (v2_photo_editor_property != null) {
                                                                id = R.id.v2_photo_editor_property_b_and_w;
                                                                // This is the first of the four
                                                                // PhotoEditorSlidingBar lookups; the color, light
                                                                // and rotation bars follow later in the chain.
                                                                PhotoEditorSlidingBar v2_photo_editor_property_b_and_w = rootView.findViewById(R.id.v2_photo_editor_property_b_and_w);
                                                                if (v2_photo_editor_property_b_and_w != null) {
                                                                    id = R.id.v2_photo_editor_property_color;
                                                                    PhotoEditorSlidingBar v2_photo_editor_property_color = rootView.findViewById(R.id.v2_photo_editor_property_color);
                                                                    if (v2_photo_editor_property_color != null) {
                                                                        id = R.id.v2_photo_editor_property_layout;
                                                                        LinearLayout v2_photo_editor_property_layout = rootView.findViewById(R.id.v2_photo_editor_property_layout);
                                                                        if (v2_photo_editor_property_layout != null) {
                                                                            id = R.id.v2_photo_editor_property_light;
                                                                            PhotoEditorSlidingBar v2_photo_editor_property_light = rootView.findViewById(R.id.v2_photo_editor_property_light);
                                                                            if (v2_photo_editor_property_light != null) {
                                                                                id = R.id.v2_photo_editor_rotation;
                                                                                RadioButton v2_photo_editor_rotation = rootView.findViewById(R.id.v2_photo_editor_rotation);
                                                                                if (v2_photo_editor_rotation != null) {
                                                                                    id = R.id.v2_photo_editor_rotation_bar;
                                                                                    PhotoEditorSlidingBar v2_photo_editor_rotation_bar = rootView.findViewById(R.id.v2_photo_editor_rotation_bar);
                                                                                    if (v2_photo_editor_rotation_bar != null) {
                                                                                        id = R.id.v2_photo_editor_rotation_layout;
                                                                                        LinearLayout v2_photo_editor_rotation_layout = rootView.findViewById(R.id.v2_photo_editor_rotation_layout);
                                                                                        if (v2_photo_editor_rotation_layout != null) {
                                                                                            id = R.id.v2_photo_editor_rotation_revert_btn;
                                                                                            // The Button type is checked when the result is
                                                                                            // assigned, so a view of another class under this id
                                                                                            // throws ClassCastException instead of reaching the
                                                                                            // null check.
                                                                                            Button v2_photo_editor_rotation_revert_btn = rootView.findViewById(R.id.v2_photo_editor_rotation_revert_btn);
                                                                                            if (v2_photo_editor_rotation_revert_btn != null) {
                                                                                                id = R.id.v2_photo_editor_save;
                                                                                                // The save view is looked up 23rd. If it is missing,
                                                                                                // every view before it has already been found.
                                                                                                TextView v2_photo_editor_save = rootView.findViewById(R.id.v2_photo_editor_save);
                                                                                                if (v2_photo_editor_save != null) {
                                                                                                    id = R.id.v2_photo_editor_tags;
                                                                                                    RadioButton v2_photo_editor_tags = rootView.findViewById(R.id.v2_photo_editor_tags);
                                                                                                    if (v2_photo_editor_tags != null) {
                                                                                                        id = R.id.v2_photo_editor_tags_date_layout;
                                                                                                        // The date row's layout and select image are looked
                                                                                                        // up before the tags container, so a missing date
                                                                                                        // row is reported ahead of a missing
                                                                                                        // v2_photo_editor_tags_layout.
                                                                                                        RelativeLayout v2_photo_editor_tags_date_layout = rootView.findViewById(R.id.v2_photo_editor_tags_date_layout);
                                                                                                        if (v2_photo_editor_tags_date_layout != null) {
                                                                                                            id = R.id.v2_photo_editor_tags_date_select;
                                                                                                            ImageView v2_photo_editor_tags_date_select = rootView.findViewById(R.id.v2_photo_editor_tags_date_select);
                                                                                                            if (v2_photo_editor_tags_date_select != null) {
                                                                                                                id = R.id.v2_photo_editor_tags_layout;
                                                                                                                LinearLayout v2_photo_editor_tags_layout = rootView.findViewById(R.id.v2_photo_editor_tags_layout);
                                                                                                                if (v2_photo_editor_tags_layout != null) {
                                                                                                                    id = R.id.v2_photo_editor_tags_location_label;
                                                                                                                    // The location and shoter rows are each looked up
                                                                                                                    // label, layout, select, and that order decides
                                                                                                                    // which id the error reports.
                                                                                                                    TextView v2_photo_editor_tags_location_label = rootView.findViewById(R.id.v2_photo_editor_tags_location_label);
                                                                                                                    if (v2_photo_editor_tags_location_label != null) {
                                                                                                                        id = R.id.v2_photo_editor_tags_location_layout;
                                                                                                                        RelativeLayout v2_photo_editor_tags_location_layout = rootView.findViewById(R.id.v2_photo_editor_tags_location_layout);
                                                                                                                        if (v2_photo_editor_tags_location_layout != null) {
                                                                                                                            id = R.id.v2_photo_editor_tags_location_select;
                                                                                                                            ImageView v2_photo_editor_tags_location_select = rootView.findViewById(R.id.v2_photo_editor_tags_location_select);
                                                                                                                            if (v2_photo_editor_tags_location_select != null) {
                                                                                                                                id = R.id.v2_photo_editor_tags_shoter_label;
                                                                                                                                TextView v2_photo_editor_tags_shoter_label = rootView.findViewById(R.id.v2_photo_editor_tags_shoter_label);
                                                                                                                                if (v2_photo_editor_tags_shoter_label != null) {
                                                                                                                                    id = R.id.v2_photo_editor_tags_shoter_layout;
                                                                                                                                    RelativeLayout v2_photo_editor_tags_shoter_layout = rootView.findViewById(R.id.v2_photo_editor_tags_shoter_layout);
                                                                                                                                    if (v2_photo_editor_tags_shoter_layout != null) {
                                                                                                                                        id = R.id.v2_photo_editor_tags_shoter_select;
                                                                                                                                        ImageView v2_photo_editor_tags_shoter_select = rootView.findViewById(R.id.v2_photo_editor_tags_shoter_select);
                                                                                                                                        if (v2_photo_editor_tags_shoter_select != null) {
                                                                                                                                            id = R.id.v2_photo_editor_view;
                                                                                                                                            // The view found here must be a GPUImageView or a
                                                                                                                                            // subclass, or the assignment fails.
                                                                                                                                            GPUImageView v2_photo_editor_view = rootView.findViewById(R.id.v2_photo_editor_view);
                                                                                                                                            if (v2_photo_editor_view != null) {
                                                                                                                                                id = R.id.v2_photo_editor_view_transform;
                                                                                                                                                // This is the 35th and last lookup. Only its success
                                                                                                                                                // leads to the constructor call below.
                                                                                                                                                PhotoEditorTransformView v2_photo_editor_view_transform = rootView.findViewById(R.id.v2_photo_editor_view_transform);
                                                                                                                                                if (v2_photo_editor_view_transform != null) {
                                                                                                                                                    // rootView is cast again for the first argument,
                                                                                                                                                    // giving the same object as
                                                                                                                                                    // rl_501_video_activity_photo_editor_root. The
                                                                                                                                                    // argument order must match the constructor's
                                                                                                                                                    // parameter list exactly.
                                                                                                                                                    return new Alretra501VideoActivityPhotoEditorBinding((RelativeLayout) rootView, rl_501_video_activity_photo_editor_root, v2_photo_editor_cancel, v2_photo_editor_filter, v2_photo_editor_filter_inner_layout, v2_photo_editor_filter_layout, v2_photo_editor_photo_effects_radiogroup, v2_photo_editor_photo_layout, v2_photo_editor_photo_rotation_cut_16x9, v2_photo_editor_photo_rotation_cut_1x1, v2_photo_editor_photo_rotation_cut_3x4, v2_photo_editor_photo_rotation_cut_4x3, v2_photo_editor_photo_rotation_cut_9x16, v2_photo_editor_photo_rotation_cut_original, v2_photo_editor_properties, v2_photo_editor_property, v2_photo_editor_property_b_and_w, v2_photo_editor_property_color, v2_photo_editor_property_layout, v2_photo_editor_property_light, v2_photo_editor_rotation, v2_photo_editor_rotation_bar, v2_photo_editor_rotation_layout, v2_photo_editor_rotation_revert_btn, v2_photo_editor_save, v2_photo_editor_tags, v2_photo_editor_tags_date_layout, v2_photo_editor_tags_date_select, v2_photo_editor_tags_layout, v2_photo_editor_tags_location_label, v2_photo_editor_tags_location_layout, v2_photo_editor_tags_location_select, v2_photo_editor_tags_shoter_label, v2_photo_editor_tags_shoter_layout, v2_photo_editor_tags_shoter_select, v2_photo_editor_view, v2_photo_editor_view_transform);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in package:type/entry form. For example, a missing save
        // view gives a name ending in id/v2_photo_editor_save.
        String missingId = rootView.getResources().getResourceName(id);
        // This is reached only when some lookup returned null. Throwing here, instead of returning
        // null, means callers of bind and inflate never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
