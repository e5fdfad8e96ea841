/*
 * Entry screen that creates the feedback and system-error directories on mounted external storage
 * when they are missing, then opens FeedBackActivity or SystemActivity on a tap. initDate fills
 * the File fields only when storage is mounted. Otherwise it shows a toast and both fields stay
 * null, so the navigation methods return without opening anything.
 */
package com.lxj.feedback;

import android.os.Environment;
import android.view.View;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.lxj.feedback.databinding.LxjSuggestBinding;
import com.lxj.feedback.operatingFile.MakeFileAndFilePath;
import com.lxj.feedback.utils.Configure;
import com.lxj.feedback.utils.ToastUtil;
import com.lxj.feedback.widget.BaseFeedbackActivity;

import java.io.File;

public class SuggestActivity extends BaseFeedbackActivity<BasePresenter, LxjSuggestBinding> implements View.OnClickListener {
    private MakeFileAndFilePath makeFileAndFilePath;
    private String path;
    private String systemerror_filePath;
    private File filepath;
    private File filesystemerror_filePath;

    @Override
    public void initWidget() {
        initDate();
        initView();
    }


    private void initDate() {
        makeFileAndFilePath = new MakeFileAndFilePath();
        // Directories are created only when missing; makeRootDirectory receives the Configure path
        // strings directly.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Configure.filePath;
            systemerror_filePath = Configure.systemerror_filePath;
            filepath = new File(path);
            filesystemerror_filePath = new File(systemerror_filePath);
            if (!filesystemerror_filePath.exists()) {
                mkdirSystem();
            }
            if (!filepath.exists()) {
                mkdirFeedBack();
            }
        } else {
            ToastUtil.showLong(getString(R.string.lxj_up_sdcar_whether_use), this);
        }
    }

    public boolean mkdirSystem() {
        makeFileAndFilePath.makeRootDirectory(systemerror_filePath);
        return false;
    }

    public boolean mkdirFeedBack() {
        makeFileAndFilePath.makeRootDirectory(path);
        return false;
    }

    public void intentSystemActivity() {
        // A null field means storage was not mounted when initDate ran.
        if (filesystemerror_filePath == null) {
            return;
        }
        // When the directory exists the screen opens directly; otherwise it opens only if
        // mkdirSystem returns true.
        if (!filesystemerror_filePath.exists()) {
            if (mkdirSystem()) {
                openActivity(SystemActivity.class);
            }
        } else {
            openActivity(SystemActivity.class);
        }
    }

    public void intentFeedBackActivity() {
        if (filepath == null) {
            return;
        }
        // Same rule as intentSystemActivity: the screen opens directly if the directory exists,
        // otherwise only if mkdirFeedBack returns true.
        if (!filepath.exists()) {
            if (mkdirFeedBack()) {
                openActivity(FeedBackActivity.class);
            }
        } else {
            openActivity(FeedBackActivity.class);
        }

    }

    private void initView() {
        // The three buttons share one onClick, which dispatches by comparing view identity.
        mVBind.lxjSystemError.setOnClickListener(this);
        mVBind.lxjSuggest.setOnClickListener(this);
        mVBind.lxjLeftImageview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mVBind.lxjSystemError) {
            intentSystemActivity();
        } else if (v == mVBind.lxjSuggest) {
            intentFeedBackActivity();
        } else if (v == mVBind.lxjLeftImageview) {
            finish();
        }

    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }
}
