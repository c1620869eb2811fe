package com.rennolio.itaxer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.bean.TaxchatAccountBean;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.BitmapUtil;
import com.rennolio.itaxer.util.DateUtil;

import java.util.List;

/**
 * 圈子列表显示
 *
 */
public class AccountAdapter extends BaseAdapter {
    private Context context;
    private List<TaxchatAccountBean> accounts =null;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    ChatActionListener listener;

    private DisplayImageOptions options;

    private EtaxApplication app;

    public AccountAdapter(Context context,List<TaxchatAccountBean> accounts, ChatActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.accounts = accounts;
        // A null context leaves app null; the options below would then throw on getResources
        // before any row is drawn.
        app = (EtaxApplication) (context == null ? null : context);
        // Drawable ids are looked up by name at runtime, so a renamed or missing drawable gives id
        // 0 rather than a build error.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(BitmapUtil.getConfig())
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageForEmptyUri(this.context.getResources().getIdentifier("taxchat_avatar_default", "drawable", this.context.getPackageName()))
                .showImageOnLoading(this.context.getResources().getIdentifier("taxchat_avatar_default", "drawable", this.context.getPackageName()))
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(8))
                .build();
    }

    /**
     * Replaces the list wholesale and redraws; the list passed in is held, not copied.
     */
    public void setAccounts(List<TaxchatAccountBean> accounts) {
        this.accounts = accounts;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Throws if the accounts list is null, so callers must pass a non-null list.
        return this.accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids shift when rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TaxchatAccountBean item = this.accounts.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(this.context.getResources().getIdentifier("taxchat_item", "layout", this.context.getPackageName()), null);

            holder.name = (TextView) convertView.findViewById(this.context.getResources().getIdentifier("taxchat_name", "id", this.context.getPackageName()));
            holder.updateTime = (TextView) convertView.findViewById(this.context.getResources().getIdentifier("taxchat_update_time", "id", this.context.getPackageName()));
            holder.title = (TextView) convertView.findViewById(this.context.getResources().getIdentifier("taxchat_title", "id", this.context.getPackageName()));
            holder.unreadCount = (TextView) convertView.findViewById(this.context.getResources().getIdentifier("taxchat_unread_count", "id", this.context.getPackageName()));
            holder.icon = (ImageView) convertView.findViewById(this.context.getResources().getIdentifier("taxchat_icon", "id", this.context.getPackageName()));
            holder.divider = (ImageView) convertView.findViewById(this.context.getResources().getIdentifier("taxchat_item_list_line", "id", this.context.getPackageName()));
            holder.deleteLayout = (RelativeLayout) convertView.findViewById(this.context.getResources().getIdentifier("delete_item_right", "id", this.context.getPackageName()));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(this.accounts.get(position).getName());
        int unreadCount = this.accounts.get(position).getUnreadCount();
        // A zero count does not hide the badge, so a recycled view can still show a count from
        // another row.
        if (unreadCount != 0) {
            holder.unreadCount.setVisibility(View.VISIBLE);
            holder.unreadCount.setText(String.valueOf(unreadCount));
        }

        String title = this.accounts.get(position).getTitle();
        // The literal text "null" is treated like a missing title, as is an empty one.
        if(!TextUtils.isEmpty(title) && !"null".equals(title) ) {
            holder.title.setText(title);
        }
        String updateTime = this.accounts.get(position).getTime();
        if(!TextUtils.isEmpty(updateTime) && !"null".equals(updateTime)){
        	// The time is read as epoch digits; a non-numeric value throws NumberFormatException.
        	holder.updateTime.setText(DateUtil.formatTime(Long.parseLong(updateTime)));
        }
        String icon = this.accounts.get(position).getIcon();
        // With no icon the previous row's image stays on a recycled view.
        if(!TextUtils.isEmpty(icon)){
            String imageUrl = UrlBuilder.buildUrl(app.getDomain(), icon);
            imageLoader.displayImage(imageUrl, holder.icon, options);
        }

        // Only the last row hides its divider; nothing makes it visible again on reuse.
        if (position == this.accounts.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout delete = holder.deleteLayout;
        // Listeners are rebuilt on every bind so the captured position matches the current row.
        delete.setOnClickListener(new DeleteClickListener(this, position));
        // 设置整列的点击事件
        convertView.setOnClickListener(new ItemClickListener(this, position));
        return convertView;
    }

}
