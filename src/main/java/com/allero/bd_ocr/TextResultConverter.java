/*
 * Reads general-recognition JSON into BDTextResultResp and copies the direction, the line count
 * and the words of each line into an OCRResult.
 */
package com.allero.bd_ocr;

import com.google.gson.Gson;
import com.allero.bd_ocr.resp.BDTextResultResp;
import com.allero.ocr_base.Convert;
import com.allero.ocr_base.OCRResult;

import java.util.List;

public class TextResultConverter implements Convert {
    Gson gson = new Gson();


    @Override
    public Object convert(Object src) {
        String origin = (String) src;
        return parseTextResult(origin);
    }

    public OCRResult parseTextResult(String origin) {
        BDTextResultResp resp = gson.fromJson(origin, BDTextResultResp.class);
        OCRResult dst = new OCRResult();
        int direction = resp.getDirection();
        int wordsResultNum = resp.getWords_result_num();
        List<BDTextResultResp.WordsResultBean> wordsResultBeans = resp.getWords_result();

        // lineCount is taken from words_result_num as reported, not from the list size. For
        // example, words_result_num 2 with entries "A" and "B" gives lineCount 2 and contents [A,
        // B], appended to whatever list OCRResult already holds.
        dst.setLineCount(wordsResultNum);
        for (int i = 0; i < wordsResultBeans.size(); i++) {
            dst.getContents().add(wordsResultBeans.get(i).getWords());
        }
        dst.setDirection(direction);
        return dst;
    }


}
