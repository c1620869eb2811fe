/*
 * Login-style form with name and password fields, an agree checkbox and a layout section;
 * Tab1_1_0CheckedListener reacts to the checkbox and Tab1_1_0SubmitClickListener to the button,
 * both given this fragment. onStart empties both fields and unchecks the box each time the
 * fragment becomes visible, so returning to this screen shows a blank form.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class NashuifuwuTab1_1_0Fragment extends BaseFragment {
    public EditText nameEditText;
    public EditText passwordEditText;
    public Button loginButton;
    public CheckBox agreeCheckBox;
    public RelativeLayout layout;

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 定义视图
        View view = inflater.inflate(R.layout.fragment_nashuifuwu_tab1_1_0, null, true);
        // 获取控件
        this.nameEditText = (EditText) view.findViewById(R.id.nashuifuwu_tab1_1_0_editText1);
        this.passwordEditText = (EditText) view.findViewById(R.id.nashuifuwu_tab1_1_0_editText2);
        this.loginButton = (Button) view.findViewById(R.id.nashuifuwu_tab1_1_0_button1);
        this.agreeCheckBox = (CheckBox) view.findViewById(R.id.nashuifuwu_tab1_1_0_checkBox1);
        this.layout = (RelativeLayout) view.findViewById(R.id.nashuifuwu_tab1_1_0_relativeLayout1);
        // 设置checkbox事件
        this.agreeCheckBox.setOnCheckedChangeListener(new Tab1_1_0CheckedListener(this));
        // 设置按钮点击事件
        this.loginButton.setOnClickListener(new Tab1_1_0SubmitClickListener(this));

        return view;

    }
    @Override
	public void onStart() {
		super.onStart();
		this.nameEditText.setText("");
		this.passwordEditText.setText("");
		// Unchecking fires the checked-change listener only when the box was checked, so its
		// unchecked-state handling runs again here in that case.
		this.agreeCheckBox.setChecked(false);
	}

}
