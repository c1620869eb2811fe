/*
 * Real-name form that takes the taxpayer's name and ID from the MenuOneActivity's model and shows
 * them as hints, with the ID partly masked. It also clears both password fields. The same model
 * object is kept as userInfo. RealNameSubmitListener receives this fragment so it can read the
 * inputs, hostContext and userInfo. handler is created with this fragment when the fragment object
 * is constructed.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_one.state.TaxpayerInfo;

public class MenuOneTabalirename_1Fragment extends BaseFragment {
	/* 组件定义区 */
	private Button submitButton;
	// 输入框
	EditText nameEdit; // 姓名
	EditText idEdit; // 证件号码
	EditText passwordEdit; // 密码
	EditText confirmPasswordEdit; // 确认密码
	// 上下文
	Context hostContext;
	// 线程定义
	public Handler handler = new ProgressMessageHandler2(this);
	// 计时器
	WaitingDialog3 countdownTimer;

	/* 变量定义区 */
	String phoneNumber;
	// 服务器响应
	String responseText;
	// 纳税人基本信息
	public TaxpayerInfo userInfo;

	/* 工具类定义区 */
	AppUtils utils = new AppUtils();

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		/* 初始化视图 */
		View view = inflater.inflate(
				R.layout.fragment_menuone_tab_alirename_0, null, true);

		/* 获取上下文 */
		hostContext = getActivity();

		/* 获取组件 */
		// 按钮
		submitButton = (Button) view.findViewById(R.id.alirelname_tab_0_button2);

		// 输入框
		nameEdit = (EditText) view.findViewById(R.id.alirelname_tab_0_editText1);
		idEdit = (EditText) view.findViewById(R.id.alirelname_tab_0_editText2);
		passwordEdit = (EditText) view
				.findViewById(R.id.alirelname_tab_0_editText3);
		confirmPasswordEdit = (EditText) view
				.findViewById(R.id.alirelname_tab_0_editText4);

		/* 进行其他初始化 */
		// 填充可见输入框
		nameEdit.setHint(((MenuOneActivity) getActivity())
				.getMenuOneModel().getTitle());
		// Requires the host activity to be a MenuOneActivity; otherwise the cast throws
		// ClassCastException.
		String taxpayerId = ((MenuOneActivity) getActivity())
				.getMenuOneModel().getContent();
		String star = "********";
		// Keeps characters 0–5, replaces characters 6–13 with eight asterisks and keeps the rest.
		// An 18-character value gives 6 + 8 + 4 = 18 characters. A value shorter than 14
		// characters makes substring throw. Only the hint is masked; the full value stays in
		// userInfo.
		taxpayerId = taxpayerId.substring(0, 6) + star
				+ taxpayerId.substring(14);
		idEdit.setHint(taxpayerId);
		passwordEdit.setText("");
		// The password fields start empty every time the view is built.
		confirmPasswordEdit.setText("");
		// 获取纳税人基本信息
		userInfo = ((MenuOneActivity) getActivity())
				.getMenuOneModel();

		/* 注册事件监听 */
		// 监听“注册”按钮点击
		submitButton.setOnClickListener(new RealNameSubmitListener(this));

		return view;
	}
}
