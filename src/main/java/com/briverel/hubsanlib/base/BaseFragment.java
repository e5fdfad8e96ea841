/*
 * Abstract base for the library's fragments. It builds the view binding by reflection from the
 * second generic type argument, then asks the subclass for its presenter (initPresenter) and then
 * to set up its widgets (initWidget). It also offers shared helpers: LoadSir state pages, dialogs,
 * toasts, navigation and permission forwarding. Rx subscriptions collect in a CompositeDisposable
 * that is disposed and replaced in onDestroyView. Pager visibility hints drive onVisible and
 * lazyLoad. An optional background HandlerThread exists only if setBaseFragmentNewThread(true) is
 * called before onCreate.
 */
package com.briverel.hubsanlib.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.loadsir.EmptyCallback;
import com.briverel.hubsanlib.loadsir.EmptyDeviceCallback;
import com.briverel.hubsanlib.loadsir.ErrorCallback;
import com.briverel.hubsanlib.loadsir.LoadingCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<P extends BasePresenter, VB extends ViewBinding> extends RxFragment implements Handler.Callback {
  public FragmentActivity context;
  protected String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};//定位权限
  protected String[] storageBELOW33Permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};//外拍读写
  /**
   * The READ_MEDIA_* permissions exist from Android 13 (API 33); the WRITE/READ_EXTERNAL_STORAGE
   * arrays cover older levels, and callers pick the array that matches the device.
   */
  protected String[] storageMT33Permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO};//外拍读写
  protected String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};//相机
  protected String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};//麦克风
  protected String[] scMT33Permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA};//视频mp4msg文件录制：外拍和相机
  protected String[] scBELOW33Permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};//视频mp4msg文件录制：外拍和相机
  protected View rootView;
  protected VB mVBind;
  protected P mPresenter;
  protected boolean isVisible;
  /**
   * Read only in onCreate and onDestroy, so it has to be set before onCreate runs to have any
   * effect.
   */
  private boolean isNewThread;//是否创建新线程
  private Handler mMyhandler;
  private Handler mMyhandlerMain;
  protected Bundle mSavedInstanceState;
  protected LoadService mLoadService;//异常页面
  private final int baseDialogShow = 2000;
  protected Disposable mDisposable = null;//RXjava
  protected CompositeDisposable mCompositeDisposable = null;//RXjava
  protected RefreshLayout refreshLayout = null;//下拉刷新控件
  protected WaitDialog dialog = null;//加载

  /** 宿主 Activity（未附着时为 null） */
  public FragmentActivity accessContext() {
    return getContext();
  }

  /**
   * Caches the first non-null getActivity() result in context, so later calls reuse it without
   * asking the fragment again.
   */
  @NonNull
  @Override
  public FragmentActivity getContext() {
    if (context == null) {
      context = getActivity();
    }
    return context;
  }
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (mCompositeDisposable == null) {
      mCompositeDisposable = new CompositeDisposable();
    }
    // Both handlers pass messages to this fragment's handleMessage: mMyhandler runs it on the new
    // background thread and mMyhandlerMain on the activity's main thread.
    if (isNewThread) {
      HandlerThread thread = new HandlerThread("baseCutFragment");
      thread.start();
      mMyhandler = new Handler(thread.getLooper(), this);
      mMyhandlerMain = new Handler(getActivity().getMainLooper(), this);
    }
    context = getActivity();
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.mSavedInstanceState = savedInstanceState;
    // The concrete class must extend BaseFragment directly with concrete type arguments; index 1
    // is VB, the generated binding class, whose static inflate method is looked up next.
    ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
    Class<VB> entityClass = (Class<VB>) pt.getActualTypeArguments()[1];
    try {
      Method method = entityClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
      // The receiver is null because inflate is static; attachToRoot is false because the fragment
      // manager adds the returned view to the container itself.
      mVBind = (VB) method.invoke(null, inflater, container, false);
      rootView = mVBind.getRoot();
      rootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
      // A view that still has a parent cannot be added again, so it is detached before being
      // returned.
      if (rootView.getParent() != null) {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
      }
    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      e.printStackTrace();
    }
    context = getActivity();
    // The presenter is created before initWidget, so widget setup can already call into
    // mPresenter.
    mPresenter = initPresenter();
    initWidget();
    return rootView;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    //setUserVisibleHint是优先于onCreateView执行
    //而mPresenter是在onCreateView中进行初始化的
    //所以setUserVisibleHint中调用onVisible()方法会出现空指针异常的情况
    if (getUserVisibleHint()) {
      isVisible = true;
      onVisible();
    } else {
      isVisible = false;
      onInvisible();
    }
  }


  /**
   * 当空数据时切换到空数据界面
   */
  public void showEmpty() {
    if (mLoadService != null) {
      mLoadService.showCallback(EmptyCallback.class);
    }
  }

  /**
   * 当空设备时切换到空设备界面
   */
  public void showEmptyDevice() {
    if (mLoadService != null) {
      mLoadService.showCallback(EmptyDeviceCallback.class);
    }
  }

  /**
   * 切换到加载失败界面
   */
  public void onLoadFail(String str) {
    if (mLoadService != null) {
      mLoadService.showCallback(ErrorCallback.class);
    }
  }

  /**
   * 当加载数据时显示加载界面
   */
  public void showLoading() {
    if (mLoadService != null) {
      mLoadService.showCallback(LoadingCallback.class);
    }
  }

  /**
   * 加载成功时显示内容界面
   */
  public void showContent() {
    if (mLoadService != null) {
      mLoadService.showSuccess();
    }
  }

  /**
   * Until this registers a view with the default LoadSir, mLoadService stays null and showEmpty,
   * showLoading, showContent and the other state methods do nothing; a tap on retry in a state
   * page calls onRetryBtnClick.
   */
  public void setLoadSir(View view) {
    mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {
        onRetryBtnClick();
      }
    });
  }


  /**
   * 当点击异常页面重试按钮时触发
   */
  protected void onRetryBtnClick() {

  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * 初始化Presenter
   */
  public abstract P initPresenter();

  /**
   * 初始化控件
   */
  protected abstract void initWidget();

  /**
   * 在 TabFragmentAdapter 中第一次显示时执行，用于首次加载数据
   */
  public void initFristData() {
  }

  /**
   * Fragment对用户可见时执行此方法
   * 如果需要在视图初始化完成之前请求数据，那么久需要在initWidget()中加一个变量进行控制
   * 在变量为TRUE之后才可以进行数据请求操作，否则会造成空指针异常
   */
  protected void onVisible() {
    lazyLoad();
  }

  /**
   * Loads the fragment's data when it becomes visible; fragments that load late override it.
   */
  protected void lazyLoad() {
  }

  /**
   * Fragment对用户不可见时执行此方法
   */
  protected void onInvisible() {
  }

  public void openActivity(Class<?> pClass) {
    openActivity(pClass, null);
  }

  public void openActivityForResult(Class<?> pClass, int requestCode) {
    // Uses the context field, which onCreate fills, so calling this before the fragment is created
    // passes a null context to the Intent.
    startActivityForResult(new Intent(context, pClass), requestCode);
  }

  public void openActivity(Class<?> pClass, Bundle pBundle) {
    Intent intent = new Intent();
    intent.setClass(context, pClass);
    if (pBundle != null) {
      intent.putExtras(pBundle);
    }
    startActivity(intent);
  }

  //正在加载
  public void startProgressDialog() {
    LoadingDialog.showDialogForLoading(getActivity());
  }

  //正在加载
  public void startProgressDialog(String str) {
    LoadingDialog.showDialogForLoading(context, str, true);
  }

  public void stopProgressDialog() {
    LoadingDialog.cancelDialogForLoading(context);
  }

  public void showShortToast(String msg) {
    ToastUitl.showShort(msg);
  }

  public void showShortToast(int resId) {
    ToastUitl.showShort(resId);
  }

  public void showLongToast(int resId) {
    ToastUitl.showLong(resId);
  }

  public void showLongToast(String msg) {
    ToastUitl.showLong(msg);
  }

  public void showToastWithImg(String text, int resId) {
    ToastUitl.showToastWithImg(text, resId);
  }

  protected void initBar(View titleView) {
    titleView.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
  }

  /**
   * Keeps one lazily created WaitDialog; true shows it unless it is already showing, false
   * dismisses it, and both steps are skipped while the activity is finishing or destroyed so that
   * no dialog is touched on a dying window.
   */
  protected void showWait(boolean state) {
    if (context == null) {
      return;
    }
    if (state) {
      if (context.isDestroyed() || context.isFinishing()) return;
      if (dialog == null) {
        dialog = new WaitDialog(context);
      }
      if (!dialog.isShowing()) {
        dialog.show();
      }
    } else {
      if (dialog != null) {
        if (!context.isDestroyed() && !context.isFinishing())
          if (dialog.isShowing()) {
            dialog.dismiss();
          }
      }
    }
  }

  /**
   * 将disposable加入到CompositeDisposable
   */
  public void addSubscription(Disposable disposable) {
    // Null is ignored. mCompositeDisposable is created in onCreate, so subscriptions can only be
    // added after that.
    if (disposable == null) return;
    mCompositeDisposable.add(disposable);
  }

  /**
   * 判断Fragment是否被销毁
   *
   * @return
   *
   * false-被销毁
   * true-未被销毁
   */
  private boolean getStatus() {
    return isAdded() && !isRemoving();
  }

  @Override
  public void onDestroyView() {
    // The disposed container is replaced with a new one, so subscriptions added after
    // onDestroyView, when the view is recreated, are kept.
    if (mCompositeDisposable != null) {
      mCompositeDisposable.dispose();//不管订阅者是否存在，都切断连接（无论存在多个订阅者)
      mCompositeDisposable.clear();//等同于dispose，但是它可以继续使用
      mCompositeDisposable = new CompositeDisposable();
      RxBus.getDefault().removeAllStickyEvents();//清除所有粘性事件
    }
    // mDisposable is tracked apart from the composite and is disposed only if it is still active.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();// 切断连接
      RxBus.getDefault().removeAllStickyEvents();//清除所有粘性事件
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only the background looper is quit; mMyhandlerMain runs on the main looper, which belongs to
    // the app and must keep running.
    if (isNewThread) {
      if (mMyhandler != null) {
        mMyhandler.getLooper().quit();
        mMyhandler = null;
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    // Ends any refresh or load-more animation still running on the layout given to
    // setRefreshLayout, so none is left spinning when the fragment returns.
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }
    super.onPause();
  }

  public void setBaseFragmentNewThread(boolean isNewThread) {
    this.isNewThread = isNewThread;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards results to PermissionReq so that requests made through it get their grant or deny
    // callbacks.
    PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  protected void setRefreshLayout(RefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override
  public boolean handleMessage(@NonNull Message msg) {
    switch (msg.what) {
    }
    return false;
  }

  public Handler getmMyhandler() {
    return mMyhandler;
  }

  public Handler getmMyhandlerMain() {
    return mMyhandlerMain;
  }
}
