// Stand-in for NiceDialog (com.shehuan.nicedialog, not served by Maven Central): only the members this app calls.
package com.shehuan.nicedialog;

/**
 * Fills in the views of a {@link NiceDialog} once its layout is inflated.
 */
public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
