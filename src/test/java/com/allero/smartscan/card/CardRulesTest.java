/*
 * Checks, without any screen, the rules the card screens rely on. One test saves records through
 * LitePal and shows that each RecordChecker lookup matches only its own field. Where tried, an
 * empty or null argument found no match. Another test feeds labelled recognition data through two
 * converter layers, from the OCR library's result to a bean to a recorder, and compares every
 * field by label. It uses values, so each expected value is the label with the same character in
 * front. The last two tests cover the bank text parser's line rules and how a failed request on a
 * missing image reaches its listener.
 */
package com.allero.smartscan.card;

import com.allero.bd_ocr.BaiduOcrApi;
import com.allero.bd_ocr.BankResultConverter;
import com.allero.bd_ocr.BusinessResultConverter;
import com.allero.bd_ocr.DriverResultConverter;
import com.allero.bd_ocr.IdCardResultConverter;
import com.allero.bd_ocr.resp.BDBusinessResp;
import com.allero.bd_ocr.resp.BDDriverResp;
import com.allero.ocr_base.OCRBankListener;
import com.allero.ocr_base.OCRBankResult;
import com.allero.ocr_base.OCRListener;
import com.allero.ocr_base.OCRResult;
import com.allero.smartscan.TestSupport;
import com.allero.smartscan.bean.BankRecorder;
import com.allero.smartscan.bean.BusinessRecorder;
import com.allero.smartscan.bean.DriverRecorder;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.smartscan.bean.TextRecorder;
import com.allero.smartscan.converter.BankConverter;
import com.allero.smartscan.converter.BusinessConverter;
import com.allero.smartscan.converter.DriverConverter;
import com.allero.smartscan.converter.IDCardConverter;
import com.allero.smartscan.util.RecordChecker;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the card screens rest on: duplicate checks, the converters' fields, the bank text. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {

    /** Each label's value is "值" + label. */
    private static String[] values(String... labels) {
        // Built in label order, so the result lines up with getters listed in that same order.
        String[] values = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            values[i] = "值" + labels[i];
        }
        return values;
    }

    /** The recognition JSON of a licence: words_result keyed by label, as the OCR answers it. */
    private static String licenceJson(String... labels) {
        // For labels 姓名 and 性别 this gives words_result {姓名:{words:值姓名}, 性别:{words:值性别}} with
        // words_result_num 2.
        JsonObject words = new JsonObject();
        for (String label : labels) {
            JsonObject word = new JsonObject();
            word.addProperty("words", "值" + label);
            words.add(label, word);
        }
        JsonObject json = new JsonObject();
        json.addProperty("words_result_num", labels.length);
        json.add("words_result", words);
        return json.toString();
    }

    @Test
    public void duplicateChecksMatchTheirOwnFieldAndSkipEmptyValues() {
        IDCardRecorder card = new IDCardRecorder();
        card.setName("张三");
        card.setIdNumber("110101199001011234");
        card.save();
        IDCardRecorder back = new IDCardRecorder();
        // A record with an empty name is saved so that the empty-argument lookup below has a row
        // it could match, and must still report none.
        back.setName("");
        back.save();
        BankRecorder bank = new BankRecorder();
        bank.setCardNum("6222021234567890123");
        bank.save();
        // A bank record with no card number, for the null lookup below.
        new BankRecorder().save();
        DriverRecorder driver = new DriverRecorder();
        driver.setLicenseNum("310115198503151234");
        driver.setName("李四");
        driver.save();
        BusinessRecorder business = new BusinessRecorder();
        business.setBusinessCode("110108012345678");
        business.setCreditCode("91110108123456789X");
        business.save();
        TextRecorder text = new TextRecorder();
        text.setPath("/sdcard/a.jpg");
        text.save();

        // existsIdCard matches the name only; the same record's ID number is not found.
        assertTrue(RecordChecker.existsIdCard("张三"));
        assertFalse(RecordChecker.existsIdCard("110101199001011234"));
        assertFalse(RecordChecker.existsIdCard(""));
        assertFalse(RecordChecker.existsIdCard(null));
        assertTrue(RecordChecker.existsBankCard("6222021234567890123"));
        assertFalse(RecordChecker.existsBankCard("6222021234567890124"));
        assertFalse(RecordChecker.existsBankCard(null));
        assertTrue(RecordChecker.existsDriverLicense("310115198503151234"));
        // Driver licences match the licence number, not the name; business records match the
        // business code, not the credit code.
        assertFalse(RecordChecker.existsDriverLicense("李四"));
        assertFalse(RecordChecker.existsDriverLicense(""));
        assertTrue(RecordChecker.existsBusinessCode("110108012345678"));
        assertFalse(RecordChecker.existsBusinessCode("91110108123456789X"));
        assertFalse(RecordChecker.existsBusinessCode(null));
        assertTrue(RecordChecker.existsTextPath("/sdcard/a.jpg"));
        assertFalse(RecordChecker.existsTextPath("/sdcard/b.jpg"));
    }

    @Test
    public void convertersCarryEveryRecognizedFieldToItsRecorderField() {
        String[] idLabels = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码", "签发机关"};
        Map<String, String> read = new HashMap<>();
        for (String label : idLabels) {
            read.put(label, "值" + label);
        }
        // The validity range is split at the dash into sign date 20150101 and expiry 20250101.
        read.put("有效期限", "20150101-20250101");
        // Two steps: IdCardResultConverter turns the SDK result into the library's result, and
        // IDCardConverter turns that into the stored recorder.
        IDCardRecorder card = new IDCardConverter().convertIdCardResult(
                new IdCardResultConverter().parseIdCard(new IDCardResult(read)));
        // The getters are listed in idLabels order, so the two arrays compare field by field.
        assertArrayEquals(values(idLabels), new String[]{card.getName(), card.getGender(), card.getEthnic(),
                card.getBirthday(), card.getAddress(), card.getIdNumber(), card.getIssueAuthority()});
        assertEquals("20150101", card.getSignDate());
        assertEquals("20250101", card.getExpireDate());

        Gson gson = new Gson();
        String[] driverLabels = {"姓名", "性别", "住址", "出生日期", "初次领证日期", "准驾车型", "有效起始日期", "有效期限", "证号"};
        DriverRecorder driver = new DriverConverter().convertDriverResult(new DriverResultConverter()
                .parseDriver(gson.fromJson(licenceJson(driverLabels), BDDriverResp.class)));
        assertArrayEquals(values(driverLabels), new String[]{driver.getName(), driver.getGender(),
                driver.getAddress(), driver.getBirthday(), driver.getFirstDate(),
                driver.getLevel(), driver.getSignTime(), driver.getExpireDate(), driver.getLicenseNum()});
        // A reply with no words_result parses to null rather than to an empty licence.
        assertNull(new DriverResultConverter().parseDriver(gson.fromJson("{\"words_result_num\":0}", BDDriverResp.class)));

        String[] businessLabels = {"单位名称", "社会信用代码", "证件编号", "法人", "地址", "成立日期", "有效期"};
        BusinessRecorder business = new BusinessConverter().convertBusinessResult(new BusinessResultConverter()
                .parseBusiness(gson.fromJson(licenceJson(businessLabels), BDBusinessResp.class)));
        assertArrayEquals(values(businessLabels), new String[]{business.getComponyName(), business.getCreditCode(),
                business.getBusinessCode(), business.getLegalPerson(), business.getAddress(),
                business.getBirthday(), business.getExpireDate()});
        // A licence with only the company name leaves the other fields null instead of failing.
        BusinessRecorder nameOnly = new BusinessConverter().convertBusinessResult(new BusinessResultConverter()
                .parseBusiness(gson.fromJson(licenceJson("单位名称"), BDBusinessResp.class)));
        assertEquals("值单位名称", nameOnly.getComponyName());
        assertNull(nameOnly.getBusinessCode());

        // Each bank text line holds a label, a full-width colon and a value, in the order card
        // number, type, issuer.
        BankRecorder bank = new BankConverter().convertBankResult(
                new BankResultConverter().parseBankCard("卡号：6222021234567890123\n类型：Credit\n发卡行：中国银行"));
        assertArrayEquals(new String[]{"6222021234567890123", "Credit", "中国银行"},
                new String[]{bank.getCardNum(), bank.getCardType(), bank.getIssuAuthority()});
    }

    @Test
    public void bankTextIsReadByLinePositionAndFullWidthColon() {
        BankResultConverter converter = new BankResultConverter();
        // Empty or null text gives no result at all.
        assertNull(converter.parseBankCard(""));
        assertNull(converter.parseBankCard(null));

        // Line two has its label but no value, so the type is null. Line three lacks the colon, so
        // the issuer is null. The issuer is also not taken from line four, even though that line
        // has the label and the colon, because only line position counts.
        OCRBankResult partial = converter.parseBankCard("卡号：6222021234567890123\n类型：\n发卡行 中国银行\n发卡行：工商银行");
        assertEquals("6222021234567890123", partial.getCardNum());
        assertNull(partial.getCardType());
        assertNull(partial.getIssueAuthority());
    }

    /** A request that fails (here: no such image) hands its error to onFailed, never to onSuccess. */
    @Test
    public void failedRequestsReachTheListenerAsFailures() throws Exception {
        // Both callbacks add to one list. waitFor runs the looper until two entries arrive, and
        // the order check then shows each request reported once.
        List<String> heard = new ArrayList<>();
        BaiduOcrApi api = new BaiduOcrApi();
        api.recognizeAccurate("/no/such/picture.png", new OCRListener() {
            @Override
            public void onSuccess(OCRResult result) {
                heard.add("accurate success");
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                heard.add("accurate " + code);
            }
        });
        api.recognizeBankForceground("/no/such/picture.png", new OCRBankListener() {
            @Override
            public void onSuccess(OCRBankResult result) {
                heard.add("bank success");
            }

            @Override
            public void onFailed(int code, String message) {
                heard.add("bank " + code);
            }
        });
        TestSupport.waitFor(() -> heard.size() == 2);
        // Both failures carry code 2 for the missing file, the same code the hand-test screen
        // shows for a shot with no file.
        assertEquals(Arrays.asList("accurate 2", "bank 2"), heard);
    }
}
