/*
 * Unlike the SDK, which sends each image to the cloud OCR service, this stub reads the image file
 * with a local tesseract process on one background thread and posts the result or an OCRError to
 * the listener on the main thread. Card and licence fields are taken from lines that start with
 * printed labels, not from structured server results.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the cloud OCR SDK's entry point, written from its callers in com.allero.bd_ocr.
 * Every request hands the image file to the local tesseract engine (Debian tesseract-ocr,
 * chi_sim) on a background thread and builds, from the lines it reads, the result the callers
 * parse; listeners are called back on the main thread. Sign-in is a plain stand-in.
 */
public class OCR {
    private static final int ERROR_NO_IMAGE = 1;
    private static final int ERROR_ENGINE = 2;
    private static final String[] ID_CARD_LABELS = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码", "签发机关", "有效期限"};
    private static final String[] DRIVER_LABELS = {"姓名", "性别", "国籍", "住址", "出生日期", "初次领证日期", "准驾车型",
            "有效起始日期", "有效期限", "证号"};
    private static final String[] BUSINESS_LABELS = {"单位名称", "社会信用代码", "证件编号", "法人", "地址", "成立日期", "有效期"};
    private static final Pattern CARD_NUMBER = Pattern.compile("\\d{12,19}");

    private static OCR instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ocr");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized OCR getInstance() {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * Sign-in service: the local engine needs no key, so this answers with a token.
     */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        // ak and sk are ignored and no server is asked; an empty token is always posted to the
        // listener, whereas the SDK fetches one over the network and can report an error.
        AccessToken token = new AccessToken();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(token));
    }

    /**
     * The stand-in holds no licence; the camera stand-in needs none.
     */
    public String getLicense() {
        return null;
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        recognize(params, listener, OCR::textResult);
    }

    public void recognizeGeneral(GeneralParams params, OnResultListener<GeneralResult> listener) {
        recognize(params, listener, OCR::textResult);
    }

    public void recognizeAccurate(GeneralParams params, OnResultListener<GeneralResult> listener) {
        recognize(params, listener, OCR::textResult);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        recognize(params, listener, lines -> new IDCardResult(fields(lines, ID_CARD_LABELS)));
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, listener, lines -> labelledResult(fields(lines, DRIVER_LABELS)));
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, listener, lines -> labelledResult(fields(lines, BUSINESS_LABELS)));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        recognize(params, listener, OCR::bankCardResult);
    }

    private <T> void recognize(OcrRequestParams params, OnResultListener<T> listener, Function<List<String>, T> builder) {
        executor.execute(() -> {
            Handler handler = new Handler(Looper.getMainLooper());
            try {
                T result = builder.apply(readLines(params.getImageFile()));
                handler.post(() -> listener.onResult(result));
            } catch (OCRError error) {
                handler.post(() -> listener.onError(error));
            }
        });
    }

    /**
     * Runs tesseract on the image and returns its non-empty lines, trimmed.
     */
    private static List<String> readLines(File image) {
        if (image == null || !image.isFile()) {
            throw new OCRError(ERROR_NO_IMAGE, "image file not found: " + image);
        }
        // Reads Simplified Chinese with page segmentation mode 6, one uniform block of text,
        // giving plain lines with no positions or confidence.
        ProcessBuilder builder = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout",
                "-l", "chi_sim", "--psm", "6");
        builder.environment().put("OMP_THREAD_LIMIT", "1");
        try {
            Process process = builder.start();
            List<String> lines = new ArrayList<>();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = out.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
            StringBuilder err = new StringBuilder();
            BufferedReader errReader = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8));
            while ((line = errReader.readLine()) != null) {
                err.append(line).append('\n');
            }
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                throw new OCRError(ERROR_ENGINE, "tesseract exit code " + exitCode + ": " + err.toString().trim());
            }
            return lines;
        } catch (IOException | InterruptedException e) {
            throw new OCRError(ERROR_ENGINE, "tesseract failed: " + e.getMessage());
        }
    }

    /**
     * One words_result entry per read line, as the text converters parse it.
     */
    private static GeneralResult textResult(List<String> lines) {
        List<WordSimple> words = new ArrayList<>();
        JsonArray wordsResult = new JsonArray();
        for (String line : lines) {
            words.add(new Word(line));
            JsonObject word = new JsonObject();
            word.addProperty("words", line);
            wordsResult.add(word);
        }
        JsonObject json = new JsonObject();
        json.addProperty("direction", 0);
        json.addProperty("words_result_num", lines.size());
        json.add("words_result", wordsResult);
        return new GeneralResult(json.toString(), words);
    }

    /**
     * For each label, the rest of the first line that starts with it, without spaces and colons.
     */
    private static Map<String, String> fields(List<String> lines, String[] labels) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String line : lines) {
            String text = line.replaceAll("[\\s:：]", "");
            for (String label : labels) {
                // Only a label at the very start of a line counts, so a misread or split label
                // leaves that field out; the first match for each label wins.
                if (text.startsWith(label) && text.length() > label.length() && !fields.containsKey(label)) {
                    fields.put(label, text.substring(label.length()));
                }
            }
        }
        return fields;
    }

    /**
     * words_result keyed by label, each {"words": value}.
     */
    private static OcrResponseResult labelledResult(Map<String, String> fields) {
        JsonObject wordsResult = new JsonObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            JsonObject word = new JsonObject();
            word.addProperty("words", field.getValue());
            wordsResult.add(field.getKey(), word);
        }
        JsonObject json = new JsonObject();
        json.addProperty("words_result_num", fields.size());
        json.add("words_result", wordsResult);
        return new OcrResponseResult(json.toString());
    }

    /**
     * The number is the first run of 12 to 19 digits in a line (spaces dropped), the bank the line
     * that names a 银行, the type from the line that says 借记卡 or 信用卡.
     */
    private static BankCardResult bankCardResult(List<String> lines) {
        String number = null;
        String bankName = null;
        BankCardResult.BankCardType type = BankCardResult.BankCardType.Unknown;
        for (String line : lines) {
            String text = line.replaceAll("[\\s:：]", "");
            Matcher matcher = CARD_NUMBER.matcher(text);
            if (number == null && matcher.find()) {
                number = matcher.group();
            }
            if (bankName == null && text.contains("银行")) {
                bankName = text.replaceFirst("^发卡行", "");
            }
            if (text.contains("借记卡")) {
                type = BankCardResult.BankCardType.Debit;
            } else if (text.contains("信用卡")) {
                type = BankCardResult.BankCardType.Credit;
            }
        }
        return new BankCardResult(number, type, bankName);
    }
}
