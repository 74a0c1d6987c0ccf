/*
 * Walks the product page's detail editor from opening to saving. The test opens product 5001's
 * page, starts the editor from it, inserts a picked picture and feeds the editor the edited
 * content. The editor's result is then handed back to the product page, and the stored describeUrl
 * is checked after the page saves.
 */
package com.talveren.dianshang.saller.product;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.testing.BackendTest;

import org.junit.Test;

import java.net.URL;

import jp.wasabeef.richeditor.RichEditor;

import static com.talveren.dianshang.saller.product.ProductForm.answerChooser;
import static com.talveren.dianshang.saller.product.ProductForm.edit;
import static com.talveren.dianshang.saller.product.ProductForm.picture;
import static com.talveren.dianshang.saller.product.Products.open;
import static com.talveren.dianshang.saller.product.Products.product;
import static com.talveren.testing.BackendTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product detail is edited in RichEditorActivity, where a picked picture is uploaded and
 * put in at its address. Robolectric runs no script, so the test plays the editor page's part: it
 * reports the page loaded and, after the insert, the content the page then holds.
 */
public class RichEditorTest extends BackendTest {

    @Test
    public void insertsAnUploadedPictureAndTheProductKeepsTheEditedDetail() throws Exception {
        CreatePageActivity page = edit(open(R.id.tv_shangpin1, ProductListActivity.class), "台农", "台农一号芒果");
        page.findViewById(R.id.rl_add_prodetail_info).performClick();
        Intent toEditor = nextStarted(page, RichEditorActivity.class);
        RichEditorActivity screen = launch(toEditor);
        assertEquals("编辑商品详情", text(screen, R.id.tv_head_name));
        RichEditor editor = screen.findViewById(R.id.editor);
        String detail = "<p>台农一号芒果，果肉细腻，纤维少。</p>";
        assertEquals(detail, editor.getHtml());
        // Reports the loaded page to the editor's web view client.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, shadowOf(editor).getLastLoadedUrl());

        click(screen, R.id.action_insert_image);
        answerChooser(screen, picture("detail"));
        waitFor("the picture to be put in", () -> String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("RE.insertImage"));
        String script = shadowOf(editor).getLastEvaluatedJavascript();
        String address = script.substring(script.indexOf("('") + 2, script.indexOf("',"));
        assertTrue(address.startsWith(App.ftpDir));
        assertTrue(new URL(address).openStream().readAllBytes().length > 0);

        String edited = detail + "<img src=\"" + address + "\" alt=\"picture\" style=\"max-width:100%\">";
        // The library takes content changes through this callback scheme, with the HTML encoded
        // into the address, so this sets the content the editor reports from then on.
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(edited));
        click(screen, R.id.tv_save);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(edited, shadowOf(screen).getResultIntent().getStringExtra("info"));

        // Robolectric does not carry results between activities by itself, so the editor's result
        // intent is passed to the page here.
        shadowOf(page).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        click(page, R.id.add_new_product);
        waitFor("the save", page::isFinishing);
        // The stored detail keeps the picture address but without the App.ftpDir prefix.
        assertEquals(edited.replace(App.ftpDir, ""), product(backend, 5001).get("describeUrl").getAsString());
    }
}
