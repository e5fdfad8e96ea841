/*
 * Decides region-dependent behaviour from the device's last known position. IsInsideChina and
 * InRectangle test a point against a fixed table of latitude/longitude rectangles. isInArea and
 * isCN read the position from the application object and fall back to coordinates saved in
 * preferences under GET_LAT and GET_LNG. checkGooglePlayServices separately reports whether Google
 * Play services can be used and prompts the user when they cannot.
 */
package com.alretra.drone.alretraDrone.hutils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;

public class MapCommonUtil {
	/**
	 * Filled once in the static initializer and only read afterwards; each entry holds north,
	 * west, south and east bounds in degrees.
	 */
	private static Rectangle[] region;

	private static class Rectangle {
		public double north;
		public double west;
		public double south;
		public double east;

		public Rectangle(double north, double west, double south, double east) {
			this.north = north;
			this.west = west;
			this.south = south;
			this.east = east;
		}
	}

	static {
		region = new Rectangle[] { 
				new Rectangle(22.506214, 113.993797, 22.169283, 114.375572),
				new Rectangle(22.461167, 113.840332, 22.172781, 113.996201),
				new Rectangle(22.516839, 114.065809, 22.496698, 114.384842),
				new Rectangle(22.536659, 114.085121, 22.514143, 114.384499),
				new Rectangle(22.560281, 114.153271, 22.537927, 114.159107), 
				new Rectangle(22.152750, 113.548679, 22.112201, 113.598633),
				new Rectangle(22.165945, 113.538551, 22.151796, 113.599319),
				new Rectangle(22.192253, 113.528166, 22.166263, 113.566275),
				new Rectangle(22.207034, 113.534689, 22.192094, 113.564558),
				new Rectangle(22.213530, 113.535290, 22.206319, 113.562090),
				new Rectangle(22.213093, 113.533938, 22.207332, 113.535461),
				new Rectangle(22.217046, 113.543379, 22.212477, 113.550739),
				new Rectangle(22.215318, 113.550954, 22.212577, 113.558207) };
	}

	public static boolean isInArea(){
		boolean inArea = false;
		AlretraDroneApplication droneApplication = ((AlretraDroneApplication) AlretraApplication.getApplication());
		double lat = droneApplication.getLocalLatLon().getNotifyLat();
		double lng = droneApplication.getLocalLatLon().getNotifyLon();
		// The fallback is used when either coordinate is zero; a stored value that is not a number
		// makes parseDouble throw NumberFormatException.
		if (lat==0||lng==0){
			lat = Double.parseDouble(PreferencesUtils.getInstance().getString("GET_LAT","0"));
			lng = Double.parseDouble(PreferencesUtils.getInstance().getString("GET_LNG","0"));
		}
		// A point outside every rectangle, including the 0,0 default, gives true; a point inside
		// one leaves the answer to Utils.getAreaCodeSecond.
		boolean isInSideChina = MapCommonUtil.IsInsideChina(lat,lng );
		if(!isInSideChina){//国外
			inArea = true;
		}else{
			inArea = Utils.getAreaCodeSecond(droneApplication.getApplicationContext());

		}
		return inArea;
	}

	/**
	 * 检测Google play service是否可用
	 * @return
	 */
	public static boolean checkGooglePlayServices(Activity activity) {
		// Without privacy-policy consent nothing is checked and false is returned.
		if (Utils.isAgreePrivacyPolicy()){
			int checkGooglePlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
			if (checkGooglePlayServices != ConnectionResult.SUCCESS) {
				// google play services是否可用， 如果有错，则返回错误码， 如果可用则返回ConnectionResult.SUCCESS

				GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity);
				// After the library is asked to make services available, an error dialog with
				// request code 200 is shown for user-resolvable errors; the method still returns
				// false.
				if (GoogleApiAvailability.getInstance().isUserResolvableError(checkGooglePlayServices)) {
					GoogleApiAvailability.getInstance().getErrorDialog(activity, checkGooglePlayServices, 200).show();
				}

			} else { // google play services 可用

				return true;

			}
		}

		return false;
	}

	public static boolean IsInsideChina(double lat, double lon) {
		// Stops at the first matching rectangle, so a point covered by overlapping rectangles is
		// simply counted once.
		for (int i = 0; i < region.length; i++)
			if (InRectangle(region[i], lat, lon))
				return true;

		return false;
	}

	private static boolean InRectangle(Rectangle r, double lat, double lon) {
		// Bounds are inclusive; e.g. (22.3, 114.1) lies in the first rectangle because 22.169283 ≤
		// 22.3 ≤ 22.506214 and 113.993797 ≤ 114.1 ≤ 114.375572.
		return r.west <= lon && r.east >= lon && r.north >= lat && r.south <= lat;
	}
	/**
	 * 判断是否是中国的手机
	 * */
	public static boolean isCN() {
		AlretraDroneApplication droneApplication = ((AlretraDroneApplication) AlretraApplication.getApplication());
		double lat = droneApplication.getLocalLatLon().getNotifyLat();
		double lng = droneApplication.getLocalLatLon().getNotifyLon();
		// Unlike isInArea, the fallback is used only when both coordinates are zero.
		if (lat==0&&lng==0){
			lat = Double.parseDouble(PreferencesUtils.getInstance().getString("GET_LAT","0"));
			lng = Double.parseDouble(PreferencesUtils.getInstance().getString("GET_LNG","0"));
		}
		boolean isCN = true;
		// The rectangles are not consulted here. With no position at all, getAreaCodeSecond
		// decides; otherwise Constants.isForeignDomestic() decides regardless of where the point
		// lies.
		if(lat==0&&lng==0){
			isCN = Utils.getAreaCodeSecond(droneApplication.getApplicationContext());

		}else{
			isCN = Constants.isForeignDomestic();
		}
		return isCN;
	}
}
