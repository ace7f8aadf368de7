package com.allero.translate_base;

import java.util.ArrayList;
import java.util.List;

public class TranslateResult {
    private List<String> contents = new ArrayList<>();

    public List<String> getContents() {
        return contents;
    }

    /**
     * The translated lines, one per line, in the order the server sent them.
     */
    public String getShowText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < contents.size(); i++) {
            if (i > 0) {
                builder.append("\n");
            }
            builder.append(contents.get(i));
        }
        return builder.toString();
    }
}
