/*
 * Returns the locally saved advertisement image as a Bitmap or Drawable and may start the remote
 * ad check that refreshes that file. Each getter first calls initData to resolve the directory,
 * the orientation-dependent file name and the shared CeckNewAD. It then reads the isFirstIn
 * preference: on the very first call it clears the flag and returns null, and after that it loads
 * the cached file. Because the check runs asynchronously, an image it downloads appears only on a
 * later call.
 */
package com.alretra.drone.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alretra.drone.R;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.GetImageFromSDcard;
import com.alretra.drone.utils.NetworkDetector;
import com.alretra.drone.utils.preference.PreferencesUtils;


public class Machineing {

	private CeckNewAD mCeckNewAD;

	private GetImageFromSDcard mGetImageFromSDcard;

	public String dirPath;

	public String fileName="test.jpg";

	private  boolean isFirstIn = true;
    private static Context context;


    private static Machineing instance;
    public Machineing(Context context){
        this.context=context;
    }
    /**
     * As in CeckNewAD, a different context object replaces the cached instance, and a null context
     * yields null.
     */
    public static Machineing getInstance(Context context){
        if (context==null){
            return null;
        }
        if(instance==null){
            instance = new Machineing(context);
        }
        if(Machineing.context!=context){
            instance = new Machineing(context);
        }
        return instance;
    }



	/**
	 * Starts the ad check on every call, whether or not a connection exists.
	 */
	public Bitmap getBitmapConn(Context context) {
		initData();
		mCeckNewAD.checkUpInfo();
		Bitmap bitmap=null;
		isFirstIn = PreferencesUtils.getInstance().getBoolean("isFirstIn", true);

		if(isFirstIn){
			PreferencesUtils.getInstance().putBoolean("isFirstIn", false);
		}else{
			bitmap =mGetImageFromSDcard.getSDcardBitmap(dirPath, fileName);
		}
		return bitmap;

	}

	/**
	 * Never starts the ad check and only reads the cached file.
	 */
	public Bitmap getBitmapNoNet(Context context) {
		initData();
		Bitmap bitmap=null;
		isFirstIn = PreferencesUtils.getInstance().getBoolean("isFirstIn", true);

		if(isFirstIn){
			PreferencesUtils.getInstance().putBoolean("isFirstIn", false);
		}else{
			bitmap =mGetImageFromSDcard.getSDcardBitmap(dirPath, fileName);
		}
		return bitmap;
	}

	/**
	 * Starts the ad check only when NetworkDetector reports a connection.
	 */
	public Drawable getDrawable(Context context) {
		initData();
		if (NetworkDetector.detect(context)) {
			mCeckNewAD.checkUpInfo();
		}
		Drawable drawable=null;
		isFirstIn = PreferencesUtils.getInstance().getBoolean("isFirstIn", true);

		if(isFirstIn){
			PreferencesUtils.getInstance().putBoolean("isFirstIn", false);
		}else{
			drawable =mGetImageFromSDcard.getSDcardDrawable(dirPath, fileName);
		}
		return drawable;
	}
	
	private void initData() {
		dirPath = Constants.image_filePath;
		// Overwrites the field's initial value with the file the ad check downloads: the portrait
		// image on portrait-only devices, else the landscape one.
		fileName = context.getResources().getBoolean(R.bool.portrait_only) ? Constants.inage_fileName_phone : Constants.image_fileName_pad ;
		mCeckNewAD = CeckNewAD.getInstance(context);
		mGetImageFromSDcard=new GetImageFromSDcard();
	}
	
	




}
