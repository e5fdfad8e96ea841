/*
 * Binds the views of the h717_test_layout resource to typed public fields, so callers can reach
 * each child without looking it up themselves. A caller either inflates the layout through one of
 * the two inflate overloads, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required ID beneath that root in a fixed order. It stops
 * at the first ID that is absent and throws with that ID's resource name; otherwise it hands every
 * found view to the private constructor. The resulting object holds only final references, and
 * getRoot returns the root RelativeLayout, which testView also refers to.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * route through bind as well. Implementing ViewBinding lets generic code treat this object as a
 * holder whose getRoot yields the top of the inflated tree. Every field is final, so one binding
 * describes exactly one inflated tree for its whole life. A freshly inflated copy of the layout
 * needs a new binding from inflate or bind.
 */
public final class H717TestLayoutBinding implements ViewBinding {
	/**
	 * Each public field is filled from the view found under the R.id entry of the same name, apart
	 * from the underscore-separated llSwitch IDs. bind refuses to construct when any lookup
	 * returns null, so none of these references is null in a constructed binding.
	 */
	public final AppCompatTextView airCurrentMode;

	public final AppCompatTextView airFrequencyBand;

	/**
	 * aircraftStatus is a LinearLayout container. Changing its visibility through this reference
	 * also changes whatever the layout resource nests inside it, whether or not those children are
	 * bound here.
	 */
	public final LinearLayout aircraftStatus;

	public final AppCompatTextView airlog;

	public final AppCompatTextView airlog2;

	public final ImageView allUpdate;

	public final AppCompatTextView allUpdateText;

	public final AppCompatTextView atvTestLog;

	public final LinearLayout baseMessageControl;

	public final AppCompatTextView batPowerStatus;

	/**
	 * bgTrans is the only SeekBar in this binding. Progress listeners and range settings are
	 * attached to this reference, which keeps pointing at the same widget for as long as the
	 * binding exists.
	 */
	public final SeekBar bgTrans;

	public final LinearLayout bzLay;

	public final AppCompatTextView bzOBSFInfo;

	public final ImageView campicSet;

	public final ImageView closeDC;

	/**
	 * cpuSpinner and txSpinner are the two Spinner fields. They are typed as the framework
	 * Spinner, so adapters and selection listeners are set through the standard Spinner API on
	 * these references.
	 */
	public final Spinner cpuSpinner;

	public final AppCompatTextView currentSignal;

	public final ImageView daikuanData;

	public final LinearLayout detectLay1;

	public final LinearLayout detectLay2;

	public final AppCompatTextView detectLog;

	public final AppCompatTextView detectLog2;

	/**
	 * detectLog2Line is typed as a plain View, so without a cast only View methods, such as
	 * visibility or background changes, are available. The same holds for every other field whose
	 * name ends in Line.
	 */
	public final View detectLog2Line;

	/**
	 * Each of detectLog2 through detectLog7 comes as a trio with a matching numeric suffix: an
	 * AppCompatTextView, a View ending in Line and a RelativeLayout ending in Root. Code that
	 * walks these suffixes has to keep the three types apart.
	 */
	public final RelativeLayout detectLog2Root;

	public final AppCompatTextView detectLog3;

	public final View detectLog3Line;

	public final RelativeLayout detectLog3Root;

	public final AppCompatTextView detectLog4;

	public final View detectLog4Line;

	public final RelativeLayout detectLog4Root;

	public final AppCompatTextView detectLog5;

	public final View detectLog5Line;

	public final RelativeLayout detectLog5Root;

	public final AppCompatTextView detectLog6;

	public final View detectLog6Line;

	public final RelativeLayout detectLog6Root;

	public final AppCompatTextView detectLog7;

	public final View detectLog7Line;

	public final RelativeLayout detectLog7Root;

	/**
	 * detectLog follows the same pattern as the numbered groups, with detectLogLine and
	 * detectLogRoot. Unlike those groups, it also has an ImageView, detectLogImg.
	 */
	public final ImageView detectLogImg;

	public final View detectLogLine;

	public final RelativeLayout detectLogRoot;

	public final ImageView detectTest;

	/**
	 * detetTime is the only EditText in this binding, so it is the one field here whose text the
	 * user can type into directly and that callers read back through getText.
	 */
	public final EditText detetTime;

	public final AppCompatTextView detetTimeBt;

	public final LinearLayout diciLay;

	public final AppCompatTextView fb23g;

	public final AppCompatTextView fb24g;

	public final AppCompatTextView fb58g;

	public final LinearLayout fkLay;

	public final ImageView flyLog;

	public final LinearLayout flyLogLay;

	public final ImageView focusUpdate;

	public final AppCompatTextView focusUpdateTest;

	public final AppCompatTextView fpv4GRateInfo;

	public final AppCompatTextView fpvDecodeInfo;

	public final AppCompatTextView fpvRateInfo;

	public final ImageView frequencyTest;

	public final AppCompatTextView g4Tnfo;

	public final AppCompatTextView goDevMode;

	public final AppCompatTextView goTestMode;

	public final AppCompatTextView gpsLog;

	public final AppCompatTextView h24g;

	public final AppCompatTextView h58g;

	public final AppCompatTextView hilstateAttiQuatLog;

	public final AppCompatTextView itImageTnfo;

	public final LinearLayout llSwitch23G24G;

	public final View llSwitch23G24GLine;

	/**
	 * logLay is the only HorizontalScrollView in this binding. A HorizontalScrollView holds a
	 * single direct child, so its content is whatever the layout resource places inside it.
	 */
	public final HorizontalScrollView logLay;

	public final ImageView mainCameSet;

	public final ImageView newITSurround;

	public final ImageView newVSurroundDelay;

	public final AppCompatTextView recordState;

	public final AppCompatTextView relayFrequencyBand;

	public final AppCompatTextView remoteLog;

	public final AppCompatTextView rocketData;

	public final View rocketDataLine;

	public final AppCompatTextView rollData;

	public final View rollDataLine;

	public final AppCompatTextView saveStartBt;

	public final AppCompatTextView saveStopBt;

