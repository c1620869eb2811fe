/*
 * Shows the selected orders in a themed dialog before payment. onCreate copies each DetailItem's
 * name, period and amount into maps that a SimpleAdapter binds to the row layout. At the same time
 * it collects each item's order number into a JSON array. The confirm button gets a
 * DetailConfirmListener holding that array, and the three string fields are later filled by
 * PaymentResponseHandler2 from the server reply.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_two.model.DetailItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.simple.JSONArray;

class DetailDialog2 extends Dialog {

    /**
     * Owning fragment; supplies the activity context and is reached through this dialog by the
     * listener and the response handler.
     */
    final MenuTwoTab3_1Fragment fragment;
    Context context;
    SimpleAdapter adapter;
    Button confirmButton;
    List<DetailItem> details;
    boolean initialized = false;
    ListView listView;
    List<HashMap<String, String>> rows;
    HashMap<String, String> row;
    /**
     * Receipt number, tax office and taxpayer id stay null until PaymentResponseHandler2 copies
     * them from a reply whose code is "1".
     */
    String receiptNo;
    String taxOffice;
    String taxpayerId;

    public DetailDialog2(MenuTwoTab3_1Fragment fragment, Context context, int theme, List details) {
        super(context, theme);
        this.fragment = fragment;
        this.context = context;
        this.details = details;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mx_dialogforcx_display);
        setCancelable(true);
        listView = (ListView) findViewById(R.id.mx_dialog_displayforcx_listView1);

        rows = new ArrayList<HashMap<String, String>>();

        // Order numbers are collected in the same order as the rows, one per detail item, and go
        // only to the confirm listener, not to the list view.
        JSONArray hdbhs= new JSONArray();
        for (int i = 0; i < details.size(); i++) {
                row = new HashMap<String, String>();
                row.put("XM", details.get(i).getXm());
                row.put("SuoShuQi", details.get(i).getSuoShuQi());
                row.put("JinE", details.get(i).getJinE());
                hdbhs.add(details.get(i).getHdbh());
                rows.add(row);

        }

        // The keys XM, SuoShuQi and JinE map in order onto the three text views of each row
        // layout.
        adapter = new SimpleAdapter(fragment.getActivity(), rows, R.layout.hedingdanforcx_mx, new String[] { "XM",
                                "SuoShuQi", "JinE" }, new int[] { R.id.hedingdanforcx_mx_textView2, R.id.hedingdanforcx_mx_textView4,
                                R.id.hedingdanforcx_mx_textView6 });
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        confirmButton = (Button) findViewById(R.id.mx_dialog_displayforcx_button1);
        // A new listener is attached on each onCreate, so the array it posts always matches the
        // rows shown.
        confirmButton.setOnClickListener(new DetailConfirmListener(this,hdbhs));
    }
}
