/*
 * Builds a screen through data binding with three tappable rows. The about row opens
 * FaceBackActivity. The clear row shows a small loading dialog that closes itself after 2000 ms.
 * The feedback row shows a version dialog that its button closes. Both dialogs go through the
 * hosting activity's support FragmentManager, so the fragment must be attached when a row is
 * tapped.
 */
package com.lm.zk.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lm.zk.Fragment3LayoutBinding;
import com.lm.zk.R;
import com.lm.zk.ui.activity.FaceBackActivity;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

public class MyFramment extends Fragment {

    /**
     * Set in onCreateView and null before it. initView reads the row views from it, so it must run
     * after inflation.
     */
    public Fragment3LayoutBinding myBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The passed inflater and container are not used. A null parent with attachToRoot false
        // returns a detached root whose layout params are not built against the container.
        myBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment3_layout, null, false);
        initView();
        return myBinding.getRoot();
    }

    private void initView() {

        myBinding.layoutFragment3About.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), FaceBackActivity.class);
            startActivity(intent);

        });
        myBinding.layoutFragment3Clear.setOnClickListener(v -> {
            showDialog4();

        });
        myBinding.layoutFragment3Feedback.setOnClickListener(v -> {
            dialog();
        });
    }
    public void showDialog4() {
        // Layout, width 180, height 130 and dim 0.2 are passed to NiceDialog as they stand. No
        // button handler is attached, so only the delayed message from convertView closes this
        // dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.loading_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // This Handler posts to the looper of the thread running convertView. Its
                        // single delayed message dismisses the dialog if it is still added, even
                        // after the activity's state is saved.
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (dialog.isAdded()) {
                                    dialog.dismissAllowingStateLoss();
                                }
                                // Returning false leaves the message to the Handler's own
                                // handleMessage after the dismiss check.
                                return false;
                            }
                        }).sendEmptyMessageDelayed(0, 2000);
                    }
                })
                .setWidth(180)
                .setHeight(130)
                .setDimAmount(0.2f)
                .show(getActivity().getSupportFragmentManager());
    }

    private void dialog() {
        // Unlike the loading dialog, this one sets a margin of 60 and no explicit width or height.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_version)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        // Only the confirm button closes this dialog, through the dialog instance
                        // captured from convertView.
                        holder.setOnClickListener(R.id.bt_version_sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(60)
                .show(getActivity().getSupportFragmentManager());
    }

}
