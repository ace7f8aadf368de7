/*
 * Runs the bank card flow with helpers shared from IDCardTest: prepare, open, shoot, menu, shared
 * and history. A card read from the shot must show on the result screen and be saved exactly once.
 * Toggling edit twice saves the changed bank name. The share text, the history list and a reopened
 * result then all show that name.
 */
package com.allero.smartscan.card;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.allero.idcard.R;
import com.allero.smartscan.TestSupport;
import com.allero.smartscan.activity.BankActivity;
import com.allero.smartscan.activity.BankResultActivity;
import com.allero.smartscan.bean.BankRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.allero.smartscan.card.IDCardTest.history;
import static com.allero.smartscan.card.IDCardTest.menu;
import static com.allero.smartscan.card.IDCardTest.open;
import static com.allero.smartscan.card.IDCardTest.shared;
import static com.allero.smartscan.card.IDCardTest.shoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bank card, camera to result, edit, share, history and its tap. */
@RunWith(RobolectricTestRunner.class)
public class BankTest {

    @Before
    public void setUp() throws Exception {
        IDCardTest.prepare();
    }

    /**
     * The fields on the card view are EditTexts, and the cast fails on any other view.
     */
    private static String text(View parent, int id) {
        return ((EditText) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void bankCardIsReadStoredEditedListedAndReopened() throws Exception {
        Activity cover = open(BankActivity.class);
        cover.findViewById(R.id.bank_front_btn).performClick();
        shoot(cover, "6222021234567890123", "中国工商银行", "借记卡");
        Activity result = TestSupport.next(cover, BankResultActivity.class);
        View view = result.findViewById(R.id.bank_view);
        assertEquals("6222021234567890123", text(view, R.id.card_num_et));
        assertEquals("中国工商银行", text(view, R.id.card_of_bank_et));
        // The card type is shown as Debit, not as the type text passed to shoot.
        assertEquals("Debit", text(view, R.id.card_type_et));
        List<BankRecorder> stored = DataSupport.findAll(BankRecorder.class);
        assertEquals(1, stored.size());
        assertEquals("6222021234567890123", stored.get(0).getCardNum());

        // The first edit tap enables the fields; the second disables them and writes the change to
        // the stored record.
        menu(result, R.id.item_edit);
        EditText bank = view.findViewById(R.id.card_of_bank_et);
        assertTrue(bank.isEnabled());
        bank.setText("工商银行");
        menu(result, R.id.item_edit);
        assertFalse(bank.isEnabled());
        assertEquals("工商银行", DataSupport.findAll(BankRecorder.class).get(0).getIssuAuthority());
        assertTrue(shared(result).contains("工商银行"));

        // history gives the cover screen's saved list, expected here to hold the one card.
        RecyclerView list = history(cover, 1);
        assertEquals("6222021234567890123", text(list.getChildAt(0), R.id.card_num_et));
        // Tapping the row opens the result screen again, which must show the edited record.
        list.getChildAt(0).performClick();
        Activity reopened = TestSupport.next(cover, BankResultActivity.class);
        assertEquals("工商银行", text(reopened.findViewById(R.id.bank_view), R.id.card_of_bank_et));
    }
}
