package com.alretra.drone.activities.home;

import static com.alretra.drone.HomeStart.waitIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.fragment.CaseDeclarationFragment;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonwidget.imagepicker.ImagePicker;
import com.briverel.hubsanlib.commonwidget.imagepicker.activity.ImagePickerActivity;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.file.FileRecord;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.standin.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/** A signed-in owner declares a case from the case screen; it then shows in the case list. */
@RunWith(RobolectricTestRunner.class)
public class CaseDeclarationTest {
    /**
     * Set up fresh for every test in openHome and released in closeHome.
     */
    private HomeStart start;
    private ServerStandIn server;
    private AlretraDroneApplication app;
    private NewSelectTableActivity home;

    @Before
    public void openHome() throws Exception {
        start = new HomeStart();
        server = start.server;
        app = start.app;
        // What a sign-in leaves stored.
        String user = "{\"code\":200,\"email\":\"owner@example.com\",\"token\":\"t\"}";
        // Both keys get the same user record, so a screen reading either one finds the signed-in
        // owner.
        PreferencesUtils.getInstance().putString("USERBEAN", user);
        PreferencesUtils.getInstance().putString("LOGING_USER_INFO", user);
        home = start.open(false);
    }

    @After
    public void closeHome() {
        // The home activity is paused, stopped and destroyed before start.close(), so its teardown
        // runs while what start holds is still open.
        start.homeController.pause().stop().destroy();
        start.close();
    }

    @Test
    public void ownerDeclaresACaseWithPictureAndFlightLog() throws Exception {
        // A flight of this aircraft saved on the phone, and a photo of the damage.
        RecordHead head = new RecordHead();
        // The serial matches the one typed into the form below.
        head.SN = "SN777";
        RecordFoot foot = new RecordFoot();
        foot.setCity("Lisbon");
        foot.setSumDis("120");
        foot.setMaxAlt("30");
        foot.setNum("21");
        // The flight-record root plus the owner's email and a separator, the folder the form's
        // flight list reads for this owner.
        String mine = FileRecord.txtrecordFilePath + "owner@example.com" + File.separator;
        FileRecord.getFileRecord().saveJsonHead2Txt(head, mine);
        FileRecord.getFileRecord().saveJsonFoot2Txt(foot, mine);
        FileRecord.getFileRecord().saveJsonConfig2Txt(mine);
        File photo = new File(app.getCacheDir(), "damage.png");
        // An 8×8 PNG in the cache folder; only a real path matters for the picker result.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);

        CaseSystemHomeActivity cases = openCases();
        // Opens the declaration page inside the case screen.
        cases.findViewById(R.id.layoutServiceQuestion).performClick();
        View form = declaration(cases);
        ((EditText) form.findViewById(R.id.etPhoneNum)).setText("555123");
        ((EditText) form.findViewById(R.id.etSNCode)).setText("SN777");
        ((EditText) form.findViewById(R.id.etDescriptiveProblem)).setText("motor stops");
        // The product list arrives from the server; the owner opens it and picks the aircraft.
        waitIdle(() -> {
            // The tap is repeated until a popup exists, because the list it shows comes from the
            // server.
            form.findViewById(R.id.llSelectAircraftType).performClick();
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        ListView products = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // Tapping the first row's name picks the first product, whose name the stored case must
        // later give as "Aircraft".
        products.getAdapter().getView(0, null, products).findViewById(R.id.tv_name).performClick();

        // The add-picture tile opens the picker; it returns the photo.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        RecyclerView pictures = form.findViewById(R.id.rvAddImg);
        // The RecyclerView has no window here, so it is measured and laid out by hand to create
        // its rows before the add tile is tapped.
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1000, 1000);
        form.findViewById(R.id.rl_addImg).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(cases).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Returns the picker's answer as if the user chose the photo: a one-path list under
        // EXTRA_SELECT_IMAGES.
        shadowOf(cases).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                ImagePicker.EXTRA_SELECT_IMAGES, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The picked path lands in the shared case bean; one path there shows the result was taken
        // in.
        waitIdle(() -> app.drone.caseSystemBean.getImagePaths().size() == 1);

        // The flight log: allowed, ticked in the list, sent to the log server.
        form.findViewById(R.id.tvUploadFlightLog).performClick();
        // The first dialog asks leave to attach logs; after its right button the latest dialog is
        // the flight list.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        Dialog logs = ShadowDialog.getLatestDialog();
        ListView flights = logs.findViewById(R.id.recordFlyList);
        // Row 0 is the only flight saved above.
        flights.getAdapter().getView(0, null, flights).findViewById(R.id.ivSelect).performClick();
        logs.findViewById(R.id.alretraCommonConfirm).performClick();
        TextView attached = form.findViewById(R.id.tvFlightLog);
        // The label is filled once the log is sent, with a name that starts with the owner's email
        // and an underscore.
        waitIdle(() -> attached.getText().toString().startsWith("owner@example.com_"));

        form.findViewById(R.id.tvSubmit).performClick();
        // The case screen finishing is the sign that the submit went through.
        waitIdle(cases::isFinishing);

        // id 1 is asked for as the only case declared in this test.
        JsonObject held = JsonParser.parseString(post("/index/cases/appDetails.html?id=1"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("SN777", held.get("serial_number").getAsString());
        assertEquals("555123", held.get("phone").getAsString());
        assertEquals("motor stops", held.get("description").getAsString());
        assertEquals("Aircraft", held.get("product_name").getAsString());
        // The log name the server holds must equal the one the form showed.
        assertEquals(attached.getText().toString(), held.get("log").getAsString());
        assertEquals(1, held.get("islog").getAsInt());
        // One image, the photo picked above.
        assertEquals(1, held.getAsJsonArray("imgs").size());

        // A second pass builds a new case-system activity, whose list loads from the server; one
        // row means the new case is listed.
        RecyclerView list = openCases().findViewById(R.id.rvCourseFsSource);
        waitIdle(() -> list.getAdapter().getItemCount() == 1);
    }

    /** Submitting the empty form names the first missing field and sends nothing. */
    @Test
    public void emptyFormIsRefused() throws Exception {
        CaseSystemHomeActivity cases = openCases();
        cases.findViewById(R.id.layoutServiceQuestion).performClick();
        // Submitted with every field empty.
        declaration(cases).findViewById(R.id.tvSubmit).performClick();
        // The phone-number prompt is the expected toast, so that field is checked first.
        assertEquals(app.getString(R.string.input_phone_num), ShadowToast.getTextOfLatestToast());
        assertTrue(post("/sam/caseInquiry?email=owner@example.com").contains("\"total\":0"));
    }

    /** The home's service tab, its online-service page, the case tile. */
    private CaseSystemHomeActivity openCases() {
        // Each tap is followed by idling the main looper, so the page it opens exists before the
        // next view is looked up.
        home.findViewById(R.id.alretraMainTableFaqRoot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.layoutOnlineService).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.rlCaseSystem).performClick();
        // Robolectric only records the intent the home started; the case activity is built from it
        // by hand.
        return Robolectric.buildActivity(CaseSystemHomeActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
    }

    /**
     * Waits until the fragment manager holds a CaseDeclarationFragment whose view exists and
     * returns that view; the one-slot array lets the lambda hand the fragment out.
     */
    private static View declaration(CaseSystemHomeActivity cases) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        waitIdle(() -> {
            for (Fragment f : cases.getSupportFragmentManager().getFragments()) {
                if (f instanceof CaseDeclarationFragment && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0].requireView();
    }

    private String post(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }
}