	public final AppCompatTextView send4gRocker;

	public final ImageView showFPV;

	public final ImageView showRocket;

	public final ImageView showVerticalScreen;

	public final AppCompatTextView smartDetectStatus;

	public final AppCompatTextView sysTime;

	public final LinearLayout tcLay;

	public final LinearLayout testBtnRoot1;

	public final AppCompatTextView testLog;

	/**
	 * rootView is private and exposed only through getRoot. bind builds testView by casting that
	 * same root view, so after construction this field and testView hold the identical object.
	 */
	private final RelativeLayout rootView;

	/**
	 * testView is not looked up by ID like the other fields. bind casts the root view passed to
	 * it, so testView == getRoot() holds for every binding that bind creates.
	 */
	public final RelativeLayout testView;

	public final AppCompatTextView tofTestInfo;

	public final AppCompatTextView tvBarometer;

	public final AppCompatTextView tvEle1;

	public final AppCompatTextView tvEle2;

	public final AppCompatTextView tvEle3;

	public final AppCompatTextView tvEle4;

	public final AppCompatTextView tvLightFlow;

	public final AppCompatTextView tvPitch;

	public final AppCompatTextView tvRoll;

	public final AppCompatTextView tvTOF;

	public final AppCompatTextView tvVideoInfo;

	public final AppCompatTextView tvYaw;

	public final Spinner txSpinner;

	public final AppCompatTextView usbReCon;

	public final AppCompatTextView videoInfoAllSet;

	public final ImageView videoInfoSet;

	public final LinearLayout videoInfoSetRoot;

	public final AppCompatTextView ytTemperatrue;

	public final AppCompatTextView modifyBefen;

	public final AppCompatTextView lastTestVal;

	public final AppCompatTextView lastTestH717aVal;

	/**
	 * PZLXVal is an ImageView, while PZLX is an AppCompatTextView. The two names differ only by
	 * the Val suffix, so check the type before calling text or image methods on either one.
	 */
	public final ImageView PZLXVal;

	public final AppCompatTextView PZLX;

	public final AppCompatTextView H717ATxMipiFrameRate;

	public final AppCompatTextView txInitStatus;

	public final AppCompatTextView setYTStatus;

	public final AppCompatTextView rxNetSpeedVal;

	public final AppCompatTextView memoryStatus;

	public final AppCompatTextView cameraInitStatus;

	public final AppCompatTextView DMAStatus;

