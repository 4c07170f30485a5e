/*
 * Stand-in for the NiceDialog library, which no registry here serves: a support DialogFragment
 * that shows layoutId, hands its views to convertView, and sizes its window in dp (the width
 * less the margin on each side when no width is set).
 */
package com.othershe.nicedialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public abstract class BaseNiceDialog extends DialogFragment {
    protected int layoutId;
    private int width;
    private int height;
    private int margin;
    private float dimAmount = 0.5f;

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 gives the default dialog theme, not the library's own NiceDialog style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = dimAmount;
        params.width = width > 0 ? (int) (width * metrics.density) : metrics.widthPixels - (int) (2 * margin * metrics.density);
        params.height = height > 0 ? (int) (height * metrics.density) : WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public void show(FragmentManager manager) {
        // Commits through DialogFragment.show with a null tag; the library's show commits allowing
        // state loss and first removes the dialog if it is already added.
        show(manager, null);
    }
}
