/*
 * Robolectric tests for the image detail screen, built either from the intent the image grid
 * starts or from a hand-made list of images. Before each test, setUp stores the stub server's
 * instance and dictionary. detailIntentFromGrid drives the grid activity until it has enough rows,
 * taps one and returns the intent it captured, and the tests build the detail activity from that
 * intent. The tests check the pager's labels and zoom, the saved file and its snackbar, the
 * failure message for an empty source, and the close icon. The class-level Config installs a media
 * scanner shadow that reports each scanned file back at once.
 */
package com.tormelio.kurzbyjaco.media;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.image.ModelImage;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImage;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImageDetail;
import com.tormelio.kurzbyjaco.modules.image.RQImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image detail pager opens from the grid on the tapped image, with title, description, index
 * and zoom; saving writes the picture and reports it, and an image without a URL reports failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanningMediaScanner.class)
public class ImageDetailTest {

    /**
     * Runs before each test, so every activity finds the instance, its modules and the dictionary
     * already stored, and moduleId can look a module up by type.
     */
    @Before
    public void setUp() throws Exception {
        MediaTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Shared with the share tests. It returns the intent the grid starts when the row at the given
     * zero-based position is clicked, so 1 means the second image, and it asserts that the intent
     * targets the detail activity.
     */
    static Intent detailIntentFromGrid(int position) throws Exception {
        RQCtrlImage images = Robolectric.buildActivity(RQCtrlImage.class,
                new Intent().putExtra("RC:MID", MediaTestData.moduleId("image"))).setup().get();
        // The grid's fragment exists only once the module has arrived from the server.
        assertTrue(TestUtil.waitFor(() -> {
            RecyclerView shown = (RecyclerView) images.findViewById(R.id.recycler);
            // Waiting for more than position children makes getChildAt(position) below return a
            // laid-out row. A shorter grid makes the wait time out after ten seconds and fail the
            // assertion.
            return shown != null && shown.getChildCount() > position;
        }, 10000));
        RecyclerView grid = (RecyclerView) images.findViewById(R.id.recycler);
        grid.getChildAt(position).performClick();
        // getNextStartedActivity removes the intent it returns, so a second call would not see the
        // same intent again.
        Intent intent = shadowOf(images).getNextStartedActivity();
        assertEquals(RQCtrlImageDetail.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void opensOnTappedImageWithTitleIndexAndZoom() throws Exception {
        Activity detail = Robolectric.buildActivity(RQCtrlImageDetail.class, detailIntentFromGrid(1)).setup().get();

        ViewPager pager = (ViewPager) detail.findViewById(R.id.image_detail_viewpager);
        // Ten pages match the grid's ten items, five root images topped up with five folder
        // images, as ImageModuleTest counts them.
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Kreuzberg", ((TextView) detail.findViewById(R.id.image_detail_menu_title)).getText().toString());
        assertEquals("Colour studio", ((TextView) detail.findViewById(R.id.image_detail_description)).getText().toString());
        // The indicator is one-based, so page index 1 reads "2 of 10".
        assertEquals("2 of 10", ((TextView) detail.findViewById(R.id.image_detail_indicator)).getText().toString());
        // PhotoView's attacher drives the image through a matrix (pinch and double-tap zoom)
        ImageView image = (ImageView) ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.image_detail_item_image);
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());

        // Changing the page must refresh the title and the indicator, so index 4 reads "5 of 10".
        pager.setCurrentItem(4);
        assertEquals("Curls", ((TextView) detail.findViewById(R.id.image_detail_menu_title)).getText().toString());
        assertEquals("5 of 10", ((TextView) detail.findViewById(R.id.image_detail_indicator)).getText().toString());
    }

    @Test
    public void saveWritesThePictureAndReportsIt() throws Exception {
        final Activity detail = Robolectric.buildActivity(RQCtrlImageDetail.class, detailIntentFromGrid(0)).setup().get();
        detail.findViewById(R.id.image_detail_icon_save).performClick();

        // Polls for up to ten seconds until the snackbar shows the success text, because the save
        // reports only after the picture is written.
        assertTrue(TestUtil.runUntil(() -> "The picture has been saved.".equals(TestUtil.snackbarText(detail)), 10000));
        File saved = new File(new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "KurzByJaco"), "red.png");
        // Falls back to the app's files directory when the public Pictures folder has no copy.
        // Both places use the same folder name and file name.
        if (!saved.exists()) saved = new File(new File(detail.getFilesDir(), "KurzByJaco"), "red.png");
        // written in the picture's own format (PNG signature)
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            // Fails when fewer than four bytes can be read, for example from an empty file.
            assertEquals(4, in.read(head));
        }
        // Bytes 1 to 3 of a PNG signature spell "PNG", and byte 0 is not a letter, so it is
        // skipped. ISO-8859-1 maps each byte to exactly one char.
        assertEquals("PNG", new String(head, 1, 3, "ISO-8859-1"));
    }

    @Test
    public void saveWithoutUrlReportsFailure() throws Exception {
        // A single image whose source string is empty, so the save has no address to fetch.
        ModelImage image = new ModelImage();
        image.setName("Logo");
        image.setSrc(new RQImage());
        image.getSrc().setImage("");
        ArrayList<ModelImage> images = new ArrayList<>();
        images.add(image);
        // the shape other modules (webshop, list, deals) send
        final Activity detail = Robolectric.buildActivity(RQCtrlImageDetail.class, new Intent()
                .putExtra("RC:MID", -1).putExtra("RC:MDE", images).putExtra("RQCID:IP", 0)).setup().get();
        // With module id -1 and the image list passed in the intent, the screen still builds and
        // shows its menu icon.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.image_detail_menu_icon).getVisibility());

        detail.findViewById(R.id.image_detail_icon_save).performClick();
        // The failure must still be reported through the snackbar.
        assertTrue(TestUtil.runUntil(() -> "The picture could not be saved.".equals(TestUtil.snackbarText(detail)), 5000));
    }

    @Test
    public void closeIconFinishesWithoutImages() throws Exception {
        // Only the module id is passed and no image list, yet the close icon must still finish the
        // activity.
        Activity detail = Robolectric.buildActivity(RQCtrlImageDetail.class,
                new Intent().putExtra("RC:MID", MediaTestData.moduleId("image"))).setup().get();
        detail.findViewById(R.id.image_detail_menu_icon).performClick();
        // isFinishing becomes true as soon as finish() is called, even though the activity has not
        // been destroyed.
        assertTrue(detail.isFinishing());
    }
}
