/*
 * Lists products for selection in a plain list view. Each row is inflated fresh, sized from a
 * screen height stored in preferences, given a bundled font, and filled with the product's display
 * name and an aircraft image looked up by product name. getItem returns null and getItemId returns
 * 0, so callers have to map a clicked position back to their own product list.
 */
package com.alretra.drone.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.activities.bean.ProductBean;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.utils.AirImage;

import java.util.ArrayList;

public class ProductsListAdapter extends BaseAdapter{
    private Context mContext;
    private ArrayList<ProductBean> datas = new ArrayList<ProductBean>();




    public ProductsListAdapter(Context mContext,ArrayList<ProductBean> products){
        this.mContext=mContext;
        // The caller's list replaces the default empty list and is kept by reference; getCount
        // reads its size.
        this.datas=products;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates and sets up a new row.
        View view = View.inflate(mContext,R.layout.product_select_item,null);

        RelativeLayout item = view.findViewById(R.id.item_lay);
        ImageView mimage = view.findViewById(R.id.item_pic);
        // Falls back to 200 when no screen height has been stored under Constants.SCREEN_HEIGHT.
        int screenHeight = PreferencesUtils.getInstance().getInt(Constants.SCREEN_HEIGHT,200);

        // Each row is a fifth of the stored height; for example, 1920 gives 384 px rows.
        int screenlength = screenHeight/5;
        item.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenlength));

        TextView textView = view.findViewById(R.id.showName);
        // The font is loaded from assets again on every getView call.
        textView.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/DIN-Regular_0.otf"));


        ViewGroup.LayoutParams layoutParams = mimage.getLayoutParams();
        // The image is 3:2 width to height, so a 384 px row gets a 576 × 384 image.
        layoutParams.width = (int)(screenlength * 3.0 / 2.0);
        layoutParams.height =screenlength;
        mimage.setLayoutParams(layoutParams);

        ProductBean product = datas.get(position);
        textView.setText(product.getShowName());
        //获得适配的图像资源
        Bitmap bitmap= AirImage.optGetSelectAirImage(mContext,product.getName(),mContext.getResources().getBoolean(R.bool.portrait_only));
        // When no bitmap is found, the image view keeps whatever its layout sets.
        if(bitmap!=null){
            mimage.setImageBitmap(bitmap);
        }

        return view;
    }
}
