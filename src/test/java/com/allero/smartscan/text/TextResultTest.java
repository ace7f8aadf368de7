/*
 * Tests the text result screen, opened on a saved TextRecorder that is handed over through
 * AppState under "recorder" rather than in the intent. setUp saves one record whose text ends in a
 * newline, so every test starts with exactly one row. The tests cover copy, share, translate, the
 * picture toggle, saving edits on back and on the toolbar arrow, and keeping an edit across
 * recreation. They also cover refusing empty text and the pay dialog that replaces translation
 * once the translate counter is high. Results are read from the clipboard, from started intents,
 * from toasts and dialogs through Robolectric shadows, and from the store through DataSupport.
 */
package com.allero.smartscan.text;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.allero.idcard.R;
import com.allero.smartscan.TestSupport;
import com.allero.smartscan.activity.TextResultActivity;
import com.allero.smartscan.activity.TranslateActivity;
import com.allero.smartscan.bean.PaymentItem;
import com.allero.smartscan.bean.TextRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The text result screen. */
@RunWith(RobolectricTestRunner.class)
public class TextResultTest {

    /**
     * The application context, used for the clipboard, strings and the picture's folder.
     */
    private Context app;
    /**
     * The one saved record every test opens or reads back as DataSupport.findAll(...).get(0).
     */
    private TextRecorder recorder;

    @Before
    public void setUp() throws Exception {
        // AppState is shared between tests, so the VIP flag is reset each time.
        AppState.getInstance().setVip(false);
        app = RuntimeEnvironment.getApplication();
        File picture = TestSupport.renderText(new File(app.getFilesDir(), "text.png"), "识别的文字");
        recorder = new TextRecorder();
        // The trailing newline lets the copy test show that the clipboard gets the text trimmed,
        // while share and translate get it as stored.
        recorder.setText("识别的文字\n第二行\n");
        recorder.setPath(picture.getAbsolutePath());
        recorder.save();
    }

    private TextResultActivity open(TextRecorder shown) {
        // The intent carries no extras, so the record reaches the screen only through AppState;
        // setup then runs the screen to resumed.
        AppState.getInstance().putData("recorder", shown);
        return Robolectric.buildActivity(TextResultActivity.class,
                new Intent(app, TextResultActivity.class)).setup().get();
    }

    private static void click(TextResultActivity result, int id) {
        result.findViewById(id).performClick();
    }

    @Test
    public void textIsCopiedSharedSentToTranslateAndPictureShownOrHidden() throws Exception {
        TextResultActivity result = open(recorder);
        assertEquals("识别的文字\n第二行\n", ((EditText) result.findViewById(R.id.content_et)).getText().toString());
        ImageView picture = result.findViewById(R.id.calibration_iv);
        // The picture is loaded asynchronously, so clicks start only once the image view has a
        // drawable.
        TestSupport.waitFor(() -> picture.getDrawable() != null);

        click(result, R.id.copy_iv);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The trailing newline is gone here, unlike in the share text and the translate hand-over
        // below.
        assertEquals("识别的文字\n第二行", clipboard.getText().toString());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.copy_success)));

        click(result, R.id.share_iv);
        // Share wraps an ACTION_SEND intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("识别的文字\n第二行\n", share.getStringExtra(Intent.EXTRA_TEXT));

        click(result, R.id.translate_iv);
        assertEquals(TranslateActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // The text goes to the translate screen through AppState under "onEditContent", the key
        // TranslateTest fills itself, not through the intent.
        assertEquals("识别的文字\n第二行\n", AppState.getInstance().takeData("onEditContent"));

        View pictureBox = result.findViewById(R.id.calibration_sv);
        // The picture box starts visible; each click on rec_check_iv flips it between GONE and
        // VISIBLE.
        click(result, R.id.rec_check_iv);
        assertEquals(View.GONE, pictureBox.getVisibility());
        click(result, R.id.rec_check_iv);
        assertEquals(View.VISIBLE, pictureBox.getVisibility());
    }

    @Test
    public void editsAreSavedOnBackAndOnToolbarArrow() {
        TextResultActivity result = open(recorder);
        ((EditText) result.findViewById(R.id.content_et)).setText("改过一次");
        result.onBackPressed();
        assertTrue(result.isFinishing());
        // Back writes the edit into the existing row before the screen finishes.
        assertEquals("改过一次", DataSupport.findAll(TextRecorder.class).get(0).getText());

        // Reopened on the row read back from the store, so the second edit must update that same
        // row.
        result = open(DataSupport.findAll(TextRecorder.class).get(0));
        ((EditText) result.findViewById(R.id.content_et)).setText("改过两次");
        Toolbar toolbar = result.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is found by type, so every ImageButton among its children
        // is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(result.isFinishing());
        List<TextRecorder> stored = DataSupport.findAll(TextRecorder.class);
        // Still one row: both saves updated the record instead of inserting new ones.
        assertEquals(1, stored.size());
        assertEquals("改过两次", stored.get(0).getText());
    }

    @Test
    public void recreatedScreenKeepsTheRecordAndTheEdit() {
        // The record is put into AppState once, before the first creation; recreate then destroys
        // the screen and builds a new one, as on rotation.
        AppState.getInstance().putData("recorder", recorder);
        ActivityController<TextResultActivity> controller = Robolectric.buildActivity(TextResultActivity.class,
                new Intent(app, TextResultActivity.class)).setup();
        ((EditText) controller.get().findViewById(R.id.content_et)).setText("旋转前改的");
        TextResultActivity result = controller.recreate().get();
        assertEquals("旋转前改的", ((EditText) result.findViewById(R.id.content_et)).getText().toString());
        result.onBackPressed();
        // After recreation, back must still save the edit into the original row.
        assertEquals("旋转前改的", DataSupport.findAll(TextRecorder.class).get(0).getText());
    }

    @Test
    public void emptyTextIsRefusedWithToast() {
        TextResultActivity result = open(recorder);
        ((EditText) result.findViewById(R.id.content_et)).setText("");
        for (int id : new int[]{R.id.copy_iv, R.id.share_iv, R.id.translate_iv}) {
            // Cleared before each click so each check sees only the toast from that click.
            ShadowToast.reset();
            click(result, id);
            assertTrue(ShadowToast.showedToast(app.getString(R.string.no_content_copy)));
        }
        // With empty text, none of the three buttons starts a screen and the clipboard stays
        // empty.
        assertNull(shadowOf(result).getNextStartedActivity());
        assertTrue(!((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void translatePastTheDailyQuotaOpensThePayDialog() {
        // The anonymous TypeToken subclass keeps the generic List<PaymentItem> type for Gson; the
        // two prices give the pay dialog items to show.
        List<PaymentItem> prices = new Gson().fromJson("[{\"price\":10},{\"price\":20}]",
                new TypeToken<List<PaymentItem>>() { }.getType());
        AppState.getInstance().setPaymentItems(prices);
        // Stores a translate count of 4 before the screen opens, so the click below meets the
        // limit and shows the pay dialog instead of starting a screen.
        SpUtil.putValue(app, "translate", 4);
        TextResultActivity result = open(recorder);
        click(result, R.id.translate_iv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
