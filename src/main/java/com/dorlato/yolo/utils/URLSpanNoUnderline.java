package com.dorlato.yolo.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span drawn without an underline. Callers subclass it and override onClick, so the empty
 * URL is never opened.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline() {
        super("");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
