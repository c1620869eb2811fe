package com.neusoft.tax;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.base.DatabaseHelper;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 电子发票: shows the e-invoice of the scanned QR text (extra "result"), keeps it on the phone (table dkfp), asks the
 * server whether it is still unused and lets the user mark it as used.
 * The QR text of an e-invoice is "01,type,code,number,amount,yyyyMMdd[,check code,...]".
 */
public class Fapiaofangwei2Activity extends BaseActivity {

	/** The request of this invoice's state check and use: json {fpdm, fphm}, URL-encoded. */
	String encodedJson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.activity_fapiaofangwei2);

		TextView fpfw2Text1 = (TextView) findViewById(R.id.activity_fapiaofangwei2_textView1);
		Button invoiceUseButton = (Button) findViewById(R.id.activity_fapiaofangwei2_button1);
		// Hidden here; the button is passed to the response handler.
		invoiceUseButton.setVisibility(View.INVISIBLE);
		invoiceUseButton.setOnClickListener(new InvoiceUseClickListener(this, invoiceUseButton));

		String invoiceCode = getIntent().getStringExtra("result");
		// A missing extra is read as empty text, which has no invoice fields.
		if (invoiceCode == null) {
			invoiceCode = "";
		}
		String[] fields = fields(invoiceCode);
		// Only text that parses as an e-invoice is saved, with the local time of the scan; the
		// not-exists check stores each text once, however often it is scanned.
		if (fields != null) {
			// 保存电子发票到手机 (once)
			DatabaseHelper.getInstance(this).execSQL(
					"insert into dkfp (d, content) select ?, ? where not exists (select 1 from dkfp where content = ?)",
					new String[] { new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), invoiceCode,
							invoiceCode });
		}

		Map<String, String> map = new HashMap<String, String>();
		// Text that is not an e-invoice is still queried, with empty fpdm and fphm.
		map.put("fpdm", fields == null ? "" : fields[2]);
		map.put("fphm", fields == null ? "" : fields[3]);
		// E.g. for "01,10,1234,5678,9.50,..." this gives fpdm "1234" and fphm "5678".
		encodedJson = JSONValue.toJSONString(map);
		try {
			encodedJson = URLEncoder.encode(encodedJson, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String url = new AppUtils().getServerUrl(this)
				+ "/wsbs/InteractionByMobileAction.do?method=queryInvoiceUseState";
		RequestParams params = new RequestParams();
		params.put("json", encodedJson);
		Dialog dialog = new AppUtils().showLoadingDialog(this, "", getResources().getString(R.string.prompt_message));
		HttpClientManager.getInstance().getHttpClient(getBaseContext()).post(url, params,
				new Fapiaofangwei2ResponseHandler(this, dialog, invoiceUseButton, fpfw2Text1, invoiceCode));
	}

	/** The fields of an e-invoice QR text, or null when the text is none. */
	static String[] fields(String invoiceCode) {
		// split drops trailing empty fields; at least six fields with a non-empty code and number
		// are needed.
		String[] fields = invoiceCode.split(",");
		return fields.length >= 6 && fields[2].length() > 0 && fields[3].length() > 0 ? fields : null;
	}

	/** The e-invoice of a QR text as lines to read. */
	public String decodeResult(String invoiceCode) {
		String[] fields = fields(invoiceCode);
		if (fields == null) {
			// Text that is not an e-invoice is shown unchanged.
			return invoiceCode;
		}
		// An eight-character yyyyMMdd date is shown as yyyy-MM-dd; any other date as it is.
		String date = fields[5].length() == 8
				? fields[5].substring(0, 4) + "-" + fields[5].substring(4, 6) + "-" + fields[5].substring(6) : fields[5];
		StringBuilder text = new StringBuilder();
		text.append("发票代码：").append(fields[2]).append('\n');
		text.append("发票号码：").append(fields[3]).append('\n');
		text.append("开票金额：").append(fields[4]).append(" 元\n");
		text.append("开票日期：").append(date);
		// The check code is shown only when a seventh field exists.
		if (fields.length > 6) {
			text.append('\n').append("校验码：").append(fields[6]);
		}
		return text.toString();
	}
}
