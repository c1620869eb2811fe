/*
 * Hosts a single-tab TabHost whose content area shows Nashuifuwu_Main_fragment. The other
 * fragments are created eagerly and exposed as public fields. onCreate initializes the map SDK,
 * inflates the layout, sets the application domain from UrlConfig, builds the tab and styles it.
 * updateTitle, the TitleCallback method, rewrites the tab label, and onBackPressed pops the
 * fragment back stack and restores the root title when returning to the first level. The
 * jsonMessage and menuVo fields carry shared data through their getters and setters.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.fragment.shuiqifuwu.model.AppInfo;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.util.PrefsHelper;

public class Nashuifuwu_Main_Activity extends BaseActivity implements TitleCallback {

    public TabHost tabHost;
    public Fragment fragmentTab = new Nashuifuwu_Main_fragment();
    public Fragment webFragment = new Web_Fragment();

    public Fragment dtjkFragment = new Dtll_Fragment();

    public Fragment dtzt_Fragment = new Dtzt_Fragment();


    public Fragment citylist_Fragment = new CityList_Fragment();


    private PrefsHelper mSpUtil;

    private ProgressDialog pdDialog;

    public JsonMessage getJsonMessage() {
        return jsonMessage;
    }

    public void setJsonMessage(JsonMessage jsonMessage) {
        this.jsonMessage = jsonMessage;
    }

    /**
     * Non-null from construction and public, so it can be read directly or through getJsonMessage.
     */
    public JsonMessage jsonMessage = new JsonMessage();

    public AppInfo getMenuVo() {
        return menuVo;
    }

    public void setMenuVo(AppInfo menuVo) {
        this.menuVo = menuVo;
    }

    private AppInfo menuVo;


    /**
     * popBackStack only queues the pop, so the counts below still include the entry being removed.
     * For example, with one entry the count reads 1, the title returns to "纳税服务" and the stack
     * ends empty. With two entries the count reads 2 and the title is left alone. A count of 0
     * means the stack was already empty, and the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        getSupportFragmentManager().popBackStack();
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            super.onBackPressed();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            updateTitle("纳税服务");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Runs with the application context before the content view is inflated.
        SDKInitializer.initialize(getApplicationContext());

        inflateContentView(R.layout.activity_nashuifuwu_main);

        EtaxApplication app = (EtaxApplication) getApplication();
        // Must come before reading UrlConfig.itaxUrl on the next line.
        UrlConfig.init(this);
        app.setDomain(UrlConfig.itaxUrl);

        //全局参数设置
        mSpUtil = PrefsHelper.getInstance(getApplicationContext());


        tabHost = (TabHost) findViewById(android.R.id.tabhost);


        tabHost.setup();

        String tabSpecName2 = "tab1";

        // The only tab, so updateTitle's index 0 always refers to it.
        tabHost.addTab(tabHost.newTabSpec(tabSpecName2)
                .setIndicator("纳税服务")
                .setContent(R.id.tab1));



        FragmentTransaction transaction2 = getSupportFragmentManager()
                .beginTransaction();

        // The first fragment is placed into the tab's content container rather than added onto the
        // back stack.
        transaction2.replace(R.id.Tab1Content, fragmentTab);
        transaction2.commit();


        tabHost.setOnTabChangedListener(new TabChangeListener(this));


        // 设置自定义标签
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            // 未选中的tab背景

            View tabView = tabHost.getTabWidget().getChildAt(i);

            // Every tab first gets the unselected colour and 18 sp title text; the tab that is
            // current afterwards is then recoloured as selected.
            tabView.setBackgroundColor(getResources().getColor(R.color.tabAll_up_color));

            TextView tv = (TextView) tabView.findViewById(android.R.id.title);

            tv.setTextColor(getResources().getColor(R.color.tabFont_color));

            tv.setTextSize(18);

        }
        // 设置默认选中的按钮为选中状态
        tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(getResources().getColor(R.color.tabAll_down_color));


    }


    @Override
    public void updateTitle(String title) {
        // Always edits tab 0, the only tab, by replacing the text of its built-in title view.
        View tabView = tabHost.getTabWidget().getChildAt(0);
        TextView tv = (TextView) tabView.findViewById(android.R.id.title);
        tv.setText(title);
    }

}
