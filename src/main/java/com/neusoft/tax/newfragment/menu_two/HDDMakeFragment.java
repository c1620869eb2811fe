/*
 * Builds a form with three linked spinners, a date range and a submit button from a JSON array
 * passed in the fragment arguments under "pzmx". Each JSON entry gives a type code ("zspm"), its
 * label ("zspmmc") and a JSON array of level labels ("dcmc"). Every label shown, including the
 * trailing prompt entries, goes into codeMap, which turns it into a code. The detail map keeps
 * each type's level list for SpinnerLinkListener. Period labels are computed from today's date,
 * and the bounds of the widest period are handed to the two date-button listeners. The fragment
 * passes itself to each adapter and listener it creates.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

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
import java.util.Map;

public class HDDMakeFragment extends BaseFragment {

	Spinner typeSpinner;
	Spinner periodSpinner;
	Spinner levelSpinner;
	private ArrayAdapter<String> typeAdapter;
	private ArrayAdapter<String> periodAdapter;
	ArrayAdapter<String> levelAdapter;
	private Button submitButton;

	String[] typeNames;
	String[] periodNames;
	
	String typeCode = "";
	String periodCode = "";
	String levelCode = "";
	/**
	 * Maps each visible spinner label to its code: prompt labels map to "X", period labels to "1"
	 * to "3", and level labels to their 1-based position.
	 */
	HashMap<String, String> codeMap;
	
	List<AssessmentDetail> itemList;

	String selectedCode;
    TextView startDateText;
    TextView endDateText;
    /**
     * Must hold a JSON array, because the loop below calls size() on its parse result.
     */
    private String pzmxJson;
    public QueryParams taxInfo;

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_shenbaojiaoshui_tab5_2hddmake, null, true);

        typeSpinner = (Spinner) view
                .findViewById(R.id.shenbaojiaoshui_tab5_2HDDMake_spinner1);
        periodSpinner = (Spinner) view
                .findViewById(R.id.shenbaojiaoshui_tab5_2HDDMake_spinner2);
        levelSpinner = (Spinner) view
                .findViewById(R.id.shenbaojiaoshui_tab5_2HDDMake_spinner3);
        submitButton = (Button) view
                .findViewById(R.id.shenbaojiaoshui_tab5_2HDDMake_button1);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pzmxJson = bundle.getString("pzmx");
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing with the yyyy-MM-dd pattern reads only the leading date and ignores the time
        // suffix, so the cutoff is midnight at the start of June 30. On June 30 itself the else
        // branch runs.
        String pointDay = new String(year + "" + "-06-" + "30" + " 23:59:59");
        String todayDay = sdf.format(new Date());
        String period1 = "";
        String period2 = "";
        String period3 = "";
        // Second half-year, following first half-year and the whole year spanning both, relative to today
        try {
            // todayDay is formatted and then reparsed, so the comparison is by day only. If the
            // year is Y and today is before the cutoff, the labels are (Y-1)-07-01~(Y-1)-12-31,
            // Y-01-01~Y-06-30 and (Y-1)-07-01~Y-06-30; otherwise each shifts forward one year.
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
        // min and max are the start and end of period3, the span covering both half-years; they go
        // to the start and end date listeners below.
        String max = period3.split("~")[1];
        String min = period3.split("~")[0];
        codeMap = new HashMap<String, String>();
        itemList = new ArrayList<AssessmentDetail>();
        // The prompt label sits last so that setSelection(length - 1) below shows it as the
        // initial choice.
        periodNames = new String[] { period1, period2, period3, "请选择所属期:" };
        codeMap.put("请选择险种:", "X");
        codeMap.put(period1, "1");
        codeMap.put(period2, "2");
        codeMap.put(period3, "3");
        codeMap.put("请选择所属期:", "X");
        // Fixed level labels are registered here; level labels parsed from JSON below add to them
        // or overwrite them.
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
        // Each array element is cast to a Map, and its "dcmc" value is itself a JSON array in
        // string form, hence the second parse inside the loop.
        org.json.simple.JSONArray pzArray = (org.json.simple.JSONArray) org.json.simple.JSONValue.parse(pzmxJson);
        Map<String, List<String>> detail = new HashMap<String, List<String>>();
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < pzArray.size(); i++) {
            List<String> list = new ArrayList<String>();
            String code = ((Map<String, Object>) pzArray.get(i)).get("zspm").toString();
            String name = ((Map<String, Object>) pzArray.get(i)).get("zspmmc").toString();
            String levelJson = ((Map<String, Object>) pzArray.get(i)).get("dcmc").toString();
            List<String> levelList = (org.json.simple.JSONArray) org.json.simple.JSONValue.parse(levelJson);
            for (int index = 0; index < levelList.size(); index++) {
                // Level codes are 1-based positions within one type's list. Because codeMap is
                // keyed by label alone, a label that appears under several types keeps the code
                // from the last type parsed.
                codeMap.put(levelList.get(index).toString(), String.valueOf(index + 1));
            }
            // The prompt is appended after the codes are assigned, so it keeps its "X" code and
            // sits last in each type's level list.
            levelList.add("请选择档次:");
            detail.put(name, levelList);
            // The type label maps to its "zspm" code; a repeated type name overwrites the earlier
            // code in codeMap and the earlier level list in detail.
            codeMap.put(name, code);
            items.add(name);
        }
        items.add("请选择险种:");
        typeNames = items.toArray(new String[items.size()]);
        typeAdapter = new ListCountAdapter(this, getActivity()
                .getBaseContext(), R.layout.spinnew_text_top_new, typeNames);
        typeAdapter.setDropDownViewResource(R.layout.spinnew_text_down_new);

        periodAdapter = new HddArrayAdapter(this, getActivity()
                .getBaseContext(), R.layout.spinnew_text_top_new, periodNames);
        periodAdapter.setDropDownViewResource(R.layout.spinnew_text_down_new);
        typeSpinner.setAdapter(typeAdapter);
        periodSpinner.setAdapter(periodAdapter);
        // Both spinners open on their trailing prompt entries.
        typeSpinner.setSelection(typeNames.length - 1, true);
        periodSpinner.setSelection(periodNames.length - 1, true);
        typeSpinner.setVisibility(View.VISIBLE);
        // Only the type spinner starts visible. levelSpinner gets no adapter here, and the
        // per-type level lists reach SpinnerLinkListener through detail.
        periodSpinner.setVisibility(View.INVISIBLE);
        levelSpinner.setVisibility(View.INVISIBLE);
        typeSpinner
                .setOnItemSelectedListener(new SpinnerLinkListener(this,detail));

        // Both date listeners share this one Calendar instance.
        Calendar dataC = Calendar.getInstance(); 
        startDateText = (TextView) view.findViewById(R.id.fragment_shenbaojiaoshui_tab5_2HDDMake_textView1);    
        Button startDateButton = (Button) view.findViewById(R.id.fragment_shenbaojiaoshui_tab5_2HDDMake_button1);    
        startDateButton.setOnClickListener(new MinDateClickListener(this, dataC, min));

        endDateText = (TextView) view.findViewById(R.id.fragment_shenbaojiaoshui_tab5_2HDDMake_textView2);   
         
        Button endDateButton = (Button) view.findViewById(R.id.fragment_shenbaojiaoshui_tab5_2HDDMake_button2);  
        endDateButton.setOnClickListener( new MaxDateClickListener(this, dataC, max));
        submitButton.setOnClickListener(new HeDingDanQueryClickListener(this));
        return view;
    }
}
