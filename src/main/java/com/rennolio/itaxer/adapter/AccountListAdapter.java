/*
 * Binds a list of account beans to rows that show a name, a rounded avatar loaded from the server,
 * an add button and an optional group header. Rows are grouped by the first character of each
 * account's type, and the SectionIndexer methods find the first row of a group so getView shows
 * the header only there. Clicks on the add button go through AccountAddClickListener to the
 * ChatActionListener given at construction, which receives the account id. Layouts, views and
 * drawables are looked up by resource name at runtime.
 */
package com.rennolio.itaxer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.bean.TaxchatAccountBean;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.BitmapUtil;

import java.util.List;

public class AccountListAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Read directly by AccountAddClickListener at click time, so replacing it through setAccounts
     * also changes which account a later click resolves to.
     */
    List<TaxchatAccountBean> accounts = null;
    private Context context;
    ChatActionListener listener;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;
    private EtaxApplication application;

    public AccountListAdapter(Context context,
                              List<TaxchatAccountBean> accounts, ChatActionListener listener) {
        this.context = context;
        this.accounts = accounts;
        this.listener = listener;
        // The cast requires the app to run under EtaxApplication, whose domain is used to build
        // avatar URLs.
        this.application = (EtaxApplication) context.getApplicationContext();
        // Avatars are cached in memory and on disk, scaled to the view size, rounded with a radius
        // of 8, and show the default avatar while loading or when the URI is empty.
        this.displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(BitmapUtil.getBitmapConfig())
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageForEmptyUri(
                        context.getResources().getIdentifier(
                                "taxchat_avatar_default", "drawable",
                                context.getPackageName()))
                .showImageOnLoading(context.getResources().getIdentifier(
                        "taxchat_avatar_default", "drawable",
                        context.getPackageName())).displayer(new RoundedBitmapDisplayer(8)).build();
    }

    /**
     * Holds the given list itself rather than a copy and asks the list view to redraw.
     */
    public void setAccounts(List<TaxchatAccountBean> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans rows in order and returns the first whose uppercased type starts with the given
        // character code; for section 48 ('0') it returns the first row of type "0", and -1 when
        // no row matches. Types must be non-empty, since charAt(0) throws on an empty string.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = accounts.get(i).getType();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first type character as its char code, so type "B" gives 66; getView feeds
        // this back into getPositionForSection.
        return accounts.get(position).getType().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No labels array is supplied; headers are built in getView instead.
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AccountViewHolder holder;
        TaxchatAccountBean bean = null;
        bean = accounts.get(position);
        // A new row is inflated only when there is no view to reuse; the holder is stored as the
        // view's tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new AccountViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    context.getResources().getIdentifier("taxchat_account_item",
                            "layout", context.getPackageName()), null);
            holder.titleView = (TextView) convertView
                    .findViewById(context.getResources().getIdentifier(
                            "account_list_title", "id", context.getPackageName()));
            holder.catalogView = (TextView) convertView
                    .findViewById(context.getResources().getIdentifier(
                            "account_list_catalog", "id",
                            context.getPackageName()));
            holder.addButton = (ImageView) convertView
                    .findViewById(context.getResources().getIdentifier(
                            "account_add_btn", "id", context.getPackageName()));
            holder.avatarView = (ImageView) convertView
                    .findViewById(context.getResources().getIdentifier(
                            "account_list_avatar", "id",
                            context.getPackageName()));
            convertView.setTag(holder);
        } else {
            holder = (AccountViewHolder) convertView.getTag();
        }

        String icon = bean.getIcon();
        // Relative icon paths are joined to the application domain before loading; an empty path
        // skips loading.
        if (!TextUtils.isEmpty(icon)) {
            icon = UrlBuilder.buildUrl(application.getDomain(), icon);
            imageLoader.displayImage(icon, holder.avatarView, displayOptions);
        }

        // A header is shown only on the first row of each type group. Type "0" is headed 税局号,
        // the other groups by their letter.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.catalogView.setVisibility(View.VISIBLE);
            if ("0".equals(bean.getType())) {
                String catalog = "税局号";
                holder.catalogView.setText(catalog);
            } else {
                holder.catalogView.setText(bean.getType());
            }
        } else {
            holder.catalogView.setVisibility(View.GONE);
        }

        // An isadded value of 1 marks an account already added: its button shows the followed
        // drawable and is disabled so it cannot be added again.
        if (bean.getIsadded() == 1) {
            holder.addButton.setBackgroundResource(context.getResources().getIdentifier("taxchat_attentioned",
                    "drawable", context.getPackageName()));
            holder.addButton.setEnabled(false);
        } else {
            holder.addButton.setEnabled(true);
        }
        holder.titleView.setText(accounts.get(position).getName());
        // A new listener on each bind ties the click to this position, since the view may be
        // reused for another row.
        holder.addButton
                .setOnClickListener(new AccountAddClickListener(this, position));
        return convertView;
    }

}
