/*
 * Robolectric tests for the text history tab in MainActivity. setUp stores two text records with
 * time stamps 1000 and 2000, starts the main screen, switches to tab 1, and waits for two rows,
 * calling TextRecognitionTest.frames before each check. The tests then check newest-first order,
 * what tapping a row's icon or text opens, reloading when the fragment has no activity or no view,
 * and deletion after a confirm dialog.
 */
package com.allero.smartscan.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.allero.idcard.R;
import com.allero.smartscan.TestSupport;
import com.allero.smartscan.activity.CropActivity;
import com.allero.smartscan.activity.MainActivity;
import com.allero.smartscan.activity.TextResultActivity;
import com.allero.smartscan.bean.TextRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.fragment.WordHistoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.allero.smartscan.text.TextRecognitionTest.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The text history tab. */
@RunWith(RobolectricTestRunner.class)
public class TextHistoryTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppState.getInstance().setVip(false);
        store("旧的记录", "/sdcard/old.png", 1000);
        // The later time stamp must sort first, so row 0 is expected to be this record.
        store("新的记录", "/sdcard/new.png", 2000);
        main = TestSupport.startMain();
        // frames is called once here and again inside the poll, so every child-count check runs
        // after it.
        TextRecognitionTest.frames();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        list = main.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> {
            frames();
            return list.getChildCount() == 2;
        });
    }

    /**
     * Saves a record directly through LitePal, bypassing any screen.
     */
    private static void store(String text, String path, long time) {
        TextRecorder recorder = new TextRecorder();
        recorder.setText(text);
        recorder.setPath(path);
        recorder.setTimeStamp(time);
        recorder.save();
    }

    private String row(int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.content_tv)).getText().toString();
    }

    @Test
    public void newestFirstTapsOpenResultAndCropAndEditsShowInTheList() throws Exception {
        assertEquals("新的记录", row(0));
        assertEquals("旧的记录", row(1));

        // Tapping the icon opens CropActivity with needSave false. The picture path is passed
        // through AppState under the key path, not through the intent.
        list.getChildAt(0).findViewById(R.id.icon_iv).performClick();
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertFalse(crop.getBooleanExtra("needSave", true));
        assertEquals("/sdcard/new.png", AppState.getInstance().takeData("path"));

        // Tapping the text opens the result screen with that record's text in an editable field.
        list.getChildAt(0).findViewById(R.id.content_tv).performClick();
        TextResultActivity result = TestSupport.next(main, TextResultActivity.class);
        EditText content = result.findViewById(R.id.content_et);
        assertEquals("新的记录", content.getText().toString());
        content.setText("新的记录改过");
        // Leaving with back keeps the edit, and after frames the history row shows the new text.
        result.onBackPressed();
        frames();
        assertEquals("新的记录改过", row(0));
    }

    @Test
    public void reloadWithoutActivityToastsAndWithoutViewKeepsTheList() throws Exception {
        // A fragment that was never attached reloads without an activity and shows the
        // see_history_after toast.
        new WordHistoryFragment().setUserVisibleHint(true);
        TestSupport.waitFor(() -> ShadowToast.showedToast(main.getString(R.string.see_history_after)));

        Fragment page = null;
        // Finds the attached history page among the child fragments of the fragment in
        // frame_content.
        for (Fragment child : main.getSupportFragmentManager().findFragmentById(R.id.frame_content)
                .getChildFragmentManager().getFragments()) {
            if (child instanceof WordHistoryFragment) {
                page = child;
            }
        }
        // Detaching destroys the page's view. A record stored then and a reload still bring the
        // adapter to three items.
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        store("第三条记录", "/sdcard/third.png", 3000);
        page.setUserVisibleHint(true);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        page.getFragmentManager().beginTransaction().attach(page).commitNow();
        // Re-attaching builds a new view, so the list must be looked up again. The newest record,
        // with time stamp 3000, is at the top.
        list = main.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> {
            frames();
            return list.getChildCount() == 3;
        });
        assertEquals("第三条记录", row(0));
    }

    @Test
    public void longPressAsksThenDeletesTheRecord() throws Exception {
        // A long press on the older row asks for confirmation with the confirm_delete message.
        list.getChildAt(1).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.confirm_delete),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After frames the row is gone from the list at once, while the database delete is polled
        // for.
        frames();
        assertEquals(1, list.getChildCount());
        assertEquals("新的记录", row(0));
        TestSupport.waitFor(() -> DataSupport.findAll(TextRecorder.class).size() == 1);
        List<TextRecorder> stored = DataSupport.findAll(TextRecorder.class);
        assertEquals("新的记录", stored.get(0).getText());
    }
}
