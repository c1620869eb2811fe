/*
 * Checks and submits the booking form. If hiddenText1 is empty, it asks the user to choose a time
 * slot. Otherwise it copies the date, the selected spinner entry's name and code, hiddenText1 as
 * time slot and hiddenText2 as remark into the shared model, then opens an OrderDetailDialog with
 * it.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.WangshangyuyueActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

class SubmitAppointmentListener implements View.OnClickListener {
	final WangshangyuyueTab1_1Fragment fragment;

	SubmitAppointmentListener(WangshangyuyueTab1_1Fragment ref) {
		fragment = ref;
	}

	@Override
	public void onClick(View v) {
		// An empty hiddenText1 counts as no slot chosen, and in that case nothing is written to
		// the model.
		if ("".equals(fragment.hiddenText1.getText().toString())) {
			AppUtils.showMessage(fragment.getActivity(), "请选择时间段");
		} else {
			// 将预约信息存放到模型中
			AppointmentInfo model = ((WangshangyuyueActivity) fragment
					.getActivity()).getModel();
			model.setAppointmentDate(fragment.textView.getText().toString());
			// Name and code both come from the same selected entry, so a spinner with no selection
			// throws NullPointerException here.
			model.setServiceName(((CertType) fragment.spinner.getSelectedItem())
					.getName());
			model.setBsfftCode(((CertType) fragment.spinner.getSelectedItem())
					.getCode());
			model.setTimeSlot(fragment.hiddenText1.getText().toString());
			model.setRemark(fragment.hiddenText2.getText().toString());

			Dialog dialog = new OrderDetailDialog(fragment,
					fragment.getActivity(), R.style.MyDialog, model);
			dialog.show();
		}
	}
}
