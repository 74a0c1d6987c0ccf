/*
 * Lists videos from the device in a three-column grid and returns the one the user taps to the
 * calling activity. onCreate starts the refresh spinner and asks for permission to read storage.
 * Once permission is granted, and on every pull to refresh, a worker thread loads the list from
 * VideoProvider and posts it to mHandler, which builds a new adapter on the main thread. Videos
 * over 20 MB are shown faded and cannot be picked; a picked video goes back as the "video" extra
 * with RESULT_OK.
 */
package com.talveren.dianshang.saller.product;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.VideoItem;
import com.talveren.dianshang.saller.utils.StatusBar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class VideoUploadActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Message codes sent from the loader thread to mHandler.
     */
    private final int SUCCESS = 1;
    private final int FAILURE = 2;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Adapter adapter;
    /**
     * Side length of each square thumbnail: a third of the screen width, set in onCreate.
     */
    int width;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case SUCCESS:
                    stopRefreshing(swipeRefreshLayout);
                    List<VideoItem> list = (List<VideoItem>) message.obj;
                    // The click listener is added only on the first load, because it is attached
                    // to the RecyclerView and stays there when the adapter is replaced; it reads
                    // items from whichever adapter is current.
                    boolean firstLoad = adapter == null;
                    adapter = new Adapter(list);
                    recyclerView.setAdapter(adapter);
                    if (firstLoad) recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            VideoItem item = (VideoItem) adapter.getData().get(position);
                            // getSize is divided by 1024*1024. For example, 25165824 gives 24.0,
                            // which is over the limit of 20, so the item is refused.
                            if (item.getSize() * 1.0 / (1024 * 1024) > 20) {
                                Toast.makeText(getApplicationContext(), "该视频大小超过20M！", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("video", item);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    });
                    break;
                case FAILURE:
                    stopRefreshing(swipeRefreshLayout);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_upload);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        // For example, a 1080-pixel-wide screen gives 360 per thumbnail.
        width = getResources().getDisplayMetrics().widthPixels / 3;
        initView();
        // Request code 1 is matched in onRequestPermissionsResult, which starts the first load.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                1);
    }

    protected void initView() {
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        startRefreshing(swipeRefreshLayout);

        recyclerView = findViewById(R.id.rv_video);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    protected void initData() {
        new initVideosThread().start();
    }

    /**
     * Runs VideoProvider off the main thread and reports through mHandler; an empty list is
     * reported as FAILURE, which only stops the spinner.
     */
    class initVideosThread extends Thread {
        @Override
        public void run() {
            super.run();
            List<VideoItem> list = new VideoProvider(VideoUploadActivity.this).getList();
            System.out.println("-------------" + list.size());
            if (list == null || list.size() == 0) {
                Message message = new Message();
                message.what = FAILURE;
                mHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = SUCCESS;
                message.obj = list;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Posted to the view's queue, so the change runs on the main thread after work already queued
     * there.
     */
    protected void startRefreshing(final SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    protected void stopRefreshing(final SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. A denial stops the spinner and shows a toast, which
        // leaves the grid empty.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    initData();

                } else {
                    stopRefreshing(swipeRefreshLayout);
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    class Adapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {

        public Adapter(List<VideoItem> list) {
            super(R.layout.video_upload_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoItem item) {
            // The "#.0" pattern keeps one decimal: 3.46 shows as "3.5M", and sizes under 1 show
            // with no leading zero, such as ".5M".
            DecimalFormat df = new DecimalFormat("#.0");
            double size = item.getSize() * 1.0 / (1024 * 1024);
            helper.setText(R.id.tv_size, df.format(item.getSize() * 1.0 / (1024 * 1024)) + "M");
            // Oversized items are faded and their size label is hidden, using the same 20 limit as
            // the click listener.
            if (size > 20) {
                helper.itemView.setAlpha(0.5f);
                helper.setVisible(R.id.tv_size, false);
            } else {
                helper.itemView.setAlpha(1.0f);
                helper.setVisible(R.id.tv_size, true);
            }

            ImageView imageView = helper.getView(R.id.iv_img);
            // Gives every thumbnail a square of width by width, so three fill one row.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            imageView.setLayoutParams(params);

            // Glide loads a bitmap of the local video file into the thumbnail.
            Glide.with(VideoUploadActivity.this)
                    .asBitmap()
                    .load(Uri.fromFile(new File(item.getPath())))
                    .into(imageView);
        }
    }
}
