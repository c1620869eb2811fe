/*
 * Shows the tax-chat accounts the user follows and lets them be opened, unfollowed or added.
 * loadAccounts posts the stored access token and user id to the followed-accounts endpoint and
 * hands the reply to a listener built around this activity. refreshView then shows either an
 * empty-list tip or passes the shared accounts list to the swipe list's adapter. Row actions come
 * back through onItemAction: a delete asks for confirmation first, and a click opens that
 * account's article list. onCreate loads the credentials and builds the views before the first
 * request, and onRestart fetches the list again.
 */
package com.rennolio.itaxer.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.adapter.AccountAdapter;
import com.rennolio.itaxer.bean.TaxchatAccountBean;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.ui.SwipeListView;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述 我关注的税信号列表
 */
public class TaxChatActivity extends BaseActivity implements View.OnClickListener, ChatActionListener {
    /**
     * Backs the swipe list: the same list object goes to the adapter at construction and again
     * through setAccounts in refreshView, and onItemAction reads rows from it by position.
     */
    List<TaxchatAccountBean> accounts = new ArrayList<TaxchatAccountBean>();
    int accountCount;
    private EtaxApplication application;
    private ImageView addButton;
    private ImageButton backButton;
    SwipeListView listView;
    // 列表适配器
    AccountAdapter accountAdapter;
    // 加载进度对话框
    ProgressDialog progressDialog;
    private PrefsHelper prefs; // 用户基本信息
    // 用户认证标识
    private String accessToken;
    private String userId;
    private TextView titleView;
    private TextView tipView;

    /**
     * Built during field initialisation, before onCreate runs, with a reference to this activity.
     */
    Handler handler = new TaxChatHandler(this);

    // 取消关注
    final void cancelAccount(String taxchatId) {
        // Sends the credentials plus the account id to the unfollow endpoint and leaves the local
        // list as it is; the reply goes to the delete listener and failures go to the shared error
        // listener.
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", accessToken);
        params.put("user_id", userId);
        params.put("taxchat_id", taxchatId);
        RequestQueueHolder.add(ContextPostRequest.newInstance(UrlBuilder.buildUrl(application.getDomain(),
                "/v2/Tax/cancel_taxchat_account"), createCancelListener(), createErrorListener(), params));
    }

    private void initViews() {
        // Every view and resource is resolved by name at run time through getIdentifier, which
        // returns 0 for a name that is not in the package instead of failing at compile time.
        backButton = (ImageButton) findViewById(getResources().getIdentifier("btn_back", "id", getPackageName()));

        addButton = (ImageView) findViewById(getResources().getIdentifier("iv_register", "id", getPackageName()));
        addButton.setBackgroundResource(getResources().getIdentifier("web_plus", "drawable", getPackageName()));
        addButton.setVisibility(View.VISIBLE);

        listView = (SwipeListView) findViewById(getResources().getIdentifier("mlistView", "id", getPackageName()));
        titleView = (TextView) findViewById(getResources().getIdentifier("tv_title", "id", getPackageName()));
        tipView = (TextView) findViewById(getResources().getIdentifier("taxchat_account_tip", "id", getPackageName()));

        // 注册点击事件监听器
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        titleView.setText(getResources().getIdentifier("taxchat_title", "string", getPackageName()));

        // Passing this activity as the adapter's ChatActionListener lets the adapter report row
        // actions through onItemAction.
        accountAdapter = new AccountAdapter(getApplicationContext(), accounts, this);
        listView.setAdapter(accountAdapter);

    }

    // 刷新界面
    final void refreshView() {

        // 列表空时显示提示
        if (accounts == null || accounts.size() == 0) {
            // A null or empty list only shows the tip and leaves the adapter as it was; a
            // non-empty list hides the tip and replaces the adapter's data.
            tipView.setVisibility(View.VISIBLE);
            tipView.setText("您还没有关注的税信号");
        } else {
            tipView.setVisibility(View.GONE);
            accountAdapter.setAccounts(accounts);
        }
    }

    private Response.Listener<JSONObject> createAddedListener() {
        return new TaxChatListResponseListener(this);
    }

    private Response.Listener<JSONObject> createCancelListener() {

        return new TaxChatDeleteResponseListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new TaxChatErrorListener(this);
    }

    @Override
    public void onItemAction(View view, String action, int position, int itemPosition) {
        if ("delete".equals(action)) {
            // The confirm listener is given the row position rather than the account id, so it
            // depends on accounts still matching the rows when the button is tapped.
            AlertDialog.Builder normalDia = new AlertDialog.Builder(this);
            normalDia.setTitle("取消关注");
            normalDia.setMessage("确认要取消关注吗？");
            normalDia.setPositiveButton("确定", new TaxChatAccountClickListener(this, position));
            normalDia.setNegativeButton("取消", new TaxChatDialogListener(this));
            normalDia.show();
        } else if ("click".equals(action)) {
            Intent intent = new Intent(this, TaxChatArticleListActivity.class);
            // position indexes accounts directly; TaxChatArticleListActivity reads the id and name
            // extras in its onCreate.
            intent.putExtra("taxchat_id", accounts.get(position).getId());
            intent.putExtra("taxchat_name", accounts.get(position).getName());
            intent.putExtra("icon_url", accounts.get(position).getIcon());
            startActivity(intent);
            overridePendingTransition(getResources().getIdentifier("in", "anim", getPackageName()), getResources().getIdentifier("out", "anim", getPackageName()));
        }
    }

    public void loadAccounts() {

        // 建立请求参数
        Map<String, String> params = new HashMap<String, String>();
        // Both callers, onCreate and onRestart, send only the stored token and user id.
        params.put("access_token", accessToken);
        params.put("user_id", userId);
        RequestQueueHolder.add(ContextPostRequest.newInstance(
                UrlBuilder.buildUrl(application.getDomain(), "/v2/Tax/taxchat_account_added"),
                createAddedListener(), createErrorListener(), params));
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            Intent intent = new Intent(this, TaxchatAccountListActivity.class);
            startActivity(intent);
        } else if (v == backButton) {
            finishWithAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("taxchat_layout", "layout", getPackageName()));

        // Credentials are read before initViews and loadAccounts because every request this
        // activity builds puts them in its parameters.
        prefs = PrefsHelper.getInstance(getApplicationContext());
        accessToken = prefs.getString("userToken");
        userId = prefs.getString("userServerId");

        application = (EtaxApplication) getApplication();
        // The views and adapter exist before the first request is queued; the progress dialog
        // created next is not shown by this method.
        initViews();
        // 创建进度对话框
        progressDialog = DialogUtil.createProgressDialog(this);
        loadAccounts();

    }

    /**
     * 再次回到页面时刷新页面
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-fetches when the activity comes back into view, for example after the add button has
        // opened TaxchatAccountListActivity.
        loadAccounts();
    }
}
