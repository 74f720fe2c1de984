/*
 * Builds one styled text by appending sections to a single SpannableStringBuilder through chained
 * calls, then sets it on a TextView with showIn.
 */
package com.albefen.model.utils.always;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 多段样式文字拼接
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public static SpanUtils create() {
        return new SpanUtils();
    }

    public SpanUtils addSection(CharSequence text) {
        builder.append(text);
        return this;
    }

    /**
     * 添加指定文字颜色的一段
     */
    public SpanUtils addForeColorSection(CharSequence text, int color) {
        int start = builder.length();
        builder.append(text);
        // The span covers only the characters just appended: after "Total: " (7 chars), adding
        // "12" colours positions 7 to 9. EXCLUSIVE_EXCLUSIVE keeps text appended later from taking
        // the colour.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void showIn(TextView textView) {
        textView.setText(builder);
    }
}
