/*
 * Robolectric tests that run the driving licence and business licence screens from the camera
 * button to the result screen, then through edit, share and history. They reuse IDCardTest's
 * helpers and its prepare step, so both screens start unpaid with the OCR engine set up. Dates go
 * in as compact digits, are shown in a spelled-out year, month and day form, and are written back
 * as digits after an edit.
 */
package com.allero.smartscan.card;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allero.idcard.R;
import com.allero.smartscan.TestSupport;
import com.allero.smartscan.activity.BusinessActivity;
import com.allero.smartscan.activity.BusinessResultActivity;
import com.allero.smartscan.activity.DriverActivity;
import com.allero.smartscan.activity.DriverResultActivity;
import com.allero.smartscan.bean.BusinessRecorder;
import com.allero.smartscan.bean.DriverRecorder;
import com.allero.smartscan.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.allero.smartscan.card.IDCardTest.field;
import static com.allero.smartscan.card.IDCardTest.history;
import static com.allero.smartscan.card.IDCardTest.menu;
import static com.allero.smartscan.card.IDCardTest.open;
import static com.allero.smartscan.card.IDCardTest.shared;
import static com.allero.smartscan.card.IDCardTest.shoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Driving licence and business licence, camera to result, edit, share and history. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from the same state that the ID card tests set up.
        IDCardTest.prepare();
    }

    @Test
    public void drivingLicenceIsReadStoredEditedAndListed() throws Exception {
        Activity cover = open(DriverActivity.class);
        // Both licence screens use the bank_front_btn id for their camera button.
        cover.findViewById(R.id.bank_front_btn).performClick();
        shoot(cover, "姓名 李四", "出生日期 19850315", "有效起始日期 20160520", "证号 310115198503151234");
        Activity result = TestSupport.next(cover, DriverResultActivity.class);
        View view = result.findViewById(R.id.driver_view);
        assertEquals("李四", field(view, R.id.name_view).getText().toString());
        assertEquals("310115198503151234", field(view, R.id.license_num_view).getText().toString());
        // The OCR date 19850315 is shown as year 1985, month 03, day 15, while the record keeps
        // the raw 19850315 form.
        assertEquals("1985 年 03 月 15 日", field(view, R.id.birthday_view).getText().toString());
        assertEquals("2016 年 05 月 20 日", field(view, R.id.sign_view).getText().toString());
        List<DriverRecorder> stored = DataSupport.findAll(DriverRecorder.class);
        assertEquals(1, stored.size());
        assertEquals("310115198503151234", stored.get(0).getLicenseNum());
        assertEquals("20160520", stored.get(0).getSignTime());

        // Edit is a toggle: the first tap enables the rows, and the second disables them and
        // saves.
        menu(result, R.id.item_edit);
        assertTrue(field(view, R.id.name_view).isEnabled());
        field(view, R.id.name_view).setText("王五");
        // The date is typed in its shown form, and the record must hold 20160521, so the shown
        // form is turned back into digits on save.
        field(view, R.id.sign_view).setText("2016 年 05 月 21 日");
        menu(result, R.id.item_edit);
        assertFalse(field(view, R.id.name_view).isEnabled());
        DriverRecorder saved = DataSupport.findAll(DriverRecorder.class).get(0);
        assertEquals("王五", saved.getName());
        // The birthday was not touched and keeps its stored digits.
        assertEquals("19850315", saved.getBirthday());
        assertEquals("20160521", saved.getSignTime());
        assertTrue(shared(result).contains("310115198503151234"));

        // A single scan gives one history row, showing the edited name and both dates in their
        // shown form.
        RecyclerView list = history(cover, 1);
        assertEquals("王五", field(list.getChildAt(0), R.id.name_view).getText().toString());
        assertEquals("1985 年 03 月 15 日", field(list.getChildAt(0), R.id.birthday_view).getText().toString());
        assertEquals("2016 年 05 月 21 日", field(list.getChildAt(0), R.id.sign_view).getText().toString());
    }

    @Test
    public void businessLicenceIsReadStoredEditedAndListed() throws Exception {
        Activity cover = open(BusinessActivity.class);
        cover.findViewById(R.id.bank_front_btn).performClick();
        // The company name, registration number and legal person are each read from their own
        // labelled line.
        shoot(cover, "单位名称 北京星辰科技有限公司", "证件编号 110108012345678", "法人 王五");
        Activity result = TestSupport.next(cover, BusinessResultActivity.class);
        View view = result.findViewById(R.id.business_view);
        assertEquals("北京星辰科技有限公司", field(view, R.id.name_view).getText().toString());
        assertEquals("110108012345678", field(view, R.id.business_code_view).getText().toString());
        assertEquals("王五", field(view, R.id.legal_person_view).getText().toString());
        List<BusinessRecorder> stored = DataSupport.findAll(BusinessRecorder.class);
        assertEquals(1, stored.size());
        assertEquals("110108012345678", stored.get(0).getBusinessCode());
        // The stored time stamp must fall on the same day as now, as judged by
        // DateUtil.isDifferentDay.
        assertFalse(DateUtil.isDifferentDay(System.currentTimeMillis(), stored.get(0).getTimeStamp()));

        menu(result, R.id.item_edit);
        assertTrue(field(view, R.id.legal_person_view).isEnabled());
        field(view, R.id.legal_person_view).setText("赵六");
        menu(result, R.id.item_edit);
        assertFalse(field(view, R.id.legal_person_view).isEnabled());
        // After the second edit tap, the new legal person is in the stored record and in the
        // shared text.
        assertEquals("赵六", DataSupport.findAll(BusinessRecorder.class).get(0).getLegalPerson());
        assertTrue(shared(result).contains("赵六"));

        RecyclerView list = history(cover, 1);
        // The history row shows the company name under the name_view row.
        assertEquals("北京星辰科技有限公司", field(list.getChildAt(0), R.id.name_view).getText().toString());
    }
}
