/*
 * A full-screen HTML rich-text editor returns the edited markup to the screen that opened it.
 * onCreate picks a title from the "edit_type" extra and loads any HTML passed as the default
 * extra. onClick handles every toolbar button and maps most of them to one RichEditor formatting
 * call. Save puts the HTML in the "info" extra with RESULT_OK, while back finishes with no result.
 * An inserted image is picked through the system content chooser, uploaded through request and
 * doInBackground, and then inserted with App.ftpDir in front of the returned url. The two colour
 * buttons open or close one shared picker panel with a height animation, and isTextColor decides
 * whether a picked colour goes to the text or to its background.
 */
package com.talveren.dianshang.saller.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.ColorPickerView;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.WrapperPicUploadResponse;
import com.talveren.server.utils.CommonUtils;
import com.talveren.server.utils.LogUtil;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

public class RichEditorActivity extends BaseActivity implements View.OnClickListener {

    private RichEditor mEditor;
    private ImageView iv_back;
    private TextView tv_save;
    private TextView tv_head_name;
    private ImageButton mBold;
    private ImageButton mTextColor;
    private ImageButton mTextBg;
    private ImageButton mImage;
    private ImageButton mListOL;
    private ImageButton mListUL;
    private ImageButton mLean;
    private ImageButton mItalic;
    private ImageButton mAlignLeft;
    private ImageButton mAlignRight;
    private ImageButton mAlignCenter;
    private ImageButton mIndent;
    private ImageButton mOutdent;
    private ImageButton mStrikethrough;
    private ImageButton mSuperscript;
    private ImageButton mSubscript;
    private ImageButton mH1;
    private ImageButton mH2;
    private ImageButton mH3;
    private ImageButton mH4;
    private ImageButton mH5;
    private ImageButton mUndo;
    private ImageButton mRedo;
    private ImageButton mInsertCheckBox;

