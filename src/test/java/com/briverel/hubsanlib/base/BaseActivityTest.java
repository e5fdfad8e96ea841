/*
 * Robolectric tests for BaseActivity, for BaseFragment pages in a TabFragmentAdapter, and for
 * PermissionReq. Screen and Page are minimal subclasses that record whether their hooks ran.
 * Screen checks in initWidget that the binding and presenter are set, and Page raises a flag in
 * initFristData. pagerShowing opens a Screen, adds a ViewPager to its binding root and gives it a
 * one-page adapter. The tab tests then add or replace a page and idle the main looper so fragment
 * transactions commit. The permission test answers the request Robolectric recorded with a denial.
 */
package com.briverel.hubsanlib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.databinding.WaitDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen built on BaseActivity opens with its view binding as content and its presenter ready
 * for initWidget; a permission the user refuses reaches the listener's denied branch.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class ScreenPresenter extends BasePresenter {
        public ScreenPresenter(Context context) {
            super(context);
        }
    }

    /**
     * WaitDialogBinding serves as the screen's binding because it has a message view the tests can
     * write and read.
     */
    public static class Screen extends BaseActivity<ScreenPresenter, WaitDialogBinding> {
        boolean readyInInitWidget;

        @Override
        public ScreenPresenter initPreData() {
            return new ScreenPresenter(this);
        }

        @Override
        public void initWidget() {
            // This is evaluated inside initWidget, so it records whether both fields were set
            // before the hook ran, not after setup.
            readyInInitWidget = mVBind != null && mPresenter != null;
            // The screen test reads this text back to prove the binding's views are the ones on
            // screen.
            mVBind.message.setText("ready");
        }
    }

    public static class Page extends BaseFragment<ScreenPresenter, WaitDialogBinding> {
        boolean firstDataLoaded;

        @Override
        public ScreenPresenter initPresenter() {
            // A null presenter is enough here; Page only exercises the adapter's lifecycle.
            return null;
        }

        @Override
        protected void initWidget() {
        }

        @Override
        public void initFristData() {
            // initFristData is the only place the flag is raised, so a true value shows the
            // adapter brought this page up.
            firstDataLoaded = true;
        }
    }

    @Test
    public void pageAddedToTabsLoadsItsDataWhenShown() {
        ViewPager pager = pagerShowing(new Page());
        TabFragmentAdapter adapter = (TabFragmentAdapter) pager.getAdapter();

        Page added = new Page();
        adapter.addList(added);
        // Index 1 is the page just added; index 0 is the first page.
        pager.setCurrentItem(1);
        // Fragment transactions commit only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(added.firstDataLoaded);
    }

    @Test
    public void pageReplacedInTabsTakesTheOldPagesPlaceAndLoadsItsData() {
        Page old = new Page();
        ViewPager pager = pagerShowing(old);
        TabFragmentAdapter adapter = (TabFragmentAdapter) pager.getAdapter();

        Page replacement = new Page();
        // The replacement goes into index 0, the only existing page.
        adapter.updateList(0, replacement);
        shadowOf(Looper.getMainLooper()).idle();

        // The view parents show that the replacement was attached to the pager and the old page
        // was detached.
        assertSame(pager, replacement.getView().getParent());
        assertNull(old.getView().getParent());
        assertTrue(replacement.firstDataLoaded);
    }

    /** A pager on an opened screen, whose tab adapter shows this one page. */
    private static ViewPager pagerShowing(Page first) {
        // setup() drives the activity through create, start and resume, so initPreData and
        // initWidget have already run.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ViewPager pager = new ViewPager(screen);
        // A ViewPager with fragment pages needs a view id, which the fragment manager uses as the
        // container.
        pager.setId(View.generateViewId());
        ((ViewGroup) screen.mVBind.getRoot()).addView(pager, 400, 400);
        ArrayList<BaseFragment> pages = new ArrayList<>();
        pages.add(first);
        pager.setAdapter(new TabFragmentAdapter(screen.getSupportFragmentManager(), pages));
        // Idling commits the adapter's first transaction so the first page exists before the pager
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    @Test
    public void screenOpensWithBindingAndPresenter() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        assertTrue(screen.readyInInitWidget);
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The binding root as the first child of the content frame shows it was set as the content
        // view.
        assertSame(screen.mVBind.getRoot(), content.getChildAt(0));
        assertEquals("ready", screen.mVBind.message.getText().toString());
    }

    @Test
    public void refusedPermissionReachesOnDenied() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // One-element arrays let the anonymous listener record results, since it can capture only
        // effectively final locals.
        final boolean[] granted = {false};
        final boolean[] denied = {false};
        final Object[] deniedList = {null};
        PermissionReq.with(screen).permissions(Manifest.permission.CAMERA).result(new ResultListener() {
            @Override
            public void onGranted() {
                granted[0] = true;
            }

            @Override
            public void onDenied() {
                denied[0] = true;
            }

            @Override
            public void onResult(List<String> deniedPermission) {
                deniedList[0] = deniedPermission;
            }
        }).request();

        // Robolectric records the request instead of showing a dialog; its code and permissions
        // are passed back unchanged below.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // This call stands in for the system's reply, and it is the only route by which the denial
        // can reach the listener.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(denied[0]);
        assertFalse(granted[0]);
        // onResult receives exactly the refused permissions, here only CAMERA.
        assertEquals(List.of(Manifest.permission.CAMERA), deniedList[0]);
    }
}
