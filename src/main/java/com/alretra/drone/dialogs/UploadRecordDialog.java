/*
 * Unlike the other dialogs, it builds its view in onCreate(), so the views exist only once the
 * dialog is first shown; the constructor just stores the arguments and swaps a null record list
 * for an empty one. selectedTags() reads the select state from the same record objects the adapter
 * is given. Neither button closes the dialog; the listener decides.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.adapters.UploadRecordAdapter;
import com.alretra.drone.databinding.DialogUploadRecordBinding;
import com.alretra.drone.widgets.swipe.OnDeleteListioner;
import com.bridalor.drone.AlretraDrone;
import com.elnotix.bean.OptRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user tick the flight records to attach to a case. Each tick reports the whole list to
 * the UploadRecordListener; confirm passes the ticked positions joined with ';'.
 */
public class UploadRecordDialog extends Dialog {

    public interface OnCommonClickListenerInterface {
        void doConfirm(String tags);

        void doCancel();
    }

    public interface UploadRecordListener {
        void onUploadRecordListener(View view, List<OptRecordBean> mRecordList);
    }

    private final Context context;
    private final String title;
    /**
     * Never null after construction: a null argument leaves this empty list, so onCreate() and
     * selectedTags() call it without a null check.
     */
    private List<OptRecordBean> fileRecord = new ArrayList<>();
    private final UploadRecordListener uploadRecordListener;
    private final AlretraDrone drone;
    private OnCommonClickListenerInterface clickListenerInterface;
    private DialogUploadRecordBinding mVDBind;

    public UploadRecordDialog(Context context, String title, List<OptRecordBean> fileRecord, UploadRecordListener uploadRecordListener, AlretraDrone drone) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.title = title;
        if (fileRecord != null) {
            this.fileRecord = fileRecord;
        }
        this.uploadRecordListener = uploadRecordListener;
        this.drone = drone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVDBind = DialogUploadRecordBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The box is sized to the screen, 4/5 of its width and 3/5 of its height: on a 1920x1080
        // screen that gives 1536 by 648 pixels.
        mVDBind.llDialog.getLayoutParams().width = dm.widthPixels * 4 / 5;
        mVDBind.llDialog.getLayoutParams().height = dm.heightPixels * 3 / 5;
        mVDBind.llDialog.requestLayout();
        mVDBind.alretraCommonTitle.setText(title);
        // An empty list shows the no-data text in place of the list; the confirm button still
        // shows and then passes an empty string.
        boolean empty = fileRecord.isEmpty();
        mVDBind.tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mVDBind.recordFlyList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Rows are ticked, not deleted, in this list.
        mVDBind.recordFlyList.setDeleteListioner(new OnDeleteListioner() {
            @Override
            public void onDelete(int position, int etType) {
            }

            @Override
            public void onDeleteItem(int type, OptRecordBean fileRecord) {
            }

            @Override
            public boolean isCandelete(int position) {
                return false;
            }
        });
        // The lambda only forwards to uploadRecordListener, which may be null.
        mVDBind.recordFlyList.setAdapter(new UploadRecordAdapter(drone, context, fileRecord, (view, list) -> {
            if (uploadRecordListener != null) {
                uploadRecordListener.onUploadRecordListener(view, list);
            }
        }));
        mVDBind.alretraCommonConfirm.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm(selectedTags());
            }
        });
        mVDBind.alretraCommonCancel.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            }
        });
    }

    /**
     * Collects indexes, not ids, of the records whose head select value is non-zero, in list
     * order, with ';' only between them: if records 1 and 3 of four are ticked, the result is 1;3,
     * and with none ticked it is empty.
     */
    private String selectedTags() {
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < fileRecord.size(); i++) {
            if (fileRecord.get(i).getHead().isSelect() != 0) {
                if (tags.length() > 0) tags.append(';');
                tags.append(i);
            }
        }
        return tags.toString();
    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * The first show also runs onCreate(), which builds the view.
     */
    public void show(Activity activity) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