    private LinearLayout llColorView;
    private Intent pick_picture=new Intent();
    /**
     * Request code for the image chooser; onActivityResult reacts to RESULT_OK and data, not to
     * this code.
     */
    private int REQUEST_PICK_IMAGE=1;
    private static final int UPLOAD_IMG = 100;
    /**
     * Blocks colour-panel clicks until the running animation's end listener clears it, so a second
     * tap can't start a second animation on the same view.
     */
    boolean isAnimating = false;
    /**
     * Which target the colour picker paints; set by whichever colour button was pressed last, even
     * when that click is then ignored because an animation is running.
     */
    boolean isTextColor = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_editor);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initEditor();
        initColorPicker();
        int pagetype = (int)IntentKV.get(RichEditorActivity.this,"edit_type");
        // Values 1 to 3 choose the product, packaging or after-sales title; any other value keeps
        // the title from the layout.
        switch (pagetype){
            case 1:
                tv_head_name.setText(R.string.bianjishangpin);
                break;
            case 2:
                tv_head_name.setText(R.string.bianjibaozhuang);
                break;
            case 3:
                tv_head_name.setText(R.string.bianjishouhou);
                break;
        }
        String info = (String)IntentKV.get(RichEditorActivity.this);
        // TextUtils.isEmpty covers null and "", so with no HTML the editor stays empty and shows
        // its placeholder.
        if (!TextUtils.isEmpty(info)){
            mEditor.setHtml(info);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                CommonUtils.hideKeyboard(RichEditorActivity.this);
                finish();
                break;
            case R.id.tv_save:


                Intent data = new Intent();
                // Returns the whole current markup under "info"; the caller reads it in its own
                // onActivityResult.
                data.putExtra("info", mEditor.getHtml());
                setResult(RESULT_OK, data);
                finish();
                break;

            case R.id.action_bold:
                mEditor.setBold();
                break;
            case R.id.action_underline:
                mEditor.setUnderline();
                break;
            case R.id.action_italic:
                mEditor.setItalic();
                break;
            case R.id.action_strikethrough:
                mEditor.setStrikeThrough();
                break;
            case R.id.action_heading1:
                mEditor.setHeading(1);
                break;
            case R.id.action_heading2:
                mEditor.setHeading(2);
                break;
            case R.id.action_heading3:
                mEditor.setHeading(3);
                break;
            case R.id.action_heading4:
                mEditor.setHeading(4);
                break;
            case R.id.action_heading5:
                mEditor.setHeading(5);
                break;
            case R.id.action_subscript:
                mEditor.setSubscript();
                break;
            case R.id.action_superscript:
                mEditor.setSuperscript();
                break;
            case R.id.action_insert_bullets:// 无序
                mEditor.setBullets();
                break;
            case R.id.action_insert_numbers:// 有序
                mEditor.setNumbers();
                break;
            case R.id.action_insert_image:// 图片
                // The chosen image comes back through onActivityResult, which starts the upload.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*"), REQUEST_PICK_IMAGE);
                break;
            case R.id.action_indent:
                mEditor.setIndent();
                break;
            case R.id.action_outdent:
                mEditor.setOutdent();
                break;
            case R.id.action_align_left:
                mEditor.setAlignLeft();
                break;
            case R.id.action_align_center:
                mEditor.setAlignCenter();
                break;
            case R.id.action_align_right:
                mEditor.setAlignRight();
                break;
            case R.id.action_insert_checkbox:
                mEditor.insertTodo();
                break;
            case R.id.action_txt_color: //文字颜色
                isTextColor = true;
                // isTextColor has already been switched above, so a tap during an animation still
                // changes the picker's target.
                if (isAnimating == true) {
                    return;
                }
                isAnimating = true;
                // GONE means closed, so this opens the panel; otherwise it closes it, even when
                // the other colour button opened it.
                if (llColorView.getVisibility() == View.GONE) {
                    animateOpen(llColorView);
                } else {
                    animateClose(llColorView);
                }

                break;

            case R.id.action_bg_color: //背景颜色
                isTextColor = false;
                if (isAnimating == true) {
                    return;
                }
                isAnimating = true;
                if (llColorView.getVisibility() == View.GONE) {
                    animateOpen(llColorView);
                } else {
                    animateClose(llColorView);
                }
                break;

            case R.id.action_undo:
                mEditor.undo();
                break;

            case R.id.action_redo:
                mEditor.redo();
                break;
        }
    }

    private void initView() {
        pick_picture.setType("image/*");
        pick_picture.setAction(Intent.ACTION_GET_CONTENT);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_head_name = (TextView)findViewById(R.id.tv_head_name);
        mBold = (ImageButton) findViewById(R.id.action_bold);
        mTextColor = (ImageButton) findViewById(R.id.action_txt_color);
        llColorView = (LinearLayout) findViewById(R.id.ll_main_color);
        mImage = (ImageButton) findViewById(R.id.action_insert_image);
        mListOL = (ImageButton) findViewById(R.id.action_insert_numbers);
        mListUL = (ImageButton) findViewById(R.id.action_insert_bullets);
        mLean = (ImageButton) findViewById(R.id.action_underline);
        mItalic = (ImageButton) findViewById(R.id.action_italic);
        mAlignLeft = (ImageButton) findViewById(R.id.action_align_left);
        mAlignRight = (ImageButton) findViewById(R.id.action_align_right);
        mAlignCenter = (ImageButton) findViewById(R.id.action_align_center);
        mIndent = (ImageButton) findViewById(R.id.action_indent);
        mOutdent = (ImageButton) findViewById(R.id.action_outdent);
        mStrikethrough = (ImageButton) findViewById(R.id.action_strikethrough);
        mSuperscript = (ImageButton) findViewById(R.id.action_superscript);
        mSubscript = (ImageButton) findViewById(R.id.action_subscript);
        mH1 = (ImageButton) findViewById(R.id.action_heading1);
        mH2 = (ImageButton) findViewById(R.id.action_heading2);
        mH3 = (ImageButton) findViewById(R.id.action_heading3);
        mH4 = (ImageButton) findViewById(R.id.action_heading4);
        mH5 = (ImageButton) findViewById(R.id.action_heading5);
        mUndo = (ImageButton) findViewById(R.id.action_undo);
        mRedo = (ImageButton) findViewById(R.id.action_redo);
        mTextBg = (ImageButton)findViewById(R.id.action_bg_color);
        mInsertCheckBox = (ImageButton)findViewById(R.id.action_insert_checkbox);
        // Must run after llColorView is looked up; measuring with UNSPECIFIED sizes gives the
        // panel's natural height even while it is GONE.
        getViewMeasureHeight();

        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        mBold.setOnClickListener(this);
        mTextColor.setOnClickListener(this);
        mImage.setOnClickListener(this);
        mListOL.setOnClickListener(this);
        mListUL.setOnClickListener(this);
        mLean.setOnClickListener(this);
        mItalic.setOnClickListener(this);
        mAlignLeft.setOnClickListener(this);
        mAlignRight.setOnClickListener(this);
        mAlignCenter.setOnClickListener(this);
        mIndent.setOnClickListener(this);
        mOutdent.setOnClickListener(this);
        mStrikethrough.setOnClickListener(this);
        mSuperscript.setOnClickListener(this);
        mSubscript.setOnClickListener(this);
        mH1.setOnClickListener(this);
        mH2.setOnClickListener(this);
        mH3.setOnClickListener(this);
        mH4.setOnClickListener(this);
        mH5.setOnClickListener(this);
        mUndo.setOnClickListener(this);
        mRedo.setOnClickListener(this);
        mTextBg.setOnClickListener(this);
        mInsertCheckBox.setOnClickListener(this);
    }

    /**
     * Natural height of the colour panel, taken once in initView; animateOpen grows the panel from
     * 0 to this value.
     */
    private int mFoldedViewMeasureHeight;

    private void getViewMeasureHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        llColorView.measure(w, h);
        mFoldedViewMeasureHeight = llColorView.getMeasuredHeight();
    }

    /**
     * 颜色选择器
     */
    private void initColorPicker() {
        ColorPickerView colorPickerView = (ColorPickerView) findViewById(R.id.cpv_main_color);
        colorPickerView.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {
            }

            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                // One picker serves both targets; the colour is also painted on the pressed
                // button, which shows the current choice.
                if (isTextColor) {
                    mTextColor.setBackgroundColor(color);
                    mEditor.setTextColor(color);
                } else {
                    mTextBg.setBackgroundColor(color);
                    mEditor.setTextBackgroundColor(color);
                }
            }
        });
    }

    private void initEditor() {
        mEditor = (RichEditor) findViewById(R.id.editor);
        mEditor.setEditorFontSize(18);
        mEditor.setTextColor(Color.BLACK);
        mEditor.setEditorBackgroundColor(Color.WHITE);
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder("请输入编辑内容");
        // The decoration, load and text-change listeners only write log lines; no state depends on
        // them.
        mEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                LogUtil.i("TAG", "setOnDecorationChangeListener");
            }
        });

        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                LogUtil.i("TAG", "setOnInitialLoadListener");
            }
        });
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                LogUtil.i("TAG", "setOnTextChangeListener");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Passes the picked content's URI to the base request helper; the UPLOAD_IMG branch of
            // doInBackground uploads whatever id it receives.
            request(data.getData(), UPLOAD_IMG);
        }
    }

    private void animateOpen(LinearLayout view) {
        // Made visible before the animation starts so that the growth from height 0 can be seen.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0,
                mFoldedViewMeasureHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }

    private void animateClose(final LinearLayout view) {
        // Closing starts from the current real height, not from the measured one, so the shrink
        // starts where the panel actually is.
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only at the end, so the next click reads the panel as closed and
                // opens it again.
                view.setVisibility(View.GONE);
                isAnimating = false;
            }
        });
        animator.start();
    }

    private ValueAnimator createDropAnimator(final View view, int start,
                                             int end) {
        // Each frame writes the animated value into the layout height; opening with a measured
        // height of 300 steps the height from 0 up to 300 over the animator's default duration.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (Integer) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case UPLOAD_IMG:
                // Any other code returns null.
                return action.uploadEvidence(id);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode){
            case UPLOAD_IMG:
                WrapperPicUploadResponse response = (WrapperPicUploadResponse)result;
                if (response.getCode()==200){
                    mEditor.getHtml();
                    // The url is added to App.ftpDir. The alt text ends the alt value with a quote
                    // and adds a style that limits the image to the editor width. A reply other
                    // than 200 inserts nothing.
                    mEditor.insertImage(App.ftpDir+response.getResult().getUrl(),"picture\" style=\"max-width:100%");
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object errorMessage) {
        // Upload failures are left to the base class; no image is inserted.
        super.onFailure(requestCode, errorCode, errorMessage);
    }
}
