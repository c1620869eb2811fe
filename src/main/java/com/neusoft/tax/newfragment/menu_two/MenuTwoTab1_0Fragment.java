/*
 * Starts a server lookup for the signed-in taxpayer as soon as its view is built, and wires the
 * spinner and button. The request body is the JSON object {"nsrlsh": taxpayer id}, URL-encoded and
 * sent as the "json" form field to the getSbdjxx method on the configured server.
 * AgencyLoadResponseHandler receives the response along with this fragment and the progress
 * dialog. The post is asynchronous, so createViewImpl returns and the listeners are attached
 * before any response arrives.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentOrder;
import com.neusoft.tax.newfragment.menu_two.model.TableData;
import com.neusoft.tax.newfragment.menu_two.model.TableRecord;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuTwoTab1_0Fragment extends BaseFragment {

    Spinner typeSpinner;
    Spinner periodSpinner;
    ArrayAdapter<String> typeAdapter;
    ArrayAdapter<String> periodAdapter;
    List<String> typeNames;
    List<String> periodNames;
    
    /**
     * Of these fields, only typeItems is set here, to an empty list, before the request goes out.
     */
    List<TableRecord> typeItems;
    List<AssessmentOrder> periodItems;
    TableRecord selectedType;
    AssessmentOrder selectedPeriod;
    private Button queryButton;
    public TableData selectedInfo;
    String encodedParams;

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shenbaojiaoshui_tab5_0,
                null, true);

        typeSpinner = (Spinner) view
                .findViewById(R.id.shenbaojiaoshui_tab5_0_spinner1);
        periodSpinner = (Spinner) view
                .findViewById(R.id.shenbaojiaoshui_tab5_0_spinner2);
        queryButton = (Button) view.findViewById(R.id.shenbaojiaoshui_tab5_0_button);
        AppUtils utils = new AppUtils();
        typeItems = new ArrayList<TableRecord>();
        String serverUrl = utils.getServerUrl(getActivity());
        String serviceUrl = serverUrl
                + "/wsbs/InteractionByMobileAction.do?method=getSbdjxx";
        String taxId = utils.getTaxpayerId(getActivity());
        Map<String, String> map = new HashMap<String, String>();
        map.put("nsrlsh", taxId);
        // json-simple serializes the single-entry map to one JSON object string.
        encodedParams = org.json.simple.JSONValue.toJSONString(map);
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run; if it did, the unencoded JSON would be sent.
            encodedParams = URLEncoder.encode(encodedParams, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();

        params.put("json", encodedParams);
        AsyncHttpClient client = HttpClientManager.getInstance()
                .getHttpClient(getActivity().getBaseContext());
        AppUtils appUtils = new AppUtils();
        // The dialog is created here and handed to the response handler.
        Dialog pd = appUtils.createProgressDialog(getActivity(), "",
                getResources().getString(R.string.prompt_message));
        client.post(serviceUrl, params, new AgencyLoadResponseHandler(
                this, pd));
        
        // At this point the type spinner has no adapter set by the shown code.
        typeSpinner.setOnItemSelectedListener(new AgencySelectedListener(
                MenuTwoTab1_0Fragment.this));
        queryButton.setOnClickListener(new QueryButtonClickListener(this));
        return view;
    }

}
