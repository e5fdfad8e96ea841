package com.elnotix.ui;

import static com.alretra.drone.FlightStart.opened;
import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.devMode.DevLoginActivity;
import com.alretra.drone.devMode.ForTestActivity;
import com.alretra.drone.dialogs.SendRecordListDialog;
import com.alretra.drone.equipmentManage.activity.AbnormalMaintenanceActivity;
import com.alretra.drone.equipmentManage.activity.AccountManageActivity;
import com.alretra.drone.equipmentManage.activity.EquipmentListActivity;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.ucenter.newUserCenter.login.LoginActivityV2;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonutils.Constants;
import com.briverel.hubsanlib.commonutils.SharePerUtils;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.elnotix.file.FileRecord;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * A signed-in pilot's flight on the H517A screen ends in a fall that the drone stand-in reports;
 * its record is uploaded from its share page to the server stand-in, and the records screen's log
 * search (shown once the developer settings turn on the records' debug mode) lists it. The drone's
 * report of the fall reaches the server stand-in: the aircraft's maintenance record, opened from the
 * equipment list, shows the fall as sent with its record.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordLogsTest {
    private static final String OWNER = "owner@example.com";
    private static final String SN = "XYZB2305170001234567";
    private static final double LAT = 22.5431;
    private static final double LON = 114.0579;
    private FlightStart start;
    private HomeStart home;

    @Test
    public void fallRecordUploadedFromItsSharePageIsListedByTheLogSearch() throws Exception {
        start = new FlightStart(LAT, LON, "H517A");
        start.standIn.setSerial(SN, true);
        home = new HomeStart();
        // What the first-open screen records once the user accepts the privacy policy and browses on.
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true);
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true);
        home.open(true);
        signIn();
        HomeStart.noFlightRecords();
        flyAndFall();

        FormatRecordShowActivity details = openFirstRecord(openRecords());
        details.findViewById(R.id.recordShowShare).performClick();
        waitFor(() -> details.findViewById(R.id.shareSave) != null);
        upload(details, true);
        // Sent again, the record the server holds already is not uploaded twice.
        upload(details, false);

        // The developer settings (four long presses on the personal tab's test label) turn on the records' debug mode.
        for (int i = 0; i < 4; i++) home.home.findViewById(R.id.intoTest).performLongClick();
        DevLoginActivity signIn = openedSettled(home.home, DevLoginActivity.class);
        ((EditText) signIn.findViewById(R.id.lgpassword)).setText("luca110");
        signIn.findViewById(R.id.loginBt).performClick();
        openedSettled(signIn, ForTestActivity.class).findViewById(R.id.AlretraRecordOpen).performClick();

        RecordActivity records = openRecords();
        ((EditText) records.findViewById(R.id.etSearchContent)).setText(OWNER);
        records.findViewById(R.id.tvSubmittedLogSearch).performClick();
        NewLogListActivity logs = openedSettled(records, NewLogListActivity.class);
        ListView list = logs.findViewById(R.id.logoList);
        waitFor(() -> list.getAdapter().getCount() == 1);
        String name = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_text)).getText().toString();
        assertTrue(name, name.startsWith(OWNER + "\u25CFRoll_") && name.endsWith(".alretraRecord.zip"));

        // The owner's aircraft in the equipment list: its maintenance record lists the fall, at its record's time.
        shadowOf(home.home).clearNextStartedActivities();
        home.home.findViewById(R.id.equipmentLay).performClick();
        EquipmentListActivity equipment = openedSettled(home.home, EquipmentListActivity.class);
        RecyclerView aircraft = equipment.findViewById(R.id.productList);
        waitFor(() -> aircraft.getChildCount() > 0);
        aircraft.getChildAt(0).performClick();
        AccountManageActivity aircraftDetails = openedSettled(equipment, AccountManageActivity.class);
        waitFor(() -> aircraftDetails.findViewById(R.id.tvAirSn) != null
                && SN.contentEquals(((TextView) aircraftDetails.findViewById(R.id.tvAirSn)).getText()));
        aircraftDetails.findViewById(R.id.rlAbnormalMaintenance).performClick();
        ListView falls = openedSettled(aircraftDetails, AbnormalMaintenanceActivity.class).findViewById(R.id.nolvAbnormalList);
        waitFor(() -> falls.getAdapter().getCount() == 1 && aircraftDetails.getString(R.string.crash_log_submited)
                .contentEquals(((TextView) falls.getAdapter().getView(0, null, falls).findViewById(R.id.tvSubmitStatus)).getText()));
        View fall = falls.getAdapter().getView(0, null, falls);
        assertEquals(OWNER, ((TextView) fall.findViewById(R.id.tvItemOperatorName)).getText().toString());
        assertEquals("Roll", ((TextView) fall.findViewById(R.id.tvExceptionType)).getText().toString());
        assertTrue(name, name.contains("_" + ((TextView) fall.findViewById(R.id.tvItemLandingTime)).getText() + ".alretraRecord"));
    }

    /** Eleven logs of one owner: the log search lists them ten a page; next shows the second page, previous the first again. */
    @Test
    public void logSearchPagesThroughTheOwnersLogs() throws Exception {
        home = new HomeStart();
        SharePerUtils.setSharedBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        home.app.onCreateFun();
        File log = File.createTempFile("log", ".txt");
        long now = System.currentTimeMillis() / 1000 - 3600;
        for (int i = 0; i < 11; i++) {
            HubApi.uploadFile_flyLog_new(String.valueOf(now - i), "log" + i + ".txt", "0", "sign", OWNER, log, null);
        }
        NewLogListActivity logs = Robolectric.buildActivity(NewLogListActivity.class, new Intent(home.app, NewLogListActivity.class)
                .putExtra("TYPE", 0).putExtra(com.alretra.drone.utils.Constants.FLY_RECORD_SEARCH_KEY, OWNER)).setup().get();
        ListView list = logs.findViewById(R.id.logoList);
        TextView page = logs.findViewById(R.id.currentPageText);
        waitFor(() -> "1/2".contentEquals(page.getText()) && list.getAdapter().getCount() == 10);

        logs.findViewById(R.id.next).performClick();
        waitFor(() -> "2/2".contentEquals(page.getText()) && list.getAdapter().getCount() == 1);
        logs.findViewById(R.id.forward).performClick();
        waitFor(() -> "1/2".contentEquals(page.getText()) && list.getAdapter().getCount() == 10);
    }

    /** The share page's upload: the pilot allows the feedback (first time only) and confirms the list of falls. */
    private static void upload(FormatRecordShowActivity details, boolean firstTime) throws Exception {
        ShadowToast.reset();
        details.findViewById(R.id.shareSave).performClick();
        if (firstTime) {
            ((CommonDialog) ShadowDialog.getLatestDialog()).getDialogData().rightBtn.performClick();
        }
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SendRecordListDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraCommonConfirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(details.getString(R.string.quaneno_upload_success), ShadowToast.getTextOfLatestToast());
        // The next confirm is taken only 3 s after this one.
        Thread.sleep(3000);
    }

    /** Flies 60 m north on the H517A screen and lands; then the drone reports that it rolled over, which marks the record. */
    private void flyAndFall() throws Exception {
        ActivityController<H517AActivity> flight = Robolectric.buildActivity(H517AActivity.class).setup();
        waitFor(() -> {
            TextView level = flight.get().findViewById(R.id.alretraBatteryLevel);
            return level != null && "100%".contentEquals(level.getText());
        });
        start.standIn.flyTo(LAT, LON);
        waitFor(() -> start.app.mTrackUtil.isRecordRunning() && start.app.mTrackUtil.idxValue >= 1);
        double lat = LAT + 60 / 111320.0;
        start.standIn.flyOver(lat, LON, 30);
        waitFor(() -> start.app.drone.airGPS.getAirLat() == Math.round(lat * 1E7) / 1E7);
        waitFor(() -> start.app.mTrackUtil.idxValue >= 3);
        start.standIn.land();
        waitFor(() -> !start.app.drone.airHeartBeat.isMotorRunning());
        // The screen closes the record 10 s after the motors stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> !start.app.mTrackUtil.isRecordRunning());
        start.standIn.fall = 1;
        String records = FileRecord.txtrecordFilePath + OWNER + File.separator;
        waitFor(() -> "1".equals(FileRecord.getFileRecord().getJsonHead(records).get(0).getIsDrop()));
        flight.pause().stop().destroy();
    }

    /** From the personal tab: the owner signs in with e-mail and password. */
    private void signIn() throws Exception {
        home.server.addUser(OWNER, "", "secret1");
        home.server.addDrone(OWNER, SN);
        home.home.findViewById(R.id.alretraMainTablePerRoot).performClick();
        waitFor(() -> home.home.findViewById(R.id.alretraPersonSecondLay) != null);
        home.home.findViewById(R.id.alretraPersonSecondLay).performClick();
        LoginActivityV2 login = openedSettled(home.home, LoginActivityV2.class);
        login.findViewById(R.id.chooseLay).performClick();
        ((EditText) login.findViewById(R.id.edLoginName)).setText(OWNER);
        login.findViewById(R.id.login).performClick();
        waitFor(() -> login.findViewById(R.id.edLoginName).getVisibility() == View.GONE);
        ((EditText) login.findViewById(R.id.edPassword)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> !PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", true));
    }

    /** The personal tab's flight-records row. */
    private RecordActivity openRecords() throws Exception {
        shadowOf(home.home).clearNextStartedActivities();
        home.home.findViewById(R.id.flyRecordLay).performClick();
        return openedSettled(home.home, RecordActivity.class);
    }

    private FormatRecordShowActivity openFirstRecord(RecordActivity records) throws Exception {
        ListView list = records.findViewById(R.id.recordFlyList);
        waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(home.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return openedSettled(records, FormatRecordShowActivity.class);
    }

    /** The screen that the last click opened, once its first deferred work has run. */
    private static <T extends Activity> T openedSettled(Activity from, Class<T> type) throws Exception {
        T screen = opened(from, type);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return screen;
    }

    @After
    public void tearDown() throws Exception {
        if (start != null) start.close();
        if (home != null) home.close();
    }
}
