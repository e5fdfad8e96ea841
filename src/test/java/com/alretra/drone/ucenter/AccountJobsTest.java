package com.alretra.drone.ucenter;

import static com.alretra.drone.FlightStart.opened;
import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.equipmentManage.activity.AbnormalMaintenanceActivity;
import com.alretra.drone.equipmentManage.activity.AccountManageActivity;
import com.alretra.drone.equipmentManage.activity.AirCertificationActivity;
import com.alretra.drone.equipmentManage.dialog.AirCertificationResultDialog;
import com.alretra.drone.equipmentManage.fragment.ValueAddServiceFragment;
import com.alretra.drone.equipmentManage.activity.DealResultActivity;
import com.alretra.drone.equipmentManage.activity.EquipmentListActivity;
import com.alretra.drone.equipmentManage.activity.PayResultActivity;
import com.alretra.drone.equipmentManage.activity.ReplacementServiceActivity;
import com.bridalor.drone.bean.CommonUrl;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.ucenter.newUserCenter.LoginActivity;
import com.alretra.drone.ucenter.newUserCenter.MoreActivity;
import com.alretra.drone.ucenter.newUserCenter.NTWebInfoActivity;
import com.alretra.drone.ucenter.newUserCenter.RegisterActivity;
import com.alretra.drone.ucenter.newUserCenter.RegisterEditUserInfoActivity;
import com.alretra.drone.ucenter.newUserCenter.login.LoginActivityV2;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.elnotix.file.FileRecord;
import com.standin.server.ServerStandIn;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user centre's jobs from the home tabs' personal tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String PHONE = "13800138000";
    private static final String OWNER = "owner@example.com";
    private HomeStart start;
    private ServerStandIn server;
    private AlretraDroneApplication app;
    private NewSelectTableActivity home;

    @Before
    public void startServer() throws Exception {
        start = new HomeStart();
        server = start.server;
        app = start.app;
        // What the first-open screen records once the user accepts the privacy policy and browses on.
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true);
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true);
    }

    @After
    public void stopServer() {
        if (start.homeController != null) start.homeController.pause().stop().destroy();
        start.close();
    }

    /** Opens the home tabs (closing the day's flight tips) and picks the personal tab. */
    private void openPersonalTab() throws Exception {
        home = start.open(false);
        home.findViewById(R.id.alretraMainTablePerRoot).performClick();
        waitFor(() -> home.findViewById(R.id.alretraPersonSecondLay) != null);
    }

    /** From the personal tab: the sign-in screen, terms accepted, the number entered and sent on. */
    private LoginActivityV2 enterNumber(String number) throws Exception {
        openPersonalTab();
        home.findViewById(R.id.alretraPersonSecondLay).performClick();
        LoginActivityV2 login = opened(home, LoginActivityV2.class);
        login.findViewById(R.id.chooseLay).performClick();
        ((EditText) login.findViewById(R.id.edLoginName)).setText(number);
        ShadowToast.reset();
        login.findViewById(R.id.login).performClick();
        return login;
    }

    private static void typeCode(Activity login, String code) {
        int[] boxes = {R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4, R.id.etCode5, R.id.etCode6};
        for (int i = 0; i < 6; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /** A new phone number gets a code; typed into the six boxes it registers and signs the person in. */
    @Test
    public void newPhoneNumberRegistersWithItsCode() throws Exception {
        LoginActivityV2 login = enterNumber(PHONE);
        waitFor(() -> server.lastCode(PHONE) != null && login.findViewById(R.id.edLoginName).getVisibility() == View.GONE);
        typeCode(login, server.lastCode(PHONE));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(NewSelectTableActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferencesUtils.getInstance().getString("USERBEAN", "").contains(PHONE));
    }

    /** Phone registration's mistakes: a malformed number is refused before any request; a wrong code signs no one in. */
    @Test
    public void malformedNumberAndWrongCodeAreRefused() throws Exception {
        LoginActivityV2 login = enterNumber("12345");
        assertEquals(login.getString(R.string.login_no_number), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode("12345"));

        ((EditText) login.findViewById(R.id.edLoginName)).setText(PHONE);
        login.findViewById(R.id.login).performClick();
        waitFor(() -> server.lastCode(PHONE) != null && login.findViewById(R.id.edLoginName).getVisibility() == View.GONE);
        ShadowToast.reset();
        typeCode(login, server.lastCode(PHONE).equals("111111") ? "222222" : "111111");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.login_reset_password_error_code_417), ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesUtils.getInstance().getString("USERBEAN", ""));
    }

    /** Registration by e-mail: a new address gets a code; with a wrong one it is refused, with its own and a password it registers. */
    @Test
    public void newEmailRegistersOnlyWithItsCode() throws Exception {
        String email = "pilot@example.com";
        LoginActivityV2 login = enterNumber(email);
        waitFor(() -> server.lastCode(email) != null && login.findViewById(R.id.edLoginName).getVisibility() == View.GONE);
        String code = server.lastCode(email);
        ((EditText) login.findViewById(R.id.edPassword)).setText("secret1");
        ((EditText) login.findViewById(R.id.edEmailCode)).setText(code.equals("111111") ? "222222" : "111111");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.login_reset_password_error_code_417), ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesUtils.getInstance().getString("USERBEAN", ""));

        ((EditText) login.findViewById(R.id.edEmailCode)).setText(code);
        login.findViewById(R.id.login).performClick();
        waitFor(() -> PreferencesUtils.getInstance().getString("USERBEAN", "").contains(email));
    }

    /** From the personal tab: the owner signs in with e-mail and password and is back on the home tabs. */
    private void signInAsOwner() throws Exception {
        server.addUser(OWNER, "", "secret1");
        LoginActivityV2 login = enterNumber(OWNER);
        waitFor(() -> login.findViewById(R.id.edLoginName).getVisibility() == View.GONE);
        ((EditText) login.findViewById(R.id.edPassword)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(NewSelectTableActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> !PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", true));
    }

    /** The owner's two aircraft are listed; one's details, its maintenance record, its certification (none) and its removal from the account. */
    @Test
    public void equipmentListShowsTheOwnersAircraftAndManagesOne() throws Exception {
        server.addDrone(OWNER, "AD0123456789ABCDEF");
        server.addDrone(OWNER, "AC0123456789ABCDEF");
        signInAsOwner();
        home.findViewById(R.id.equipmentLay).performClick();
        EquipmentListActivity list = opened(home, EquipmentListActivity.class);
        RecyclerView aircraft = list.findViewById(R.id.productList);
        waitFor(() -> aircraft.getAdapter().getItemCount() == 2 && aircraft.getChildCount() > 0);

        aircraft.getChildAt(0).performClick();
        AccountManageActivity details = opened(list, AccountManageActivity.class);
        waitFor(() -> details.findViewById(R.id.tvBelongAccount) != null
                && OWNER.equals(((TextView) details.findViewById(R.id.tvBelongAccount)).getText().toString()));
        assertEquals("AD0123456789ABCDEF", ((TextView) details.findViewById(R.id.tvAirSn)).getText().toString());

        details.findViewById(R.id.rlAbnormalMaintenance).performClick();
        AbnormalMaintenanceActivity maintenance = opened(details, AbnormalMaintenanceActivity.class);
        waitFor(() -> maintenance.getString(R.string.repair_nocontent)
                .equals(((TextView) maintenance.findViewById(R.id.tvOperatorName)).getText().toString()));

        details.findViewById(R.id.btnCertification).performClick();
        AirCertificationActivity certification = opened(details, AirCertificationActivity.class);
        certification.findViewById(R.id.btnCertification).performClick();
        // Not connected, the aircraft has no certification on the server.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AirCertificationResultDialog);
        assertEquals(certification.getString(R.string.certification_str15),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.atvContent)).getText().toString());

        details.findViewById(R.id.tvBelongAccountStatus).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getDialogData().rightBtn.performClick();
        DealResultActivity result = opened(details, DealResultActivity.class);
        assertEquals(result.getString(R.string.device_remov_account_succeed),
                ((TextView) result.findViewById(R.id.tvDealResult)).getText().toString());
    }

    /** From More: an aircraft's record by its serial number; an empty number is refused before any request. */
    @Test
    public void aircraftQueryFromMoreShowsItsActivation() throws Exception {
        server.addDrone(OWNER, "AD0123456789ABCDEF");
        // Every phone has its Android ID (More shows it); Robolectric's has none until set.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c0e7d21b846");
        openPersonalTab();
        home.findViewById(R.id.moreLay).performClick();
        MoreActivity more = opened(home, MoreActivity.class);
        more.findViewById(R.id.airInfoQuery).performClick();
        android.app.Dialog query = ShadowDialog.getLatestDialog();
        query.findViewById(R.id.tvConfirm).performClick();
        assertEquals(more.getString(R.string.enter_aircraft_sncode), ShadowToast.getTextOfLatestToast());
        assertTrue(query.isShowing());

        Thread.sleep(600); // typing the number takes longer than the dialog's 0.5 s double-tap guard
        ((EditText) query.findViewById(R.id.etAirSn)).setText("AD0123456789ABCDEF");
        query.findViewById(R.id.tvConfirm).performClick();
        AbnormalMaintenanceActivity record = opened(more, AbnormalMaintenanceActivity.class);
        waitFor(() -> "2026-01-02 10:00:00".contentEquals(((TextView) record.findViewById(R.id.activationTime)).getText()));
    }

    /** The page of the aircraft's value-added services (the second tab), once it is made. */
    private static View valueAddedTab(AccountManageActivity details) {
        for (Fragment page : details.getSupportFragmentManager().getFragments()) {
            if (page instanceof ValueAddServiceFragment) return page.getView();
        }
        return null;
    }

    /** A lost aircraft's replacement service from its value-added tab, applied for with a shipping address; its payment is refused and the pay result says so. */
    @Test
    public void replacementServiceOfALostAircraftIsLeftUnpaid() throws Exception {
        server.addDrone(OWNER, "BJ0123456789ABCDEF");
        server.reportLost("BJ0123456789ABCDEF");
        signInAsOwner();
        // The region chosen on the home screen: mainland China, where the app offers the replacement service itself.
        PreferencesUtils.getInstance().putString(com.alretra.drone.utils.Constants.ALRETRA_COUNTRY_NAME, "CN");
        home.findViewById(R.id.equipmentLay).performClick();
        EquipmentListActivity list = opened(home, EquipmentListActivity.class);
        RecyclerView aircraft = list.findViewById(R.id.productList);
        waitFor(() -> aircraft.getChildCount() > 0);
        aircraft.getChildAt(0).performClick();
        AccountManageActivity details = opened(list, AccountManageActivity.class);
        waitFor(() -> details.findViewById(R.id.accountServiceBy).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.accountServiceBy).performClick();
        waitFor(() -> valueAddedTab(details) != null
                && valueAddedTab(details).findViewById(R.id.applyReplacement).getVisibility() == View.VISIBLE);
        valueAddedTab(details).findViewById(R.id.applyReplacement).performClick();

        ReplacementServiceActivity apply = opened(details, ReplacementServiceActivity.class);
        ((EditText) apply.findViewById(R.id.edName)).setText("Li Lei");
        ((EditText) apply.findViewById(R.id.edEmail)).setText(OWNER);
        ((EditText) apply.findViewById(R.id.tvDetailAddress)).setText("No. 5 Road");
        ArrayList<View> ok = new ArrayList<>();
        waitFor(() -> { // the regions load in the background; the region picker opens once they are there
            apply.findViewById(R.id.rlShipAddressLayout).performClick();
            android.app.Dialog picker = ShadowDialog.getLatestDialog();
            if (picker != null) picker.getWindow().getDecorView().findViewsWithText(ok, apply.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
            return !ok.isEmpty();
        });
        ok.get(0).performClick();
        apply.findViewById(R.id.applyReplacementService).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirmPay) != null);
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("¥ 399", ((TextView) pay.findViewById(R.id.tvPayAmount)).getText().toString());
        pay.findViewById(R.id.tvConfirmPay).performClick();
        PayResultActivity result = opened(apply, PayResultActivity.class);
        assertEquals(result.getString(R.string.device_net_tip32), ((TextView) result.findViewById(R.id.tvPayState)).getText().toString());
    }

    /** The older sign-in screen: an answer it cannot read (a web page, not the account service's) leaves sign-in open for another try. */
    @Test
    public void unreadableLoginAnswerLeavesSignInOpen() throws Exception {
        System.setProperty(CommonUrl.SERVER_URL, server.url() + "/help");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.chooseImg).performClick();
        ((EditText) login.findViewById(R.id.loginName)).setText(OWNER);
        ((EditText) login.findViewById(R.id.loginPassword)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }

    /** A signed-in page whose certificate is not valid: the warning's left button does not load it. */
    @Test
    public void pageWithAnInvalidCertificateIsNotLoaded() throws Exception {
        Intent page = new Intent(app, NTWebInfoActivity.class).putExtra("url", server.url() + "/help/activity");
        NTWebInfoActivity web = Robolectric.buildActivity(NTWebInfoActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.web);
        waitFor(() -> shadowOf(view).getWebViewClient() != null); // the page is set up 2 s after the screen opens
        boolean[] proceeded = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }

            @Override
            public void cancel() {
            }
        };
        SslCertificate certificate = new SslCertificate("page", "page", new Date(0), new Date(0));
        shadowOf(view).getWebViewClient().onReceivedSslError(view, handler, new SslError(SslError.SSL_EXPIRED, certificate, page.getStringExtra("url")));
        ((CommonDialog) ShadowDialog.getLatestDialog()).getDialogData().leftBtn.performClick();
        assertFalse(proceeded[0]);
    }

    /** The older sign-in screen's register link: the register screen, its terms accepted. */
    private RegisterActivity openRegister() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.toRegist).performClick();
        RegisterActivity register = opened(login, RegisterActivity.class);
        register.findViewById(R.id.chooseImg).performClick();
        return register;
    }

    /** The older register screen: an e-mail code request that fails (the server is gone) leaves the send-code button for another request. */
    @Test
    public void failedEmailCodeRequestCanBeSentAgain() throws Exception {
        RegisterActivity register = openRegister();
        server.stop();
        ((EditText) register.findViewById(R.id.telephone)).setText("pilot@example.com");
        register.findViewById(R.id.tel_sendcode).performClick();
        waitFor(() -> register.findViewById(R.id.tel_sendcode).isEnabled());
    }

    /** E-mail registration on the older register screen while the no-login records cannot be listed (a file stands where their folder goes): it goes on to the profile. */
    @Test
    public void registrationGoesOnWhenNoLoginRecordsCannotBeListed() throws Exception {
        File noLogin = new File(FileRecord.txtrecordFilePathNoLogin);
        noLogin.delete();
        noLogin.getParentFile().mkdirs();
        assertTrue(noLogin.createNewFile());
        try {
            String email = "pilot@example.com";
            RegisterActivity register = openRegister();
            ((EditText) register.findViewById(R.id.telephone)).setText(email);
            register.findViewById(R.id.tel_sendcode).performClick();
            waitFor(() -> register.getString(R.string.tip_send_successfully).equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) register.findViewById(R.id.tel_code)).setText(server.lastCode(email));
            ((EditText) register.findViewById(R.id.tel_password)).setText("secret1");
            register.findViewById(R.id.register).performClick();
            waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
            assertEquals(RegisterEditUserInfoActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        } finally {
            noLogin.delete(); // the folder the other screens keep their records in
        }
    }

    /** The owner signs in on the sign-in screen while the no-login records cannot be listed: the sign-in goes through. */
    @Test
    public void signInGoesOnWhenNoLoginRecordsCannotBeListed() throws Exception {
        File noLogin = new File(FileRecord.txtrecordFilePathNoLogin);
        noLogin.delete();
        noLogin.getParentFile().mkdirs();
        assertTrue(noLogin.createNewFile());
        try {
            signInAsOwner();
        } finally {
            noLogin.delete(); // the folder the other screens keep their records in
        }
    }

    /** A signed-in page as the home screen opens it, once set up (2 s after the screen opens). */
    private NTWebInfoActivity openPage() throws Exception {
        Intent page = new Intent(app, NTWebInfoActivity.class).putExtra("url", server.url() + "/help/activity");
        NTWebInfoActivity web = Robolectric.buildActivity(NTWebInfoActivity.class, page).setup().get();
        waitFor(() -> shadowOf((WebView) web.findViewById(R.id.web)).getWebChromeClient() != null);
        return web;
    }

    /** The page's file input, as the web view hands it to the screen, for files of the given type. */
    private static void chooseFile(NTWebInfoActivity web, String type, android.webkit.ValueCallback<Uri[]> callback) {
        WebView view = web.findViewById(R.id.web);
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, callback, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
    }

    /** A page's file input for other than pictures is answered (with nothing chosen), so the page's file inputs go on working. */
    @Test
    public void fileInputForOtherThanPicturesIsAnswered() throws Exception {
        NTWebInfoActivity web = openPage();
        boolean[] answered = {false};
        chooseFile(web, "application/pdf", files -> answered[0] = true);
        waitFor(() -> answered[0]);
    }

    /** A picture chosen for the page whose upload the server does not take: the wait ends and the user is told. */
    @Test
    public void failedPictureUploadEndsTheWaitAndSaysSo() throws Exception {
        File photo = new File(app.getCacheDir(), "receipt.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        NTWebInfoActivity web = openPage();
        chooseFile(web, "image/*", files -> { });
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
        assertEquals(web.getString(R.string.quaneno_upload_failure), ShadowToast.getTextOfLatestToast());
    }
}
