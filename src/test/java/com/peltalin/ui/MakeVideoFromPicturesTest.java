package com.peltalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.PhoneScreenWalkTest;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.peltalin.db.VideoPhoto;
import com.peltalin.bean.SelectPhotoBean;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.TrackBox;
import com.elnotix.bean.DataHolder;
import com.priroLin.model.ImageBindInfo;
import com.priroLin.ui.EditCutVideoActivity;
import com.priroLin.ui.MobileCreateVideoActivity;
import com.priroLin.widget.DragRelaTextView;
import com.priroLin.utils.CutConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.alretra.drone.FlightStart.waitFor;

/**
 * Home's make tab, "create video": the pictures and the video the test puts on the phone's storage
 * (listed by a media store that reads them) are offered; three are picked and "done" hands them to
 * the editor, whose "build" hands them on to the maker of the video, which writes it (through the
 * system's ffmpeg) into the user's creations. With nothing picked "done" stays off. "Create video"
 * after an import still leads to the editor, whose text and music buttons put both into the video.
 * Cuts at the editor's line, undone, redone and made anew, split the video made; a second build makes one too.
 * Text and music on a short video: the text shows in the video made. The video made shows in the make tab's row of
 * the user's creations. A clip that can't be read closes the maker.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeVideoFromPicturesTest {
    private HomeStart start;

    /** The phone's media store: one row a file the test put on storage. */
    public static class MediaStand extends ContentProvider {
        static final List<File> files = new ArrayList<>();
        static long videoMillis;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean videos = uri.toString().contains("/video/");
            String kind = videos ? ".mp4" : uri.toString().contains("/audio/") ? ".mp3" : ".png";
            if (projection == null) projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST,
                    MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION};
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                if (!f.getName().endsWith(kind)) continue;
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                        case MediaStore.MediaColumns.DATA: row[c] = f.getAbsolutePath(); break;
                        case MediaStore.MediaColumns.SIZE: row[c] = f.length(); break;
                        case MediaStore.MediaColumns.DATE_MODIFIED: row[c] = f.lastModified() / 1000 + i; break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[c] = videos ? "video/mp4" : "image/png"; break;
                        case MediaStore.MediaColumns.DURATION: row[c] = videoMillis; break;
                        default: row[c] = f.getName();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void stop() {
        start.close();
    }

    @Test
    public void threePickedItemsMakeAVideoAndNothingPickedKeepsDoneOff() throws Exception {
        NewSelectTableActivity home = openMakeTab(3);
        assertTrue(home.findViewById(R.id.cutCreatVideo).hasOnClickListeners());
        SelectResourceActivity select = create(home);
        GridView grid = select.findViewById(R.id.photoManagerGridView);
        View done = select.findViewById(R.id.photoManageDone);
        // Nothing picked: "done" is off.
        assertFalse(done.isEnabled());

        ListAdapter items = grid.getAdapter();
        for (int i = 0; i < 3; i++) {
            items.getView(i, null, grid).findViewById(R.id.cutRLPhoto).performClick();
        }
        waitFor(done::isEnabled);
        done.performClick();

        Intent toEditor = shadowOf(select).getNextStartedActivity();
        assertEquals(EditCutVideoActivity.class.getName(), toEditor.getComponent().getClassName());
        List<String> got = new ArrayList<>();
        for (VideoPhoto item : toEditor.<VideoPhoto>getParcelableArrayListExtra("list")) {
            got.add(new File(item.getPhotoVideoPath()).getName() + " " + item.getType() + " " + item.getDurring());
        }
        got.sort(null);
        assertEquals(List.of("a.png 1 6000", "b.png 1 6000", "c.mp4 0 3000"), got);

        // The editor's "build" hands the three parts to the maker of the video, which writes it.
        EditCutVideoActivity editor = Robolectric.buildActivity(EditCutVideoActivity.class, toEditor).setup().get();
        editor.findViewById(R.id.build_video).performClick();
        Intent toMaker = shadowOf(editor).getNextStartedActivity();
        assertEquals(MobileCreateVideoActivity.class.getName(), toMaker.getComponent().getClassName());
        List<String> parts = new ArrayList<>();
        for (ImageBindInfo part : DataHolder.getInstance().getImageBindInfoList()) {
            parts.add(new File(part.getVideoPhot().getPhotoVideoPath()).getName());
        }
        parts.sort(null);
        assertEquals(List.of("a.png", "b.png", "c.mp4"), parts);

        MovieHeaderBox header = new IsoFile(make(toMaker).getPath()).getMovieBox().getMovieHeaderBox();
        // Nothing cut in the editor: 6 s for each picture and the video's 3 s.
        assertEquals(15, (double) header.getDuration() / header.getTimescale(), 0.5);
    }

    /** An import first, then "create video": the pick goes to the editor, not into the import. */
    @Test
    public void createAfterAnImportOpensTheEditor() throws Exception {
        NewSelectTableActivity home = openMakeTab(3);
        home.findViewById(R.id.cutImportRes).performClick();
        assertEquals(SelectResourceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The person goes back from the import without picking and creates a video.
        SelectResourceActivity select = create(home);
        Intent toEditor = pick(select, ".mp4");
        assertEquals(EditCutVideoActivity.class.getName(), toEditor.getComponent().getClassName());
    }

    /** The cut editor's text and music buttons: the typed text and the picked music go into the video made. */
    @Test
    public void textAndMusicAddedInTheEditorGoIntoTheVideo() throws Exception {
        NewSelectTableActivity home = openMakeTab(3);
        SelectResourceActivity select = create(home);
        EditCutVideoActivity editor = Robolectric.buildActivity(EditCutVideoActivity.class, pick(select, ".mp4")).setup().get();

        editor.findViewById(R.id.alretraTextBtn).performClick();
        DragRelaTextView text = editor.findViewById(R.id.dragTextView);
        assertEquals(View.VISIBLE, text.getVisibility());
        text.editText.setText("Over the lake");
        editor.findViewById(R.id.alretraMusicBtn).performClick();
        RecyclerView music = editor.findViewById(R.id.music_recylerView);
        assertEquals(View.VISIBLE, music.getVisibility());
        // The list is laid out on the next frames; a tapped row opens and becomes the editor's music.
        waitFor(() -> music.getChildCount() == 1);
        music.getChildAt(0).findViewById(R.id.music_show_click).performClick();
        waitFor(() -> editor.music != null);
        editor.findViewById(R.id.build_video).performClick();

        Intent toMaker = shadowOf(editor).getNextStartedActivity();
        assertEquals(MobileCreateVideoActivity.class.getName(), toMaker.getComponent().getClassName());
        assertEquals("Over the lake", DataHolder.getInstance().getDragRela().getPrint());
        // The video's own has no sound: the sound track is the music's.
        assertEquals(2, new IsoFile(make(toMaker).getPath()).getMovieBox().getBoxes(TrackBox.class).size());
    }

    /**
     * The editor's cut line stands mid-screen, where the strip of thumbnails starts. On a 20 s video (four thumbnails
     * of 5 s) cuts after the first and the second thumbnail are both undone and the first one redone; a new cut after
     * the third ends what could be redone, so a last redo changes nothing. The build hands on the parts the strip
     * shows, and the video made holds them all.
     */
    @Test
    public void cutsAtTheLineUndoneRedoneAndCutAnewSplitTheVideo() throws Exception {
        EditCutVideoActivity editor = Robolectric.buildActivity(EditCutVideoActivity.class,
                pick(create(openMakeTab(20)), ".mp4")).setup().get();
        View strip = editor.findViewById(R.id.video_cut_hor);
        waitFor(() -> strip.getWidth() > 0);
        cutAfter(editor, 0);
        cutAfter(editor, 1);
        editor.findViewById(R.id.last_event).performClick();
        editor.findViewById(R.id.last_event).performClick();
        editor.findViewById(R.id.next_event).performClick();
        cutAfter(editor, 2);
        editor.findViewById(R.id.next_event).performClick();
        // The parts' times come from the thumbnails' frames and the strip's new layout.
        waitFor(() -> EditCutVideoActivity.imageTargetMap.size() == 4 && !strip.isLayoutRequested());
        editor.findViewById(R.id.build_video).performClick();

        Intent toMaker = shadowOf(editor).getNextStartedActivity();
        List<String> parts = new ArrayList<>();
        for (ImageBindInfo part : DataHolder.getInstance().getImageBindInfoList()) {
            parts.add(part.getStartTime() + "-" + part.getEndTime());
        }
        assertEquals(List.of("0-5000", "5000-15000", "15000-20000"), parts);
        MovieHeaderBox header = new IsoFile(make(toMaker).getPath()).getMovieBox().getMovieHeaderBox();
        assertEquals(20, (double) header.getDuration() / header.getTimescale(), 0.5);
    }

    /** The strip scrolled so that the cut line stands half way into the thumbnail given, and cut there. */
    private static void cutAfter(EditCutVideoActivity editor, int thumbnail) throws Exception {
        View strip = editor.findViewById(R.id.video_cut_hor);
        waitFor(() -> !strip.isLayoutRequested());
        int[] line = new int[2];
        int[] image = new int[2];
        editor.findViewById(R.id.cut_line).getLocationInWindow(line);
        editor.allImage.get(thumbnail).getLocationInWindow(image);
        strip.scrollBy(image[0] + EditCutVideoActivity.IMAGEWIDTH / 2 - line[0], 0);
        editor.findViewById(R.id.alretraCutBtn).performClick();
    }

    /** A second build from the same editor reads its picture again and makes a second video. */
    @Test
    public void aSecondBuildFromTheSameEditorMakesAVideoToo() throws Exception {
        EditCutVideoActivity editor = Robolectric.buildActivity(EditCutVideoActivity.class,
                pick(create(openMakeTab(3)), "a.png")).setup().get();
        for (int build = 0; build < 2; build++) {
            editor.findViewById(R.id.build_video).performClick();
            MovieHeaderBox header = new IsoFile(make(shadowOf(editor).getNextStartedActivity()).getPath()).getMovieBox().getMovieHeaderBox();
            assertEquals(6, (double) header.getDuration() / header.getTimescale(), 0.5);
        }
    }

    /** Pictures only: the 5 s selector's line runs to the right edge of its box and starts again at its left. */
    @Test
    public void theTimeSelectorsLineStartsAgainOnPicturesOnly() throws Exception {
        EditCutVideoActivity editor = Robolectric.buildActivity(EditCutVideoActivity.class,
                pick(create(openMakeTab(3)), "a.png")).setup().get();
        View strip = editor.findViewById(R.id.video_cut_hor);
        waitFor(() -> strip.getWidth() > 0 && !strip.isLayoutRequested());
        // The strip moved under the line (as a person does before choosing a length) sets up its add buttons.
        int[] line0 = new int[2];
        int[] image = new int[2];
        editor.findViewById(R.id.cut_line).getLocationInWindow(line0);
        editor.allImage.get(0).getLocationInWindow(image);
        strip.scrollBy(image[0] + EditCutVideoActivity.IMAGEWIDTH / 2 - line0[0], 0);
        waitFor(() -> !strip.isLayoutRequested());
        editor.findViewById(R.id.videoSelectTime_5s).performClick();
        View line = editor.findViewById(R.id.select_time_line);
        int[] furthest = {Integer.MIN_VALUE};
        waitFor(() -> {
            int at = ((RelativeLayout.LayoutParams) line.getLayoutParams()).leftMargin;
            furthest[0] = Math.max(furthest[0], at);
            return at < furthest[0];
        });
        // The same button again closes the selector.
        editor.findViewById(R.id.videoSelectTime_5s).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.show_select_time_weiget).getVisibility());
    }

    /** Text and music on a video of 6 s or less: the text shows in the video made (text is drawn with native graphics). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {PhoneScreenWalkTest.DecoderLoadedElsewhere.class, PhoneScreenWalkTest.HistogramLoadedElsewhere.class})
    public void textAndMusicOnAShortVideoTheTextShows() throws Exception {
        NewSelectTableActivity home = openMakeTab(3);
        // A black video of the same length, where white text stands out.
        FFmpeg.execute(new String[]{"-v", "error", "-f", "lavfi", "-i", "color=c=black:size=320x240:rate=10:duration=3",
                "-g", "10", "-y", MediaStand.files.get(2).getPath()});
        EditCutVideoActivity editor = Robolectric.buildActivity(EditCutVideoActivity.class, pick(create(home), ".mp4")).setup().get();
        editor.findViewById(R.id.alretraTextBtn).performClick();
        ((DragRelaTextView) editor.findViewById(R.id.dragTextView)).editText.setText("Over the lake");
        editor.findViewById(R.id.alretraMusicBtn).performClick();
        RecyclerView music = editor.findViewById(R.id.music_recylerView);
        waitFor(() -> music.getChildCount() == 1);
        music.getChildAt(0).findViewById(R.id.music_show_click).performClick();
        waitFor(() -> editor.music != null);
        editor.findViewById(R.id.build_video).performClick();
        File made = make(shadowOf(editor).getNextStartedActivity());

        // The first frame, a byte of brightness a pixel: the white text is on it.
        File frame = File.createTempFile("frame", ".gray");
        FFmpeg.execute(new String[]{"-v", "error", "-i", made.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-y", frame.getPath()});
        int white = 0;
        for (byte b : Files.readAllBytes(frame.toPath())) {
            if ((b & 0xff) > 200) white++;
        }
        assertTrue("white pixels: " + white, white > 100);
    }

    /** A video made goes into the make tab's row of the user's creations. */
    @Test
    public void aVideoMadeShowsInTheCreationsRow() throws Exception {
        NewSelectTableActivity home = openMakeTab(3);
        EditCutVideoActivity editor = Robolectric.buildActivity(EditCutVideoActivity.class, pick(create(home), "a.png")).setup().get();
        editor.findViewById(R.id.build_video).performClick();
        File made = make(shadowOf(editor).getNextStartedActivity());
        RecyclerView row = home.findViewById(R.id.recycler_video);
        waitFor(() -> row.getChildCount() == 1);
        assertEquals(made.getAbsolutePath(), ((VideoPhoto) row.getChildAt(0).getTag()).getPhotoVideoPath());
    }

    /** A clip that ffmpeg can't read: the maker closes instead of waiting, and adds no video. */
    @Test
    public void anUnreadableClipClosesTheMakerWithoutAVideo() throws Exception {
        EditCutVideoActivity editor = Robolectric.buildActivity(EditCutVideoActivity.class,
                pick(create(openMakeTab(3)), ".mp4")).setup().get();
        Files.write(MediaStand.files.get(2).toPath(), new byte[]{1, 2, 3});
        editor.findViewById(R.id.build_video).performClick();
        File creations = new File(CutConstants.ALRETRA_CROP_MY_CREATE);
        List<String> before = creations.exists() ? List.of(creations.list()) : List.of();
        MobileCreateVideoActivity maker = Robolectric.buildActivity(MobileCreateVideoActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        waitFor(maker::isFinishing);
        assertEquals(before, List.of(creations.list()));
    }

    /** The maker of the video run to its end: the video it adds to the user's creations. */
    private static File make(Intent toMaker) throws Exception {
        // The user's creations may hold earlier videos (the folder is fixed once per run): the maker adds one.
        File creations = new File(CutConstants.ALRETRA_CROP_MY_CREATE);
        List<String> before = creations.exists() ? List.of(creations.list()) : List.of();
        MobileCreateVideoActivity maker = Robolectric.buildActivity(MobileCreateVideoActivity.class, toMaker).setup().get();
        // Up to seven ffmpeg runs one after another: up to a minute on a busy machine.
        for (long end = System.currentTimeMillis() + 60000; !maker.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        File[] made = creations.listFiles((dir, name) -> name.endsWith(".mp4") && !before.contains(name));
        assertEquals(1, made.length);
        return made[0];
    }

    /** Home's make tab, with two pictures, a video of the seconds given and a piece of music on the phone's storage. */
    private NewSelectTableActivity openMakeTab(int videoSeconds) throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        MediaStand.files.clear();
        MediaStand.files.add(picture(new File(dcim, "a.png")));
        MediaStand.files.add(picture(new File(dcim, "b.png")));
        File video = new File(dcim, "c.mp4");
        // A key frame each second, where the maker's cuts fall.
        FFmpeg.execute(new String[]{"-v", "error", "-f", "lavfi", "-i", "testsrc=duration=" + videoSeconds + ":size=8x8:rate=10",
                "-g", "10", "-y", video.getPath()});
        MediaStand.files.add(video);
        MediaStand.videoMillis = videoSeconds * 1000L;
        File song = new File(dcim, "d.mp3");
        FFmpeg.execute(new String[]{"-v", "error", "-f", "lavfi", "-i", "sine=duration=3", "-y", song.getPath()});
        MediaStand.files.add(song);
        Robolectric.setupContentProvider(MediaStand.class, MediaStore.AUTHORITY);

        start = new HomeStart();
        shadowOf(start.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewSelectTableActivity home = start.open(false);
        home.findViewById(R.id.alretraMainTableMakeRoot).performClick();
        // The make tab sets up its buttons half a second (on the main looper's clock) after it is selected.
        waitFor(home.findViewById(R.id.cutCreatVideo)::hasOnClickListeners);
        return home;
    }

    /** "Create video": the screen that lists the pictures and the video to pick from. */
    private static SelectResourceActivity create(NewSelectTableActivity home) throws Exception {
        home.findViewById(R.id.cutCreatVideo).performClick();
        Intent toSelect = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectResourceActivity.class.getName(), toSelect.getComponent().getClassName());
        SelectResourceActivity select = Robolectric.buildActivity(SelectResourceActivity.class, toSelect).setup().get();
        GridView grid = select.findViewById(R.id.photoManagerGridView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        return select;
    }

    /** Picks the item whose file name ends so and presses "done": what the screen starts. */
    private static Intent pick(SelectResourceActivity select, String end) throws Exception {
        GridView grid = select.findViewById(R.id.photoManagerGridView);
        ListAdapter items = grid.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (((SelectPhotoBean) items.getItem(i)).getPath().endsWith(end)) {
                items.getView(i, null, grid).findViewById(R.id.cutRLPhoto).performClick();
            }
        }
        View done = select.findViewById(R.id.photoManageDone);
        waitFor(done::isEnabled);
        done.performClick();
        return shadowOf(select).getNextStartedActivity();
    }

    private static File picture(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
