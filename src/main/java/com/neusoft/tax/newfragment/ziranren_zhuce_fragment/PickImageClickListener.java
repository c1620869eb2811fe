/*
 * Opens a PicturePickerDialog over the second-step fragment when the photo view is tapped, after a
 * short message, and keeps the dialog on the fragment as imageDialog.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

class PickImageClickListener implements View.OnClickListener {

    final ZiranrenzhuceTab1_1Fragment fragment;

    PickImageClickListener(ZiranrenzhuceTab1_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showMessage(fragment.getActivity(), "选择图片");
        fragment.imageDialog = new PicturePickerDialog(fragment, fragment.getActivity(), R.style.MyDialog);
        fragment.imageDialog.show();
    }
}
