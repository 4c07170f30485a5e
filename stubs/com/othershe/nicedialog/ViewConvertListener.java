/*
 * Stand-in for the NiceDialog library's listener (see BaseNiceDialog): fills the dialog's
 * views once they are inflated.
 */
package com.othershe.nicedialog;

/**
 * An interface here; the library's is an abstract Parcelable class.
 */
public interface ViewConvertListener {
    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
