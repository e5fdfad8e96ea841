/*
 * An activity base that feeds its lifecycle, activity results and permission results into one
 * lazily created TakePhoto instance. getTakePhoto wraps a TakePhotoImpl in a
 * TakePhotoInvocationHandler proxy that has this activity as its InvokeListener. When invoke
 * reports that permission is pending, the request is kept in invokeParam until
 * onRequestPermissionsResult passes it back to PermissionManager. The success, failure and cancel
 * callbacks only log.
 */
package com.alretra.drone.activities.mvp.alretra3Base;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public abstract class Alretra3TakePhotoActivity <P extends BasePresenter, VB extends ViewBinding> extends BaseActivity<P, VB> implements TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto takePhoto;
    /**
     * Set only when a permission check returns WAIT, and then used by the next permission result.
     */
    private InvokeParam invokeParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created and restored before super.onCreate, so TakePhoto is ready for anything the
        // superclass's onCreate triggers.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded before super so TakePhoto sees the results of the capture or pick intents it
        // started.
        getTakePhoto().onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw result is turned into a permission type, then handed over together with the
        // stored request so a waiting operation can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * get TakePhoto
     *
     * @return TakePhoto
     */
    public TakePhoto getTakePhoto() {
        // Lazily built on first use, normally from onCreate, and reused afterwards.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Logs the compressed image path of the result.
        LogX.e("jane.doe log takeSuccess\uff1a" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogX.e("jane.doe log takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        LogX.e("jane.doe log " + getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only WAIT keeps the request; other types are returned without storing, so invokeParam
        // holds the most recent waiting request.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
