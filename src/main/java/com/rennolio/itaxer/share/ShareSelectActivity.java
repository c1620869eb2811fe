/*
 * Screen where the user picks share entries for one platform. Tapping a row toggles its selected
 * flag. The title bar's right button gathers the selected entries' text, formatted by platform
 * name, and hands the list to the callback before the screen closes. Any other click closes the
 * screen without calling the callback.
 */
package com.rennolio.itaxer.share;

import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.FakeActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.TitleLayout;

import java.util.ArrayList;

public class ShareSelectActivity extends FakeActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TitleLayout titleLayout;
    private Platform platform;
    private ShareItemAdapter adapter;
    private ShareCallback callback;

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The name is read before the button check, so platform must be set through setPlatform
        // before any click.
        final String name = platform.getName();
        if (v.equals(titleLayout.getBtnRight())) {
            ArrayList<String> resList = new ArrayList<String>();
            // One platform takes weiboText, one wraps text in brackets (abc becomes [abc]), and
            // two take the text as it is. Any other name yields an empty list, which the callback
            // still receives.
            if ("SinaWeibo".equals(name)) {
                int count = adapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    if (adapter.getItemAt(i).selected) {
                        resList.add(adapter.getItemAt(i).weiboText);
                    }
                }
            } else if ("TencentWeibo".equals(name)) {
                int count = adapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    if (adapter.getItemAt(i).selected) {
                        resList.add(adapter.getItemAt(i).text);
                    }
                }
            } else if ("Facebook".equals(name)) {
                int count = adapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    if (adapter.getItemAt(i).selected) {
                        resList.add("[" + adapter.getItemAt(i).text + "]");
                    }
                }
            } else if ("Twitter".equals(name)) {
                int count = adapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    if (adapter.getItemAt(i).selected) {
                        resList.add(adapter.getItemAt(i).text);
                    }
                }
            }
            callback.onSelected(resList);
        }
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShareItem item = adapter.getItemAt(position);
        // The flag toggles, so a second tap deselects, and the redraw shows the new state.
        item.selected = !item.selected;
        adapter.notifyDataSetChanged();
    }

}
