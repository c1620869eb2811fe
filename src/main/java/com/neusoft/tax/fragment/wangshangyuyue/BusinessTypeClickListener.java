/*
 * When a business-type row is tapped, records the tax code and that row's business type name and
 * code in the activity's shared AppointmentInfo. It then replaces the Tab1Content container with a
 * new WangshangyuyueTab1_1Fragment. The model is filled before the switch because the next
 * screen's requests send these values.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.WangshangyuyueActivity;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

class BusinessTypeClickListener implements View.OnClickListener {
	final BusinessTypeAdapter adapter;
	private final int position;

	BusinessTypeClickListener(BusinessTypeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 将统一信用代码,业务类型编号和名称存放到模型中
		AppointmentInfo model = ((WangshangyuyueActivity) adapter.fragment
				.getActivity()).getModel();
		model.setTaxCode(adapter.fragment.helper.getSwdm(adapter.fragment
				.getActivity()));
		// The entry is read at click time by stored position, so it reflects fragment.items as it
		// is then.
		model.setBusinessTypeName(((CertType) adapter.fragment.items.get(position)).getName());
		model.setBusinessTypeCode(((CertType) adapter.fragment.items.get(position)).getCode());
		// 切换页面
		FragmentTransaction trans = adapter.fragment.getActivity()
				.getSupportFragmentManager().beginTransaction();
		// 设置替换
		trans.replace(R.id.Tab1Content, new WangshangyuyueTab1_1Fragment());
		// 添加到返回栈
		trans.addToBackStack(null);
		// 提交事务
		trans.commit();
	}
}
