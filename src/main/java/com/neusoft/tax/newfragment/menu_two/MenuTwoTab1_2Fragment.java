/*
 * Builds a form with three spinners for type, period and level, using fixed labels, plus a submit
 * button. There are two types coded 1 and 2 and nine levels coded 1 to 9, and the three period
 * labels are computed from today. codeMap turns every label, including each trailing prompt, into
 * its code, and prompts map to "X". Each spinner gets its own adapter class with this fragment,
 * SelectionVisibilityListener is attached to the type spinner, and SubmitOrderClickListener
 * handles the button.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentDetail;
import com.neusoft.tax.newfragment.menu_two.model.QueryParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MenuTwoTab1_2Fragment extends BaseFragment {
	private Button submitButton;
	Spinner typeSpinner;
	Spinner periodSpinner;
	Spinner levelSpinner;
	private ArrayAdapter<String> typeAdapter;
	private ArrayAdapter<String> periodAdapter;
	private ArrayAdapter<String> levelAdapter;

	String[] typeNames;
	String[] periodNames;
	String[] levelNames;

	String typeCode = "";
	String periodCode = "";
	String levelCode = "";
	/**
	 * Period and level labels share the code values "1" to "3" but are separate keys. Lookups go
	 * by label, and a "~" date range never equals a level label, so they do not clash.
	 */
	HashMap<String, String> codeMap;
	String remark;
	List<AssessmentDetail> itemList;
	public QueryParams taxInfo;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shenbaojiaoshui_tab5_2,
				null, true);
		typeSpinner = (Spinner) view
				.findViewById(R.id.shenbaojiaoshui_tab5_2_spinner1);
		periodSpinner = (Spinner) view
				.findViewById(R.id.shenbaojiaoshui_tab5_2_spinner2);
		levelSpinner = (Spinner) view
				.findViewById(R.id.shenbaojiaoshui_tab5_2_spinner3);

		submitButton = (Button) view
				.findViewById(R.id.shenbaojiaoshui_tab5_2_button1);

		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Parsing with the yyyy-MM-dd pattern ignores the time suffix, so the cutoff is midnight
		// at the start of June 30, and June 30 itself takes the else branch.
		String pointDay = new String(year + "" + "-06-" + "30" + " 23:59:59");
		String todayDay = sdf.format(new Date());

		String period1 = "";
		String period2 = "";
		String period3 = "";
		// Second half-year, following first half-year and the whole year spanning both, relative to today
		try {
			// If the year is Y and today is before the cutoff, the labels are
			// (Y-1)-07-01~(Y-1)-12-31, Y-01-01~Y-06-30 and (Y-1)-07-01~Y-06-30; from the cutoff
			// onward, each shifts forward one year.
			if (sdf.parse(todayDay).before(sdf.parse(pointDay))) {

				period1 = (year - 1) + "-07-01~" + (year - 1) + "-12-31";
				period2 = year + "-01-01~" + year + "-06-30";
				period3 = (year - 1) + "-07-01~" + year + "-06-30";
			} else {
				period1 = year + "-07-01~" + year + "-12-31";
				period2 = (year + 1) + "-01-01~" + (year + 1) + "-06-30";
				period3 = year + "-07-01~" + (year + 1) + "-06-30";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		codeMap = new HashMap<String, String>();
		itemList = new ArrayList<AssessmentDetail>();
		// Each prompt label is placed last so that setSelection(length - 1) below can start every
		// spinner on it.
		typeNames = new String[] { "养老保险", "医疗保险", "请选择险种:" };
		periodNames = new String[] { period1, period2, period3, "请选择所属期:" };
		levelNames = new String[] { "第一档", "第二档", "第三档", "第四档", "第五档",
				"第六档", "第七档", "第八档", "第九档", "请选择档次:" };
		codeMap.put("养老保险", "1");
		codeMap.put("医疗保险", "2");
		codeMap.put("请选择险种:", "X");
		codeMap.put(period1, "1");
		codeMap.put(period2, "2");
		codeMap.put(period3, "3");
		codeMap.put("请选择所属期:", "X");
		codeMap.put("第一档", "1");
		codeMap.put("第二档", "2");
		codeMap.put("第三档", "3");
		codeMap.put("第四档", "4");
		codeMap.put("第五档", "5");
		codeMap.put("第六档", "6");
		codeMap.put("第七档", "7");
		codeMap.put("第八档", "8");
		codeMap.put("第九档", "9");
		codeMap.put("请选择档次:", "X");
		typeAdapter = new FirstOptionAdapter(this, getActivity()
				.getBaseContext(), R.layout.spinnew_text_top_new, typeNames);
		typeAdapter.setDropDownViewResource(R.layout.spinnew_text_down_new);

		periodAdapter = new SecondOptionAdapter(this, getActivity()
				.getBaseContext(), R.layout.spinnew_text_top_new, periodNames);
		periodAdapter.setDropDownViewResource(R.layout.spinnew_text_down_new);
		levelAdapter = new ThirdOptionAdapter(this, getActivity()
				.getBaseContext(), R.layout.spinnew_text_top_new, levelNames);
		levelAdapter.setDropDownViewResource(R.layout.spinnew_text_down_new);
		typeSpinner.setAdapter(typeAdapter);
		periodSpinner.setAdapter(periodAdapter);
		levelSpinner.setAdapter(levelAdapter);

		// All three spinners open on their prompt entries, whose codes are "X".
		typeSpinner.setSelection(typeNames.length - 1, true);
		periodSpinner.setSelection(periodNames.length - 1, true);
		levelSpinner.setSelection(levelNames.length - 1, true);

		// The level spinner starts hidden. Only the type spinner gets a selection listener here;
		// the period and level spinners get none.
		typeSpinner.setVisibility(View.VISIBLE);
		periodSpinner.setVisibility(View.VISIBLE);
		levelSpinner.setVisibility(View.INVISIBLE);

		typeSpinner
				.setOnItemSelectedListener(new SelectionVisibilityListener(this));

		submitButton.setOnClickListener(new SubmitOrderClickListener(this));

		return view;
	}
}
