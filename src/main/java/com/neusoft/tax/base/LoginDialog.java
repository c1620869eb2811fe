/*
 * Shows the tax app's login form, loads a verification-code image and connects its buttons to
 * separate listener classes. It also holds the state those listeners and the response handlers
 * share. The input views, privateKey, progressDialog and the user fields filled from the server
 * reply are package-private, so the helper classes read and write them directly. After a
 * successful reply, onLoginSuccess saves the login data and then either swaps a fragment into the
 * host activity or opens the target activity. The handler field receives VPN client messages and
 * drives a second, certificate-based login path.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvobex.lanrira.sdk.model.ServiceExt;
import com.neusoft.tax.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginDialog extends Dialog {
    public Context context;
    public int theme;
    /**
     * Activity to open after login; when null, onLoginSuccess only dismisses the dialog, while
     * AuthResponseHandler opens NewMainActivity instead.
     */
    Class targetActivity;
    /**
     * Lets helper classes call onLoginSuccess and pass this dialog on to VerifyCodeDialog.
     */
    LoginDialog self;
    EditText usernameField;
    EditText passwordField;
    EditText verifyCodeField;
    ImageView verifyCodeImage;
    VerifyCodeDialog legalPersonDialog;

    String encryptedSerialNo;
    /**
     * Set by LoginHandler when the VPN connection starts; its local port is read once the proxy
     * reports success.
     */
    com.welvobex.lanrira.sdk.relay.ProxyServer localProxy;
    int localProxyPort;

    FragmentActivity activity;
    private Fragment contentFragment;

    AppUtils utils = new AppUtils();
    private Map<String, String> loginParams = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_dialog);
        setCancelable(true);

        self = this;

        // Releases the shared HTTP clients before requesting one for this dialog's context.
        HttpClientManager.releaseClients();
        HttpClientManager.getInstance().getHttpClient(context);

        usernameField = (EditText) findViewById(R.id.login_dialog_editText1);
        // Pre-fills the account that LoginClickListener2 saved on the last attempt.
        usernameField.setText(utils.getSavedAccount((Activity) context));
        passwordField = (EditText) findViewById(R.id.login_dialog_editText2);
        verifyCodeField = (EditText) findViewById(R.id.login_dialog_editText3);

        verifyCodeImage = (ImageView) findViewById(R.id.login_dialog_yanzhengma);

        loginButton = (Button) findViewById(R.id.login_dialog_button2);
        menuButton = (Button) findViewById(R.id.login_dialog_button5);
        cancelButton = (Button) findViewById(R.id.login_dialog_button6);

        // 获取用户名
        if (((Activity) context).getApplication() instanceof GlobalVar) {
            GlobalVar globalVar = (GlobalVar) (((Activity) context).getApplication());
            if (!"".equals(globalVar.initServices())) {
                usernameField.setText(globalVar.initServices());
                globalVar.setUserName("");
            }
        }

        AppUtils app = new AppUtils();
        String serverurl = app.getServerUrl((Activity) context);

        String url = serverurl + "/generate?codename=verifycode";
        // 显示验证码
        HttpClientManager.getInstance().getHttpClient(context).get(url, new VerifyCodeImageHandler(this));

        verifyCodeImage.setOnClickListener(new RefreshCodeListener(this));

        // 登录操作
        loginButton.setOnClickListener(new LoginClickListener2(this));

        // 菜単
        menuButton.setOnClickListener(new MenuClickListener2(this));

        // 取消
        cancelButton.setOnClickListener(new CancelClickListener(this));

        // 忘记密码
        findViewById(R.id.login_dialog_forgetPassword).setOnClickListener(new MenuOneClickListener(this));
    }

    private Button loginButton;// 登录按钮
    private Button menuButton;// 菜单按钮
    private Button cancelButton;// 退出按钮

    /**
     * loginTicket and services are filled in by LoginHandler as its steps succeed; vpnClient must
     * be non-null before that handler gets a message, since its steps call it.
     */
    com.welvobex.lanrira.sdk.VpnClient vpnClient = null;
    String logTag = "LOGIN:";
    com.welvobex.lanrira.sdk.tool.SessionInfo loginTicket = null;
    List<ServiceExt> services = null;

    public LoginDialog(Context context, int theme, Class<?> targetActivity) {
        super(context, theme);
        this.context = context;
        this.theme = theme;
        this.targetActivity = targetActivity;
    }

    private boolean loginSucceeded = false;

    String userName = "";
    String taxpayerLsh = "";
    String legalPersonId = "";
    String taxpayerId = "";
    String message = "";
    String userType = "";
    String privateKey;
    Dialog progressDialog;

    /**
     * Called by LoginResponseHandler for users whose type is not "0". It stores the typed username
     * as swzclsh together with the server's user fields, and saves the user type before any UI
     * change.
     */
    public void onLoginSuccess() {
        loginParams.put("swzclsh", usernameField.getText().toString());
        loginParams.put("flag", "true");
        loginParams.put("userName", userName);
        loginParams.put("nsrsbh", taxpayerId);
        loginParams.put("nsrlsh", taxpayerLsh);

        utils.saveLoginInfo(loginParams, (Activity) context);
        utils.saveUserType(userType, (Activity) context);

        // For type "0", the VerifyCodeDialog created by LoginResponseHandler is closed here, so it
        // must exist by this point.
        if (userType != null && userType.equals("0")) {
            legalPersonDialog.dismiss();//关闭验证码输入框
        }

        AppUtils.showToast(context, "登录成功"); //登陆结束提示登陆成功

        // The true branch replaces Tab1Content with contentFragment on activity, so both must be
        // set first; it then rebuilds the header from saved login data.
        if (loginSucceeded) {
            //获取activity中Fragment布局
            dismiss();
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.Tab1Content, contentFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            TextView text = (TextView) activity.findViewById(R.id.textView2);

            ImageView imageButton2 = (ImageButton) activity.findViewById(R.id.imageButton2);
            // With no saved account, or a flag other than "true", the header shows a login prompt;
            // otherwise it shows the user name and opens a logout dialog on click.
            if ("".equals(utils.getLoginAccount(activity)) || !"true".equals(utils.getLoginFlag(activity))) {
                imageButton2.setVisibility(View.VISIBLE);
                text.setText("登录");
                text.setTextSize(12);
                text.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                text.setOnClickListener(new LoginPromptClickListener(this));
            } else {
                imageButton2.setVisibility(View.GONE);
                text.setText(utils.getUserName(activity));
                text.setTextSize(16);
                text.setGravity(Gravity.CENTER);
                text.setOnClickListener(new LogoutDialogClickListener(this));
            }
        } else {
            Intent intent = new Intent();
            if (targetActivity == null) {
                dismiss();
            } else {
                intent.setClass(context, targetActivity);
                context.startActivity(intent);
                dismiss();
            }
        }
    }

    /**
     * Created together with the dialog and passed to the VPN client, so that the client's
     * callbacks arrive here as messages.
     */
    public Handler handler = new LoginHandler(this);

}
