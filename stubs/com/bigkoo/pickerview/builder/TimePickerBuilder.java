package com.bigkoo.pickerview.ILil;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.lu4e28Li1LL.ILil_2;

import java.util.Calendar;

/**
 * Stand-in for the date picker library's builder (obfuscated names as called): collects the
 * settings that the picker ILil_2 reads when shown.
 */
public class IL1Iii_2 {
    public final Context context;
    public final OnTimeSelectListener listener;
    /** Shown columns: year, month, day, hour, minute, second. */
    public boolean[] type;
    public String cancelText, submitText, title;
    public String[] labels;
    public int contentSize, titleSize;
    public int submitColor, cancelColor, titleColor, titleBgColor, bgColor;
    public boolean outsideCancelable, cyclic, dialog;
    public Calendar date, start, end;

    public IL1Iii_2(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public IL1Iii_2 lI丨lii(boolean[] type) {
        this.type = type;
        return this;
    }

    public IL1Iii_2 l丨Li1LL(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public IL1Iii_2 lIi丨I(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public IL1Iii_2 LlLI1(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public IL1Iii_2 ll丨L1ii(String title) {
        this.title = title;
        return this;
    }

    public IL1Iii_2 L丨1丨1丨I(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
        return this;
    }

    public IL1Iii_2 ILL(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public IL1Iii_2 Lil(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public IL1Iii_2 Ll丨1(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public IL1Iii_2 Ilil(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public IL1Iii_2 IL丨丨l(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public IL1Iii_2 I丨L(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public IL1Iii_2 iI丨LLL1(Calendar date) {
        this.date = date;
        return this;
    }

    public IL1Iii_2 丨il(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public IL1Iii_2 I丨iL(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** Wheels wrap around at their ends. */
    public IL1Iii_2 ILil(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** Centred dialog; otherwise a full-width sheet at the bottom. */
    public IL1Iii_2 I1I(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public ILil_2 IL1Iii() {
        return new ILil_2(this);
    }
}
