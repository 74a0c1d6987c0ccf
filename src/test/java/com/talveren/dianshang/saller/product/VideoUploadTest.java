/*
 * Runs the video picker reached from the product page, on videos added through DeviceVideos. The
 * first test grants storage access and taps an oversize video and then an allowed one in the grid.
 * It passes the picked video back to product 5001's page and, after saving, checks the stored name
 * and the served file. The second test denies access and expects no list at all.
 */
package com.talveren.dianshang.saller.product;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.VideoItem;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;

import static com.talveren.dianshang.saller.product.ProductForm.edit;
import static com.talveren.dianshang.saller.product.ProductForm.settle;
import static com.talveren.dianshang.saller.product.Products.open;
import static com.talveren.dianshang.saller.product.Products.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The product page takes a video of the device (20 MB at most) and uploads it on save. */
public class VideoUploadTest extends BackendTest {

    /**
     * 1024 × 1024 = 1048576 bytes, so a 3 MB video is 3145728 bytes.
     */
    private static final long MB = 1024 * 1024;

    /** Answers the screen's storage permission request as the user does. */
    private static void answerPermission(VideoUploadActivity screen, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Only the first requested permission is checked, and the answer carries one result code,
        // for that permission.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The grant is also made on the application, so later permission checks see it and not
        // only the callback.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    /** Taps a cell of the video grid as a finger does. */
    private static void tap(RecyclerView grid, int position) {
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        // The cell's centre in grid coordinates; a cell at left 0 that is 360 wide gives x 180.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event ten milliseconds after the down, at the same point, makes a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void picksAVideoOfAtMost20MbAndTheSavedProductHoldsIt() throws Exception {
        DeviceVideos.install();
        File small = DeviceVideos.add("harvest", 3 * MB, 1700000100);
        // Position 0 of the grid is expected to be this 30 MB video, as the size toast after
        // tapping it shows.
        DeviceVideos.add("orchard", 30 * MB, 1700000200);
        CreatePageActivity page = edit(open(R.id.tv_shangpin1, ProductListActivity.class), "台农", "台农一号芒果");

        page.findViewById(R.id.btn_uploadVideo).performClick();
        Intent toVideos = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoUploadActivity.class.getName(), toVideos.getComponent().getClassName());
        VideoUploadActivity videos = launch(toVideos);
        answerPermission(videos, true);
        RecyclerView grid = videos.findViewById(R.id.rv_video);
        waitFor("the device's videos", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        settle();

        tap(grid, 0);
        assertEquals("该视频大小超过20M！", ShadowToast.getTextOfLatestToast());
        // Tapping the oversize video does not close the picker.
        assertFalse(videos.isFinishing());
        tap(grid, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(videos).getResultCode());
        Intent picked = shadowOf(videos).getResultIntent();
        // The result carries a serialized VideoItem whose path is that of the small file.
        assertEquals(small.getAbsolutePath(), ((VideoItem) picked.getSerializableExtra("video")).getPath());

        // The page is given the picker's result, then saves.
        shadowOf(page).receiveResult(toVideos, Activity.RESULT_OK, picked);
        click(page, R.id.add_new_product);
        waitFor("the save", page::isFinishing);
        JsonObject saved = product(backend, 5001);
        assertEquals(small.getName(), saved.get("picVideoName").getAsString());
        // Fetches the uploaded file from the backend's files path under the stored picVideoUrl.
        byte[] served = new URL(backend.baseUrl() + "/files/" + saved.get("picVideoUrl").getAsString()).openStream().readAllBytes();
        assertEquals(3 * MB, served.length);
    }

    @Test
    public void withoutTheStoragePermissionNoVideoIsListed() throws Exception {
        DeviceVideos.install();
        DeviceVideos.add("harvest", 3 * MB, 1700000100);
        // Launched directly, without the product page, because only the listing is checked.
        VideoUploadActivity videos = launch(VideoUploadActivity.class);
        answerPermission(videos, false);
        settle();
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
        // With access denied, the grid never gets an adapter.
        assertNull(((RecyclerView) videos.findViewById(R.id.rv_video)).getAdapter());
    }
}