	/**
	 * The private constructor only copies references, and bind is its sole caller, which has
	 * already checked every view for null. Most parameters share the type AppCompatTextView, so
	 * swapping two arguments in the call from bind would still compile but would store each view
	 * under the other's field name. Keep the argument order in bind matched one for one with this
	 * parameter list.
	 */
	private H717TestLayoutBinding(RelativeLayout rootView,
	                              AppCompatTextView airCurrentMode,
	                              AppCompatTextView airFrequencyBand,
	                              LinearLayout aircraftStatus,
	                              AppCompatTextView airlog,
	                              AppCompatTextView airlog2,
	                              ImageView allUpdate,
	                              AppCompatTextView allUpdateText,
	                              AppCompatTextView atvTestLog,
	                              LinearLayout baseMessageControl,
	                              AppCompatTextView batPowerStatus,
	                              SeekBar bgTrans,
	                              LinearLayout bzLay,
	                              AppCompatTextView bzOBSFInfo,
	                              ImageView campicSet,
	                              ImageView closeDC,
	                              Spinner cpuSpinner,
	                              AppCompatTextView currentSignal,
	                              ImageView daikuanData,
	                              LinearLayout detectLay1,
	                              LinearLayout detectLay2,
	                              AppCompatTextView detectLog,
	                              AppCompatTextView detectLog2,
	                              View detectLog2Line,
	                              RelativeLayout detectLog2Root,
	                              AppCompatTextView detectLog3,
	                              View detectLog3Line,
	                              RelativeLayout detectLog3Root,
	                              AppCompatTextView detectLog4,
	                              View detectLog4Line,
	                              RelativeLayout detectLog4Root,
	                              AppCompatTextView detectLog5,
	                              View detectLog5Line,
	                              RelativeLayout detectLog5Root,
	                              AppCompatTextView detectLog6,
	                              View detectLog6Line,
	                              RelativeLayout detectLog6Root,
	                              AppCompatTextView detectLog7,
	                              View detectLog7Line,
	                              RelativeLayout detectLog7Root,
	                              ImageView detectLogImg,
	                              View detectLogLine,
	                              RelativeLayout detectLogRoot,
	                              ImageView detectTest,
	                              EditText detetTime,
	                              AppCompatTextView detetTimeBt,
	                              LinearLayout diciLay,
	                              AppCompatTextView fb23g,
	                              AppCompatTextView fb24g,
	                              AppCompatTextView fb58g,
	                              LinearLayout fkLay,
	                              ImageView flyLog,
	                              LinearLayout flyLogLay,
	                              ImageView focusUpdate,
	                              AppCompatTextView focusUpdateTest,
	                              AppCompatTextView fpv4GRateInfo,
	                              AppCompatTextView fpvDecodeInfo,
	                              AppCompatTextView fpvRateInfo,
	                              ImageView frequencyTest,
	                              AppCompatTextView g4Tnfo,
	                              AppCompatTextView goDevMode,
	                              AppCompatTextView goTestMode,
	                              AppCompatTextView gpsLog,
	                              AppCompatTextView h24g,
	                              AppCompatTextView h58g,
	                              AppCompatTextView hilstateAttiQuatLog,
	                              AppCompatTextView itImageTnfo,
	                              LinearLayout llSwitch23G24G,
	                              View llSwitch23G24GLine,
	                              HorizontalScrollView logLay,
	                              ImageView mainCameSet,
	                              ImageView newITSurround,
	                              ImageView newVSurroundDelay,
	                              AppCompatTextView recordState,
	                              AppCompatTextView relayFrequencyBand,
	                              AppCompatTextView remoteLog,
	                              AppCompatTextView rocketData,
	                              View rocketDataLine,
	                              AppCompatTextView rollData,
	                              View rollDataLine,
	                              AppCompatTextView saveStartBt,
	                              AppCompatTextView saveStopBt,
	                              AppCompatTextView send4gRocker,
	                              ImageView showFPV,
	                              ImageView showRocket,
	                              ImageView showVerticalScreen,
	                              AppCompatTextView smartDetectStatus,
	                              AppCompatTextView sysTime,
	                              LinearLayout tcLay,
	                              LinearLayout testBtnRoot1,
	                              AppCompatTextView testLog,
	                              RelativeLayout testView,
	                              AppCompatTextView tofTestInfo,
	                              AppCompatTextView tvBarometer,
	                              AppCompatTextView tvEle1,
	                              AppCompatTextView tvEle2,
	                              AppCompatTextView tvEle3,
	                              AppCompatTextView tvEle4,
	                              AppCompatTextView tvLightFlow,
	                              AppCompatTextView tvPitch,
	                              AppCompatTextView tvRoll,
	                              AppCompatTextView tvTOF,
	                              AppCompatTextView tvVideoInfo,
	                              AppCompatTextView tvYaw,
	                              Spinner txSpinner,
	                              AppCompatTextView usbReCon,
	                              AppCompatTextView videoInfoAllSet,
	                              ImageView videoInfoSet,
	                              LinearLayout videoInfoSetRoot,
	                              AppCompatTextView ytTemperatrue,
	                              AppCompatTextView modifyBefen,
	                              AppCompatTextView lastTestVal,
	                              AppCompatTextView lastTestH717aVal,
	                              ImageView PZLXVal,
	                              AppCompatTextView PZLX,
	                              AppCompatTextView H717ATxMipiFrameRate,
	                              AppCompatTextView txInitStatus,
	                              AppCompatTextView setYTStatus,
	                              AppCompatTextView rxNetSpeedVal,
	                              AppCompatTextView memoryStatus,
	                              AppCompatTextView cameraInitStatus,
	                              AppCompatTextView DMAStatus) {
		// The constructor stores the root first and performs no checks of its own. The non-null
		// guarantee for every field comes entirely from the lookups that bind runs before calling
		// it.
		this.rootView = rootView;
		this.airCurrentMode = airCurrentMode;
		this.airFrequencyBand = airFrequencyBand;
		this.aircraftStatus = aircraftStatus;
		this.airlog = airlog;
		this.airlog2 = airlog2;
		this.allUpdate = allUpdate;
		this.allUpdateText = allUpdateText;
		this.atvTestLog = atvTestLog;
		this.baseMessageControl = baseMessageControl;
		this.batPowerStatus = batPowerStatus;
		this.bgTrans = bgTrans;
		this.bzLay = bzLay;
		this.bzOBSFInfo = bzOBSFInfo;
		this.campicSet = campicSet;
		this.closeDC = closeDC;
		this.cpuSpinner = cpuSpinner;
		this.currentSignal = currentSignal;
		this.daikuanData = daikuanData;
		this.detectLay1 = detectLay1;
		this.detectLay2 = detectLay2;
		this.detectLog = detectLog;
		this.detectLog2 = detectLog2;
		this.detectLog2Line = detectLog2Line;
		this.detectLog2Root = detectLog2Root;
		this.detectLog3 = detectLog3;
		this.detectLog3Line = detectLog3Line;
		this.detectLog3Root = detectLog3Root;
		this.detectLog4 = detectLog4;
		this.detectLog4Line = detectLog4Line;
		this.detectLog4Root = detectLog4Root;
		this.detectLog5 = detectLog5;
		this.detectLog5Line = detectLog5Line;
		this.detectLog5Root = detectLog5Root;
		this.detectLog6 = detectLog6;
		this.detectLog6Line = detectLog6Line;
		this.detectLog6Root = detectLog6Root;
		this.detectLog7 = detectLog7;
		this.detectLog7Line = detectLog7Line;
		this.detectLog7Root = detectLog7Root;
		this.detectLogImg = detectLogImg;
		this.detectLogLine = detectLogLine;
		this.detectLogRoot = detectLogRoot;
		this.detectTest = detectTest;
		this.detetTime = detetTime;
		this.detetTimeBt = detetTimeBt;
		this.diciLay = diciLay;
		this.fb23g = fb23g;
		this.fb24g = fb24g;
		this.fb58g = fb58g;
		this.fkLay = fkLay;
		this.flyLog = flyLog;
		this.flyLogLay = flyLogLay;
		this.focusUpdate = focusUpdate;
		this.focusUpdateTest = focusUpdateTest;
		this.fpv4GRateInfo = fpv4GRateInfo;
		this.fpvDecodeInfo = fpvDecodeInfo;
		this.fpvRateInfo = fpvRateInfo;
		this.frequencyTest = frequencyTest;
		this.g4Tnfo = g4Tnfo;
		this.goDevMode = goDevMode;
		this.goTestMode = goTestMode;
		this.gpsLog = gpsLog;
		this.h24g = h24g;
		this.h58g = h58g;
		this.hilstateAttiQuatLog = hilstateAttiQuatLog;
		this.itImageTnfo = itImageTnfo;
		this.llSwitch23G24G = llSwitch23G24G;
		this.llSwitch23G24GLine = llSwitch23G24GLine;
		this.logLay = logLay;
		this.mainCameSet = mainCameSet;
		this.newITSurround = newITSurround;
		this.newVSurroundDelay = newVSurroundDelay;
		this.recordState = recordState;
		this.relayFrequencyBand = relayFrequencyBand;
		this.remoteLog = remoteLog;
		this.rocketData = rocketData;
		this.rocketDataLine = rocketDataLine;
		this.rollData = rollData;
		this.rollDataLine = rollDataLine;
		this.saveStartBt = saveStartBt;
		this.saveStopBt = saveStopBt;
		this.send4gRocker = send4gRocker;
		this.showFPV = showFPV;
		this.showRocket = showRocket;
		this.showVerticalScreen = showVerticalScreen;
		this.smartDetectStatus = smartDetectStatus;
		this.sysTime = sysTime;
		this.tcLay = tcLay;
		this.testBtnRoot1 = testBtnRoot1;
		this.testLog = testLog;
		// This stores the same object as rootView, because bind derives testView by casting the
		// root rather than searching for it.
		this.testView = testView;
		this.tofTestInfo = tofTestInfo;
		this.tvBarometer = tvBarometer;
		this.tvEle1 = tvEle1;
		this.tvEle2 = tvEle2;
		this.tvEle3 = tvEle3;
		this.tvEle4 = tvEle4;
		this.tvLightFlow = tvLightFlow;
		this.tvPitch = tvPitch;
		this.tvRoll = tvRoll;
		this.tvTOF = tvTOF;
		this.tvVideoInfo = tvVideoInfo;
		this.tvYaw = tvYaw;
		this.txSpinner = txSpinner;
		this.usbReCon = usbReCon;
		this.videoInfoAllSet = videoInfoAllSet;
		this.videoInfoSet = videoInfoSet;
		this.videoInfoSetRoot = videoInfoSetRoot;
		this.ytTemperatrue = ytTemperatrue;
		this.modifyBefen = modifyBefen;
		this.lastTestVal = lastTestVal;
		this.lastTestH717aVal = lastTestH717aVal;
		this.PZLXVal = PZLXVal;
		this.PZLX = PZLX;
		this.H717ATxMipiFrameRate = H717ATxMipiFrameRate;
		this.txInitStatus = txInitStatus;
		this.setYTStatus = setYTStatus;
		this.rxNetSpeedVal = rxNetSpeedVal;
		this.memoryStatus = memoryStatus;
		this.cameraInitStatus = cameraInitStatus;
		this.DMAStatus = DMAStatus;
	}

