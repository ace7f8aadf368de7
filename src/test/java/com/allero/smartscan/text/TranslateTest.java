/*
 * Opens TranslateActivity on two lines handed over through AppState under "onEditContent", the key
 * the result screen writes, and checks that the first translation starts without any click. It
 * then picks another target language, replaces the text and presses the translate button. The
 * assertions only look for each source line and a language code in the output, line by line. They
 * also look at the "translate" counter kept by SpUtil.
 */
package com.allero.smartscan.text;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.allero.idcard.R;
import com.allero.smartscan.TestSupport;
import com.allero.smartscan.activity.TranslateActivity;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The text goes to the translate server and the translation is shown; the button translates again. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    @Test
    public void textIsTranslatedAndTranslatedAgainWithTheChosenLanguage() throws Exception {
        AppState.getInstance().putData("onEditContent", "你好\n世界");
        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class)).setup().get();
        EditText content = translate.findViewById(R.id.content_et);
        EditText shown = translate.findViewById(R.id.translate_et);
        assertEquals("你好\n世界", content.getText().toString());

        // Translation arrives asynchronously, so the test waits until the output box is no longer
        // empty.
        TestSupport.waitFor(() -> shown.getText().length() > 0);
        String[] lines = shown.getText().toString().split("\n");
        // Two input lines must give two output lines, each holding its source line and "en", the
        // target selected when the screen opens.
        assertEquals(2, lines.length);
        assertTrue(lines[0], lines[0].contains("你好") && lines[0].contains("en"));
        assertTrue(lines[1], lines[1].contains("世界") && lines[1].contains("en"));

        // another target language (日语, jp) and another text, then the button
        ((Spinner) translate.findViewById(R.id.to_spinner)).setSelection(2);
        content.setText("再见");
        // Clearing the output first makes the next wait end only when the new translation arrives.
        shown.setText("");
        translate.findViewById(R.id.translate_iv).performClick();
        TestSupport.waitFor(() -> shown.getText().length() > 0);
        assertTrue(shown.getText().toString(), shown.getText().toString().contains("再见")
                && shown.getText().toString().contains("jp") && !shown.getText().toString().contains("en"));
        // The count is 2: one translation when the screen opened and one from the button; an
        // absent counter reads as 0.
        assertEquals(2, SpUtil.getValue(RuntimeEnvironment.getApplication(), "translate", 0));
    }
}
