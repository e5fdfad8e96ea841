/*
 * Adapts a list of maps, each read by its "uri" key, into adapter-view rows showing a thumbnail
 * and a selection badge. Selection lives in a boolean array parallel to the list and sized when
 * the adapter is built; chiceState flips one entry and redraws, and each bind shows or hides the
 * badge from that array. Thumbnails come either from a caller-supplied bitmap map or, without one,
 * from a video placeholder or a background SMB read through ShowImg.
 */
package com.alretra.drone.share.oldManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import jcifs.smb.SmbFileInputStream;

public class ImageAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private List<Map<String, String>> mList;
    private Context mContext;
    private LayoutInflater inflater = null;
    private int selectedItem = -1;
    /**
     * One flag per list entry, all false at construction; positions must stay below the list size
     * the adapter was built with, so a list that grows needs a new adapter.
     */
    private boolean[] isChice;
    private int itemClicked;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * Bitmaps keyed by uri; when the second constructor sets it, getView takes images only from
     * here and never reads over SMB.
     */
    private Map<String, Bitmap> mMap;


    public ImageAdapter(Context context, List<Map<String, String>> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
        isChice = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            isChice[i] = false;
        }
        // The application comes from a static accessor because the constructor only receives a
        // Context; getView uses it to test whether a uri names a video.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
    }

    public ImageAdapter(Context mContext, List<Map<String, String>> mList, Map<String, Bitmap> map) {
        this.mContext = mContext;
        this.mMap = map;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
        isChice = new boolean[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            isChice[i] = false;
        }
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
    }

    public void setItemSelected(int position) {
        selectedItem = position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Rows are recycled: a view is inflated only when convertView is null, and the holder
        // stored in its tag spares findViewById on later binds.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.alretra_smb_image_item, null);
            holder = new Holder();
            holder.img = convertView.findViewById(R.id.alretraItemSmb);
            holder.select = convertView.findViewById(R.id.alretra_item_select);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Bitmaps come from the cache map when one was given, otherwise from a video placeholder
        // or an SMB read on its own thread, which the row takes only while it still shows that
        // entry (its image's tag).
        if (mMap != null) {
            // A uri missing from the map gives a null bitmap, which leaves the row's image empty.
            holder.img.setImageBitmap(mMap.get(mList.get(position).get("uri")));
            getView(position, holder);
        } else {
            holder.img.setTag(mList.get(position).get("uri"));
            // A true result picks the static video placeholder, so video entries are never opened
            // over SMB for a thumbnail.
            if (app.getUtils().getVideoFileName(mList.get(position).get("uri"))) {
                holder.img.setImageResource(R.drawable.alretra_603_share_defule_video);
                getView(position, holder);
            } else {
                final ImageView img = holder.img;
                final String uri = mList.get(position).get("uri");
                // Each bind of a non-video row starts its own thread, so a row that scrolls back
                // into view reads its file again.
                new Thread(() -> {
                    Bitmap bitmap = ShowImg(uri);
                    img.post(() -> {
                        if (uri.equals(img.getTag())) {
                            img.setImageDrawable(new BitmapDrawable(bitmap));
                        }
                    });
                }).start();
                getView(position, holder);
            }
        }
        return convertView;
    }

    /**
     * Shows the badge when the entry is chosen and sets it to GONE otherwise; a recycled row needs
     * both branches so an earlier row's badge does not carry over.
     */
    private void getView(int post, Holder holer) {
        if (isChice[post]) {
            holer.select.setVisibility(View.VISIBLE);
            holer.select.setImageResource(R.drawable.pictures_selected);
        } else {
            holer.select.setVisibility(View.GONE);
        }
    }

    /**
     * Flips one entry and redraws the visible rows; calling it twice with the same position leaves
     * that entry as it was.
     */
    public void chiceState(int post) {
        isChice[post] = !isChice[post];
        ImageAdapter.this.notifyDataSetChanged();
    }

    /**
     * Opens the SMB url and decodes the whole stream; it returns null when opening or reading
     * throws or when the data cannot be decoded as an image.
     */
    public Bitmap ShowImg(String url) {
        Bitmap img = null;
        try {
            SmbFileInputStream localFile = new SmbFileInputStream(url);
            BufferedInputStream localBis = new BufferedInputStream(localFile);
            img = BitmapFactory.decodeStream(localBis);
            localBis.close();
            localFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return img;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records the clicked position and redraws; the badge itself changes only through
        // chiceState.
        itemClicked = position;
        ImageAdapter.this.notifyDataSetChanged();
    }

    private class Holder {
        ImageView img = null;
        ImageView select = null;
    }
}
