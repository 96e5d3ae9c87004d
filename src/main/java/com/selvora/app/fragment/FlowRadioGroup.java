/*
 * Makes RadioButtons anywhere under this layout act as one group. After inflation, watch walks the
 * tree once and gives each button a listener. When a button becomes checked, that listener
 * unchecks the button recorded in checkedId, records the new id and tells the group listener.
 * protect stops the uncheck it triggers from re-entering, and check() keeps the group listener out
 * by swapping it out.
 */
package com.selvora.app.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit in nested layouts: checking one, by a tap or by
 * setChecked, unchecks the others and tells the listener.
 */
public class FlowRadioGroup extends LinearLayout {

    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;
    /**
     * True while an old button is being unchecked, so the nested callback returns at once.
     */
    private boolean protect;

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only buttons present at inflation are watched; buttons added later are not grouped.
        watch(this);
    }

    private void watch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        // Uncheck events are ignored; only the newly checked button drives the
                        // update.
                        if (!isChecked || protect) {
                            return;
                        }
                        protect = true;
                        // checkedId starts as NO_ID, for which findViewById gives null, so the
                        // first check has nothing to uncheck.
                        View old = findViewById(checkedId);
                        if (old instanceof RadioButton && old != button) {
                            ((RadioButton) old).setChecked(false);
                        }
                        protect = false;
                        checkedId = button.getId();
                        if (listener != null) {
                            listener.onCheckedChanged(FlowRadioGroup.this, checkedId);
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                // Recurses so buttons in nested layouts join the same group.
                watch((ViewGroup) child);
            }
        }
    }

    /** Checks the button with that id, and unchecks the others, without telling the listener. */
    public void check(int id) {
        OnCheckedChangeListener told = listener;
        // With the listener null, the callback still unchecks the old button and updates checkedId
        // but tells no one.
        listener = null;
        ((RadioButton) findViewById(id)).setChecked(true);
        listener = told;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlowRadioGroup group, int checkedId);
    }
}
