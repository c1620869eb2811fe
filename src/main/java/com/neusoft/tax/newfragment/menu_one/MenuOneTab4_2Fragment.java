/*
 * Lets the user pick a date and a time slot. createViewImpl wires a date button and a confirm
 * button to listeners that receive this fragment. It then fills timeSlots with four sample
 * StatusInfo entries and shows them in a grid through TimeSlotAdapter. The listeners and the
 * adapter work through the package-visible fields here: dateView, the two dialogs, timeSlots,
 * selectedTimeIndex and calendar.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_one.state.StatusInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MenuOneTab4_2Fragment extends BaseFragment {
	/* 组件定义区 */
	private Button dateButton;
	private Button confirmButton;
	private GridView timeGridView;

	/* 变量定义区 */
	TextView dateView;
	Dialog dateDialog;
	Dialog timeDialog;
	/**
	 * Raw list of StatusInfo items; TimeSlotAdapter receives this fragment to reach it.
	 */
	List timeSlots = new ArrayList();
	private AppUtils utils=new AppUtils();

	/**
	 * Starts at -1, which is not a valid index into timeSlots.
	 */
	int selectedTimeIndex = -1;
	/**
	 * Created once, holding the current date and time, when the fragment object is constructed.
	 */
	final Calendar calendar = Calendar.getInstance();

	/**
	 * Appends rather than replaces. Each call adds four entries, so a second createViewImpl on the
	 * same instance leaves eight in the list. The code field holds the hour text, and name numbers
	 * the slots 1 to 4.
	 */
	public void initTimeSlots() {
		/* 第一列数据 */
		StatusInfo si1 = new StatusInfo();
		si1.setCode("8:00");
		si1.setName("1");
		si1.setNote("0");
		/* 第二列数据 */
		StatusInfo si2 = new StatusInfo();
		si2.setCode("9:00");
		si2.setName("2");
		si2.setNote("1");
		/* 第三列数据 */
		StatusInfo si3 = new StatusInfo();
		si3.setCode("10:00");
		si3.setName("3");
		si3.setNote("2");
		/* 第四列数据 */
		StatusInfo si4 = new StatusInfo();
		si4.setCode("11:00");
		si4.setName("4");
		si4.setNote("0");

		timeSlots.add(si1);
		timeSlots.add(si2);
		timeSlots.add(si3);
		timeSlots.add(si4);
	}

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		/* 初始化视图 */
		View view = inflater
				.inflate(R.layout.fragment_yuyuepaihao_tab1_2, null, true);

		/* 获取组件 */
		dateView = (TextView) view
				.findViewById(R.id.yuyuepaihao_tab1_2_date);
		dateButton = (Button) view
				.findViewById(R.id.yuyuepaihao_tab1_2_dateButton);
		timeGridView = (GridView) view
				.findViewById(R.id.yuyuepaihao_tab1_2_time);
		confirmButton = (Button) view
				.findViewById(R.id.yuyuepaihao_tab1_2_button);

		/* 注册事件监听 */
		dateButton.setOnClickListener(new DatePickerClickListener(this));

		confirmButton.setOnClickListener(new ShowConfirmOrderClickListener(
				this));

		/* 如果要测试界面样式，此处初始化时添加测试数据 */
		initTimeSlots();

		// Built after initTimeSlots, so the adapter gets the filled list.
		TimeSlotAdapter ta = new TimeSlotAdapter(this, getActivity());
		timeGridView.setAdapter(ta);

		return view;
	}

}