	/**
	 * This overload inflates the layout with no parent and no attachment. Because attachToParent
	 * is false, the delegate never calls addView on the null parent, so calling with just an
	 * inflater is valid.
	 */
	public static H717TestLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater,null,false);
	}

	/**
	 * This overload inflates the layout resource and optionally adds it to parent, then binds the
	 * new tree. The view is always added before binding, so if bind throws because a required ID
	 * is missing, the inflated tree is already a child of parent.
	 */
	public static H717TestLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root;
		// Passing parent while forcing attachToRoot to false lets LayoutInflater build layout
		// parameters that suit parent without attaching the view during inflation. Attachment is
		// left to the explicit addView step that follows. When parent is null, the root's own
		// layout attributes are not resolved against any container.
		root = inflater.inflate(R.layout.h717_test_layout, parent, false);
		// parent must be non-null whenever attachToParent is true, because addView is called on it
		// directly. With a null parent and true, this line throws NullPointerException before bind
		// runs.
		if (attachToParent) {parent.addView(root);}
		// The freshly inflated root goes through the same lookup path as any externally inflated
		// view, so every route to a binding applies the same checks and ordering.
		return bind(root);
	}

	/**
	 * The precondition is that rootView is the top view of this layout, a RelativeLayout, with
	 * every required ID somewhere beneath it. A missing ID ends in a NullPointerException naming
	 * that ID. A root of another type fails the RelativeLayout cast with ClassCastException
	 * instead. A view of the wrong class under a required ID fails the implicit cast of the
	 * generic lookup result when it is assigned.
	 */
	public static H717TestLayoutBinding bind(View rootView) {
		// Every child view is required; the first missing one aborts binding with its ID.
		int id;

		// break missingId leaves the labeled block and continues at the resource-name lookup below
		// it, while id still holds the last ID attempted. The success path returns from inside the
		// block, so the code after it runs only when some lookup failed. For example, if airlog is
		// present but airlog2 is not, id holds R.id.airlog2 at the break, and every later lookup
		// is skipped.
		missingId: {
			// id is reassigned before each lookup rather than read from the result, so it always
			// names the lookup that is about to run. That is what lets the failure path report
			// exactly which view was missing.
			id = R.id.airCurrentMode;
			// ViewBindings.findChildViewById searches beneath rootView for the given ID and yields
			// null when nothing matches. Its generic return type takes on the type of the variable
			// it is assigned to, so no explicit cast appears here.
			AppCompatTextView airCurrentMode = ViewBindings.findChildViewById(rootView, id);
			if (airCurrentMode == null) {break missingId;}

			id = R.id.airFrequencyBand;
			AppCompatTextView airFrequencyBand = ViewBindings.findChildViewById(rootView, id);
			if (airFrequencyBand == null) {break missingId;}

			id = R.id.aircraftStatus;
			LinearLayout aircraftStatus = ViewBindings.findChildViewById(rootView, id);
			if (aircraftStatus == null) {break missingId;}

			id = R.id.airlog;
			AppCompatTextView airlog = ViewBindings.findChildViewById(rootView, id);
			if (airlog == null) {break missingId;}

			id = R.id.airlog2;
			AppCompatTextView airlog2 = ViewBindings.findChildViewById(rootView, id);
			if (airlog2 == null) {break missingId;}

			id = R.id.allUpdate;
			ImageView allUpdate = ViewBindings.findChildViewById(rootView, id);
			if (allUpdate == null) {break missingId;}

			id = R.id.allUpdateText;
			AppCompatTextView allUpdateText = ViewBindings.findChildViewById(rootView, id);
			if (allUpdateText == null) {break missingId;}

			id = R.id.atvTestLog;
			AppCompatTextView atvTestLog = ViewBindings.findChildViewById(rootView, id);
			if (atvTestLog == null) {break missingId;}

			id = R.id.baseMessageControl;
			LinearLayout baseMessageControl = ViewBindings.findChildViewById(rootView, id);
			if (baseMessageControl == null) {break missingId;}

			id = R.id.batPowerStatus;
			AppCompatTextView batPowerStatus = ViewBindings.findChildViewById(rootView, id);
			if (batPowerStatus == null) {break missingId;}

			id = R.id.bgTrans;
			// The same check-and-break pattern applies to non-text widgets. A SeekBar missing from
			// the layout aborts binding exactly as a missing text view would.
			SeekBar bgTrans = ViewBindings.findChildViewById(rootView, id);
			if (bgTrans == null) {break missingId;}

			id = R.id.bzLay;
			LinearLayout bzLay = ViewBindings.findChildViewById(rootView, id);
			if (bzLay == null) {break missingId;}

			id = R.id.bzOBSFInfo;
			AppCompatTextView bzOBSFInfo = ViewBindings.findChildViewById(rootView, id);
			if (bzOBSFInfo == null) {break missingId;}

			id = R.id.campicSet;
			ImageView campicSet = ViewBindings.findChildViewById(rootView, id);
			if (campicSet == null) {break missingId;}

			id = R.id.closeDC;
			ImageView closeDC = ViewBindings.findChildViewById(rootView, id);
			if (closeDC == null) {break missingId;}

			id = R.id.cpuSpinner;
			// cpuSpinner is looked up in the middle of the sequence, so when it is missing, every
			// field after it in this order goes unchecked. The error message names only this first
			// gap.
			Spinner cpuSpinner = ViewBindings.findChildViewById(rootView, id);
			if (cpuSpinner == null) {break missingId;}

			id = R.id.currentSignal;
			AppCompatTextView currentSignal = ViewBindings.findChildViewById(rootView, id);
			if (currentSignal == null) {break missingId;}

			id = R.id.daikuanData;
			ImageView daikuanData = ViewBindings.findChildViewById(rootView, id);
			if (daikuanData == null) {break missingId;}

			id = R.id.detectLay1;
			LinearLayout detectLay1 = ViewBindings.findChildViewById(rootView, id);
			if (detectLay1 == null) {break missingId;}

			id = R.id.detectLay2;
			LinearLayout detectLay2 = ViewBindings.findChildViewById(rootView, id);
			if (detectLay2 == null) {break missingId;}

			id = R.id.detectLog;
			AppCompatTextView detectLog = ViewBindings.findChildViewById(rootView, id);
			if (detectLog == null) {break missingId;}

			id = R.id.detectLog2;
			AppCompatTextView detectLog2 = ViewBindings.findChildViewById(rootView, id);
			if (detectLog2 == null) {break missingId;}

			id = R.id.detectLog2Line;
			// Looking up into a plain View variable accepts any view class under that ID, so only
			// a missing ID, never a type mismatch, can fail this step.
			View detectLog2Line = ViewBindings.findChildViewById(rootView, id);
			if (detectLog2Line == null) {break missingId;}

			id = R.id.detectLog2Root;
			RelativeLayout detectLog2Root = ViewBindings.findChildViewById(rootView, id);
			if (detectLog2Root == null) {break missingId;}

			id = R.id.detectLog3;
			AppCompatTextView detectLog3 = ViewBindings.findChildViewById(rootView, id);
			if (detectLog3 == null) {break missingId;}

			id = R.id.detectLog3Line;
			View detectLog3Line = ViewBindings.findChildViewById(rootView, id);
			if (detectLog3Line == null) {break missingId;}

			id = R.id.detectLog3Root;
			RelativeLayout detectLog3Root = ViewBindings.findChildViewById(rootView, id);
			if (detectLog3Root == null) {break missingId;}

			id = R.id.detectLog4;
			AppCompatTextView detectLog4 = ViewBindings.findChildViewById(rootView, id);
			if (detectLog4 == null) {break missingId;}

			id = R.id.detectLog4Line;
			View detectLog4Line = ViewBindings.findChildViewById(rootView, id);
			if (detectLog4Line == null) {break missingId;}

			id = R.id.detectLog4Root;
			RelativeLayout detectLog4Root = ViewBindings.findChildViewById(rootView, id);
			if (detectLog4Root == null) {break missingId;}

			id = R.id.detectLog5;
			AppCompatTextView detectLog5 = ViewBindings.findChildViewById(rootView, id);
			if (detectLog5 == null) {break missingId;}

			id = R.id.detectLog5Line;
			View detectLog5Line = ViewBindings.findChildViewById(rootView, id);
			if (detectLog5Line == null) {break missingId;}

			id = R.id.detectLog5Root;
			RelativeLayout detectLog5Root = ViewBindings.findChildViewById(rootView, id);
			if (detectLog5Root == null) {break missingId;}

			id = R.id.detectLog6;
			AppCompatTextView detectLog6 = ViewBindings.findChildViewById(rootView, id);
			if (detectLog6 == null) {break missingId;}

			id = R.id.detectLog6Line;
			View detectLog6Line = ViewBindings.findChildViewById(rootView, id);
			if (detectLog6Line == null) {break missingId;}

			id = R.id.detectLog6Root;
			RelativeLayout detectLog6Root = ViewBindings.findChildViewById(rootView, id);
			if (detectLog6Root == null) {break missingId;}

			id = R.id.detectLog7;
			AppCompatTextView detectLog7 = ViewBindings.findChildViewById(rootView, id);
			if (detectLog7 == null) {break missingId;}

			id = R.id.detectLog7Line;
			View detectLog7Line = ViewBindings.findChildViewById(rootView, id);
			if (detectLog7Line == null) {break missingId;}

			id = R.id.detectLog7Root;
			RelativeLayout detectLog7Root = ViewBindings.findChildViewById(rootView, id);
			if (detectLog7Root == null) {break missingId;}

			id = R.id.detectLogImg;
			ImageView detectLogImg = ViewBindings.findChildViewById(rootView, id);
			if (detectLogImg == null) {break missingId;}

			id = R.id.detectLogLine;
			View detectLogLine = ViewBindings.findChildViewById(rootView, id);
			if (detectLogLine == null) {break missingId;}

			id = R.id.detectLogRoot;
			RelativeLayout detectLogRoot = ViewBindings.findChildViewById(rootView, id);
			if (detectLogRoot == null) {break missingId;}

			id = R.id.detectTest;
			ImageView detectTest = ViewBindings.findChildViewById(rootView, id);
			if (detectTest == null) {break missingId;}

			id = R.id.detetTime;
			// detetTime is assigned to an EditText, so a different widget class under this ID
			// would fail the implicit cast with ClassCastException rather than produce the
			// missing-view message.
			EditText detetTime = ViewBindings.findChildViewById(rootView, id);
			if (detetTime == null) {break missingId;}

			id = R.id.detetTimeBt;
			AppCompatTextView detetTimeBt = ViewBindings.findChildViewById(rootView, id);
			if (detetTimeBt == null) {break missingId;}

			id = R.id.diciLay;
			LinearLayout diciLay = ViewBindings.findChildViewById(rootView, id);
			if (diciLay == null) {break missingId;}

			id = R.id.fb23g;
			AppCompatTextView fb23g = ViewBindings.findChildViewById(rootView, id);
			if (fb23g == null) {break missingId;}

			id = R.id.fb24g;
			AppCompatTextView fb24g = ViewBindings.findChildViewById(rootView, id);
			if (fb24g == null) {break missingId;}

			id = R.id.fb58g;
			AppCompatTextView fb58g = ViewBindings.findChildViewById(rootView, id);
			if (fb58g == null) {break missingId;}

			id = R.id.fkLay;
			LinearLayout fkLay = ViewBindings.findChildViewById(rootView, id);
			if (fkLay == null) {break missingId;}

			id = R.id.flyLog;
			ImageView flyLog = ViewBindings.findChildViewById(rootView, id);
			if (flyLog == null) {break missingId;}

			id = R.id.flyLogLay;
			LinearLayout flyLogLay = ViewBindings.findChildViewById(rootView, id);
			if (flyLogLay == null) {break missingId;}

			id = R.id.focusUpdate;
			ImageView focusUpdate = ViewBindings.findChildViewById(rootView, id);
			if (focusUpdate == null) {break missingId;}

			id = R.id.focusUpdateTest;
			AppCompatTextView focusUpdateTest = ViewBindings.findChildViewById(rootView, id);
			if (focusUpdateTest == null) {break missingId;}

			id = R.id.fpv4GRateInfo;
			AppCompatTextView fpv4GRateInfo = ViewBindings.findChildViewById(rootView, id);
			if (fpv4GRateInfo == null) {break missingId;}

			id = R.id.fpvDecodeInfo;
			AppCompatTextView fpvDecodeInfo = ViewBindings.findChildViewById(rootView, id);
			if (fpvDecodeInfo == null) {break missingId;}

			id = R.id.fpvRateInfo;
			AppCompatTextView fpvRateInfo = ViewBindings.findChildViewById(rootView, id);
			if (fpvRateInfo == null) {break missingId;}

			id = R.id.frequencyTest;
			ImageView frequencyTest = ViewBindings.findChildViewById(rootView, id);
			if (frequencyTest == null) {break missingId;}

			id = R.id.g4Tnfo;
			AppCompatTextView g4Tnfo = ViewBindings.findChildViewById(rootView, id);
			if (g4Tnfo == null) {break missingId;}

			id = R.id.goDevMode;
			AppCompatTextView goDevMode = ViewBindings.findChildViewById(rootView, id);
			if (goDevMode == null) {break missingId;}

			id = R.id.goTestMode;
			AppCompatTextView goTestMode = ViewBindings.findChildViewById(rootView, id);
			if (goTestMode == null) {break missingId;}

			id = R.id.gpsLog;
			AppCompatTextView gpsLog = ViewBindings.findChildViewById(rootView, id);
			if (gpsLog == null) {break missingId;}

			id = R.id.h24g;
			AppCompatTextView h24g = ViewBindings.findChildViewById(rootView, id);
			if (h24g == null) {break missingId;}

			id = R.id.h58g;
			AppCompatTextView h58g = ViewBindings.findChildViewById(rootView, id);
			if (h58g == null) {break missingId;}

			id = R.id.hilstateAttiQuatLog;
			AppCompatTextView hilstateAttiQuatLog = ViewBindings.findChildViewById(rootView, id);
			if (hilstateAttiQuatLog == null) {break missingId;}

			id = R.id.itImageTnfo;
			AppCompatTextView itImageTnfo = ViewBindings.findChildViewById(rootView, id);
			if (itImageTnfo == null) {break missingId;}

			// The resource ID llSwitch_23G_24G contains underscores, while the field drops them
			// and runs the parts together. When searching the layout resource for this view, use
			// the underscore form.
			id = R.id.llSwitch_23G_24G;
			LinearLayout llSwitch23G24G = ViewBindings.findChildViewById(rootView, id);
			if (llSwitch23G24G == null) {break missingId;}

			// Its companion View uses the same underscore-to-field naming, with the ID
			// llSwitch_23G_24G_Line mapped to llSwitch23G24GLine.
			id = R.id.llSwitch_23G_24G_Line;
			View llSwitch23G24GLine = ViewBindings.findChildViewById(rootView, id);
			if (llSwitch23G24GLine == null) {break missingId;}

			id = R.id.logLay;
			// logLay is required like every other view. A HorizontalScrollView missing from the
			// layout stops binding here, before tofTestInfo and all later IDs are examined.
			HorizontalScrollView logLay = ViewBindings.findChildViewById(rootView, id);
			if (logLay == null) {break missingId;}

			id = R.id.mainCameSet;
			ImageView mainCameSet = ViewBindings.findChildViewById(rootView, id);
			if (mainCameSet == null) {break missingId;}

			id = R.id.newITSurround;
			ImageView newITSurround = ViewBindings.findChildViewById(rootView, id);
			if (newITSurround == null) {break missingId;}

			id = R.id.newVSurroundDelay;
			ImageView newVSurroundDelay = ViewBindings.findChildViewById(rootView, id);
			if (newVSurroundDelay == null) {break missingId;}

			id = R.id.recordState;
			AppCompatTextView recordState = ViewBindings.findChildViewById(rootView, id);
			if (recordState == null) {break missingId;}

			id = R.id.relayFrequencyBand;
			AppCompatTextView relayFrequencyBand = ViewBindings.findChildViewById(rootView, id);
			if (relayFrequencyBand == null) {break missingId;}

			id = R.id.remoteLog;
			AppCompatTextView remoteLog = ViewBindings.findChildViewById(rootView, id);
			if (remoteLog == null) {break missingId;}

			id = R.id.rocketData;
			AppCompatTextView rocketData = ViewBindings.findChildViewById(rootView, id);
			if (rocketData == null) {break missingId;}

			id = R.id.rocketDataLine;
			View rocketDataLine = ViewBindings.findChildViewById(rootView, id);
			if (rocketDataLine == null) {break missingId;}

			id = R.id.rollData;
			AppCompatTextView rollData = ViewBindings.findChildViewById(rootView, id);
			if (rollData == null) {break missingId;}

			id = R.id.rollDataLine;
			View rollDataLine = ViewBindings.findChildViewById(rootView, id);
			if (rollDataLine == null) {break missingId;}

			id = R.id.saveStartBt;
			AppCompatTextView saveStartBt = ViewBindings.findChildViewById(rootView, id);
			if (saveStartBt == null) {break missingId;}

			id = R.id.saveStopBt;
			AppCompatTextView saveStopBt = ViewBindings.findChildViewById(rootView, id);
			if (saveStopBt == null) {break missingId;}

			id = R.id.send4gRocker;
			AppCompatTextView send4gRocker = ViewBindings.findChildViewById(rootView, id);
			if (send4gRocker == null) {break missingId;}

			id = R.id.showFPV;
			ImageView showFPV = ViewBindings.findChildViewById(rootView, id);
			if (showFPV == null) {break missingId;}

			id = R.id.showRocket;
			ImageView showRocket = ViewBindings.findChildViewById(rootView, id);
			if (showRocket == null) {break missingId;}

			id = R.id.showVerticalScreen;
			ImageView showVerticalScreen = ViewBindings.findChildViewById(rootView, id);
			if (showVerticalScreen == null) {break missingId;}

			id = R.id.smartDetectStatus;
			AppCompatTextView smartDetectStatus = ViewBindings.findChildViewById(rootView, id);
			if (smartDetectStatus == null) {break missingId;}

			id = R.id.sysTime;
			AppCompatTextView sysTime = ViewBindings.findChildViewById(rootView, id);
			if (sysTime == null) {break missingId;}

			id = R.id.tcLay;
			LinearLayout tcLay = ViewBindings.findChildViewById(rootView, id);
			if (tcLay == null) {break missingId;}

			id = R.id.testBtnRoot1;
			LinearLayout testBtnRoot1 = ViewBindings.findChildViewById(rootView, id);
			if (testBtnRoot1 == null) {break missingId;}

			id = R.id.testLog;
			AppCompatTextView testLog = ViewBindings.findChildViewById(rootView, id);
			if (testLog == null) {break missingId;}

			// testView is the root itself, so there is no lookup, no null check and no change to
			// id here. If rootView is not a RelativeLayout, this cast throws ClassCastException,
			// which escapes bind instead of reaching the missing-view path.
			RelativeLayout testView = (RelativeLayout) rootView;

			// Lookups resume after the cast, so the IDs from tofTestInfo through DMAStatus are
			// checked only after the root has proven to be a RelativeLayout.
			id = R.id.tofTestInfo;
			AppCompatTextView tofTestInfo = ViewBindings.findChildViewById(rootView, id);
			if (tofTestInfo == null) {break missingId;}

			id = R.id.tvBarometer;
			AppCompatTextView tvBarometer = ViewBindings.findChildViewById(rootView, id);
			if (tvBarometer == null) {break missingId;}

			id = R.id.tvEle1;
			AppCompatTextView tvEle1 = ViewBindings.findChildViewById(rootView, id);
			if (tvEle1 == null) {break missingId;}

			id = R.id.tvEle2;
			AppCompatTextView tvEle2 = ViewBindings.findChildViewById(rootView, id);
			if (tvEle2 == null) {break missingId;}

			id = R.id.tvEle3;
			AppCompatTextView tvEle3 = ViewBindings.findChildViewById(rootView, id);
			if (tvEle3 == null) {break missingId;}

			id = R.id.tvEle4;
			AppCompatTextView tvEle4 = ViewBindings.findChildViewById(rootView, id);
			if (tvEle4 == null) {break missingId;}

			id = R.id.tvLightFlow;
			AppCompatTextView tvLightFlow = ViewBindings.findChildViewById(rootView, id);
			if (tvLightFlow == null) {break missingId;}

			id = R.id.tvPitch;
			AppCompatTextView tvPitch = ViewBindings.findChildViewById(rootView, id);
			if (tvPitch == null) {break missingId;}

			id = R.id.tvRoll;
			AppCompatTextView tvRoll = ViewBindings.findChildViewById(rootView, id);
			if (tvRoll == null) {break missingId;}

			id = R.id.tvTOF;
			AppCompatTextView tvTOF = ViewBindings.findChildViewById(rootView, id);
			if (tvTOF == null) {break missingId;}

			id = R.id.tvVideoInfo;
			AppCompatTextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
			if (tvVideoInfo == null) {break missingId;}

			id = R.id.tvYaw;
			AppCompatTextView tvYaw = ViewBindings.findChildViewById(rootView, id);
			if (tvYaw == null) {break missingId;}

			id = R.id.txSpinner;
			Spinner txSpinner = ViewBindings.findChildViewById(rootView, id);
			if (txSpinner == null) {break missingId;}

			id = R.id.usbReCon;
			AppCompatTextView usbReCon = ViewBindings.findChildViewById(rootView, id);
			if (usbReCon == null) {break missingId;}

			id = R.id.videoInfoAllSet;
			AppCompatTextView videoInfoAllSet = ViewBindings.findChildViewById(rootView, id);
			if (videoInfoAllSet == null) {break missingId;}

			id = R.id.videoInfoSet;
			ImageView videoInfoSet = ViewBindings.findChildViewById(rootView, id);
			if (videoInfoSet == null) {break missingId;}

			id = R.id.videoInfoSetRoot;
			LinearLayout videoInfoSetRoot = ViewBindings.findChildViewById(rootView, id);
			if (videoInfoSetRoot == null) {break missingId;}

			id = R.id.ytTemperatrue;
			AppCompatTextView ytTemperatrue = ViewBindings.findChildViewById(rootView, id);
			if (ytTemperatrue == null) {break missingId;}

			id = R.id.modifyBefen;
			AppCompatTextView modifyBefen = ViewBindings.findChildViewById(rootView, id);
			if (modifyBefen == null) {break missingId;}

			id = R.id.lastTestVal;
			AppCompatTextView lastTestVal = ViewBindings.findChildViewById(rootView, id);
			if (lastTestVal == null) {break missingId;}

			id = R.id.lastTestH717aVal;
			AppCompatTextView lastTestH717aVal = ViewBindings.findChildViewById(rootView, id);
			if (lastTestH717aVal == null) {break missingId;}

			// PZLXVal is assigned to an ImageView while the next ID goes to a text view. Each
			// lookup's type must match the widget class declared in the layout resource, or the
			// implicit cast fails.
			id = R.id.PZLXVal;
			ImageView PZLXVal = ViewBindings.findChildViewById(rootView, id);
			if (PZLXVal == null) {break missingId;}

			id = R.id.PZLX;
			AppCompatTextView PZLX = ViewBindings.findChildViewById(rootView, id);
			if (PZLX == null) {break missingId;}

			id = R.id.H717ATxMipiFrameRate;
			AppCompatTextView H717ATxMipiFrameRate = ViewBindings.findChildViewById(rootView, id);
			if (H717ATxMipiFrameRate == null) {break missingId;}

			id = R.id.txInitStatus;
			AppCompatTextView txInitStatus = ViewBindings.findChildViewById(rootView, id);
			if (txInitStatus == null) {break missingId;}

			id = R.id.setYTStatus;
			AppCompatTextView setYTStatus = ViewBindings.findChildViewById(rootView, id);
			if (setYTStatus == null) {break missingId;}

			id = R.id.rxNetSpeedVal;
			AppCompatTextView rxNetSpeedVal = ViewBindings.findChildViewById(rootView, id);
			if (rxNetSpeedVal == null) {break missingId;}

			id = R.id.memoryStatus;
			AppCompatTextView memoryStatus = ViewBindings.findChildViewById(rootView, id);
			if (memoryStatus == null) {break missingId;}

			id = R.id.cameraInitStatus;
			AppCompatTextView cameraInitStatus = ViewBindings.findChildViewById(rootView, id);
			if (cameraInitStatus == null) {break missingId;}

			// DMAStatus is the last lookup, so reaching the return below means every ID in the
			// sequence was found with a compatible type.
			id = R.id.DMAStatus;
			AppCompatTextView DMAStatus = ViewBindings.findChildViewById(rootView, id);
			if (DMAStatus == null) {break missingId;}

			// The root is cast again for the constructor's first parameter; this cannot fail here
			// because the same cast already succeeded for testView. The arguments follow the
			// constructor's parameter order exactly, one per field.
			return new H717TestLayoutBinding((RelativeLayout) rootView, airCurrentMode,
					airFrequencyBand, aircraftStatus, airlog, airlog2, allUpdate,
					allUpdateText, atvTestLog, baseMessageControl, batPowerStatus, bgTrans,
					bzLay, bzOBSFInfo, campicSet, closeDC, cpuSpinner, currentSignal,
					daikuanData, detectLay1, detectLay2, detectLog, detectLog2,
					detectLog2Line, detectLog2Root, detectLog3, detectLog3Line,
					detectLog3Root, detectLog4, detectLog4Line, detectLog4Root,
					detectLog5, detectLog5Line, detectLog5Root, detectLog6,
					detectLog6Line, detectLog6Root, detectLog7, detectLog7Line,
					detectLog7Root, detectLogImg, detectLogLine, detectLogRoot,
					detectTest, detetTime, detetTimeBt, diciLay, fb23g, fb24g, fb58g,
					fkLay, flyLog, flyLogLay, focusUpdate, focusUpdateTest, fpv4GRateInfo,
					fpvDecodeInfo, fpvRateInfo, frequencyTest, g4Tnfo, goDevMode,
					goTestMode, gpsLog, h24g, h58g, hilstateAttiQuatLog, itImageTnfo,
					llSwitch23G24G, llSwitch23G24GLine, logLay, mainCameSet, newITSurround,
					newVSurroundDelay, recordState, relayFrequencyBand, remoteLog, rocketData,
					rocketDataLine, rollData, rollDataLine, saveStartBt, saveStopBt,
					send4gRocker, showFPV, showRocket, showVerticalScreen, smartDetectStatus,
					sysTime, tcLay, testBtnRoot1, testLog, testView, tofTestInfo, tvBarometer,
					tvEle1, tvEle2, tvEle3, tvEle4, tvLightFlow, tvPitch, tvRoll, tvTOF,
					tvVideoInfo, tvYaw, txSpinner, usbReCon, videoInfoAllSet, videoInfoSet,
					videoInfoSetRoot, ytTemperatrue, modifyBefen, lastTestVal, lastTestH717aVal, PZLXVal, PZLX, H717ATxMipiFrameRate, txInitStatus, setYTStatus, rxNetSpeedVal, memoryStatus, cameraInitStatus, DMAStatus);
		}
		// This String reuses the block label's name without conflict, because Java keeps statement
		// labels in a separate namespace from local variables. getResourceName turns the numeric
		// id into a readable package:type/entry name. For example, a missing airlog is reported
		// with an entry of airlog in the id type.
		String missingId = rootView.getResources().getResourceName(id);
		// The missing view is reported as a NullPointerException rather than a checked exception,
		// so callers of bind or inflate do not declare it. A caller that wants to recover from an
		// incomplete layout has to catch NullPointerException explicitly.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * This narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers
	 * holding this concrete binding can use RelativeLayout methods on the root without casting.
	 */
	@Override
	public RelativeLayout getRoot() {
		// The same object is reachable as testView, so layout changes made through either
		// reference act on one view.
		return rootView;
	}
}
