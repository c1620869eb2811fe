/*
 * Adapts one of two lists for a list view. When the article list is non-null, every row shows an
 * article with its title, content, praise count and optional image. Otherwise every row shows a
 * recommendation with its title, formatted time, image and a column of linked article titles.
 * Layouts and view ids are looked up by name at run time through the context's resources, so a
 * renamed resource fails at run time, not at compile time. Images go through the shared image
 * loader with one set of options built in the constructor, and clicks on a recommendation's image
 * or its link rows reach the listener held here through small helper listener classes.
 */
package com.rennolio.itaxer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.bean.TaxchatArticleBean;
import com.rennolio.itaxer.bean.TaxchatRecommendBean;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.BitmapUtil;
import com.rennolio.itaxer.util.DateUtil;

import java.util.List;

/**
 * 圈子文章列表显示
 */
public class ArticleAdapter extends BaseAdapter {
    /**
     * Wins over recommends in every method whenever it is non-null; both lists are held by
     * reference, so outside changes show up on the next refresh.
     */
    private List<TaxchatArticleBean> articles;
    private List<TaxchatRecommendBean> recommends;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-private so the click listener classes in this package can reach it at click time;
     * they call it without a null check, so it must be set before a recommendation image or link
     * is tapped.
     */
    ChatActionListener listener;
    /**
     * Prefix that UrlBuilder.buildUrl joins with each item's image path.
     */
    private String imageBaseUrl;


    private DisplayImageOptions options;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public ArticleAdapter(Context context, List<TaxchatArticleBean> articles, List<TaxchatRecommendBean> recommends, ChatActionListener listener, String imageBaseUrl) {
        super();
        this.articles = articles;
        this.recommends = recommends;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        this.imageBaseUrl = imageBaseUrl;

        // Shared by every image: cached in memory and on disk, stretched to the view's size,
        // corners rounded with radius 8, and the taxchat_recommend_default_load drawable shown
        // while loading or for an empty URI. getIdentifier gives 0 when that drawable does not
        // exist.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(BitmapUtil.getConfig())
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageForEmptyUri(context.getResources().getIdentifier("taxchat_recommend_default_load", "drawable", context.getPackageName()))
                .showImageOnLoading(context.getResources().getIdentifier("taxchat_recommend_default_load", "drawable", context.getPackageName()))
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(8))
                .build();
    }

    @Override
    public int getCount() {
        // A null list counts as empty; articles wins when both are set.
        return articles != null ? articles.size() : (recommends != null ? recommends.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Follows getCount, so the same position indexes articles when that list is set and
        // recommends otherwise; the result is null only when both lists are null.
        return articles != null ? articles.get(position) : (recommends != null ? recommends.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ArticleHolder holder = null;
        if (articles != null) {
            TaxchatArticleBean articleBean = articles.get(position);
            // A new holder and view are built when there is no recycled view or when the recycled
            // view has no tag under the key formed from the drawable id plus this position;
            // otherwise the holder is read back from that key.
            if (convertView == null || convertView.getTag(context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()) + position) == null) {
                holder = new ArticleHolder(this);
                // Inflated with a null root, so the item layout's own layout params are not
                // resolved against the parent.
                convertView = inflater.inflate(context.getResources().getIdentifier("taxchat_article_item", "layout", context.getPackageName()),
                        null);
                holder.title = (TextView) convertView.findViewById(context.getResources().getIdentifier("taxchat_list_title", "id", context.getPackageName()));
                holder.content = (TextView) convertView.findViewById(context.getResources().getIdentifier("taxchat_list_content", "id", context.getPackageName()));
                holder.loveCount = (TextView) convertView.findViewById(context.getResources().getIdentifier("taxchat_list_love_count", "id", context.getPackageName()));
                holder.image = (ImageView) convertView.findViewById(context.getResources().getIdentifier("taxchat_img", "id", context.getPackageName()));
                convertView.setTag(context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()) + position);
            } else {
                holder = (ArticleHolder) convertView.getTag(context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()) + position);
            }
            holder.title.setText(articleBean.getTitle());
            holder.content.setText(articleBean.getContent());
            holder.loveCount.setText(articleBean.getPraiseCount());
            String url = articleBean.getImageUrl();
            // TextUtils.isEmpty treats null and "" alike, so either one skips the load and leaves
            // the image view's visibility unchanged.
            if (!TextUtils.isEmpty(url)) {
                String imageUrl = UrlBuilder.buildUrl(imageBaseUrl, url);
                holder.image.setVisibility(View.VISIBLE);
                imageLoader.displayImage(imageUrl, holder.image, options);
            }
        } else if (recommends != null) {
            TaxchatRecommendBean recommendBean = recommends.get(position);
            if (convertView == null || convertView.getTag(context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()) + position) == null) {
                holder = new ArticleHolder(this);
                convertView = inflater.inflate(context.getResources().getIdentifier("taxchat_recommend_item", "layout", context.getPackageName()),
                        null);
                holder.title = (TextView) convertView.findViewById(context.getResources().getIdentifier("recommend_title", "id", context.getPackageName()));
                holder.datetime = (TextView) convertView.findViewById(context.getResources().getIdentifier("taxchat_datetime", "id", context.getPackageName()));
                holder.image = (ImageView) convertView.findViewById(context.getResources().getIdentifier("recommeng_img", "id", context.getPackageName()));
                holder.linkContainer = (LinearLayout) convertView.findViewById(context.getResources().getIdentifier("article_list", "id", context.getPackageName()));
                holder.titleLayout = (RelativeLayout) convertView.findViewById(context.getResources().getIdentifier("rl_recommend_title", "id", context.getPackageName()));

                final ImageView image = holder.image;
                // Tapping the image reports a "title" action with this row's position.
                image.setOnClickListener(new TitleClickListener(this, position));
                // Must be non-null because size() is called on it; link rows are added only while
                // a new view is built, so a reused view keeps the links it was built with.
                List<TaxchatArticleBean> beans = recommendBean.getList();

                if (beans.size() > 0) {
                    for (int index = 0; index<beans.size(); index++) {
                        View parCon = inflater.inflate(context.getResources().getIdentifier("recommend_link_item", "layout", context.getPackageName()),
                                null);
                        TextView linkTitle = (TextView) parCon.findViewById(context.getResources().getIdentifier("taxchat_topic_title", "id", context.getPackageName()));
                        TaxchatArticleBean b = beans.get(index);
                        linkTitle.setText(b.getTitle());

                        // Each link row carries its own index; for example, the third link in row
                        // 2 reports position 2 and index 2.
                        final int i = index;
                        holder.linkContainer.addView(parCon);
                        parCon.setOnClickListener(new LinkClickListener(this, position, i));
                    }
                }
            } else {
                holder = (ArticleHolder) convertView.getTag(context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()) + position);
            }
            holder.title.setText(recommendBean.getTitle());
            // The raw times value is formatted by DateUtil.formatTime before it is shown.
            holder.datetime.setText(DateUtil.formatTime(recommendBean.getTimes()));
            String url = recommendBean.getImg();
            if (!TextUtils.isEmpty(url)) {
                String imageUrl = UrlBuilder.buildUrl(imageBaseUrl, url);
                imageLoader.displayImage(imageUrl, holder.image, options);
            }
        }
        return convertView;
    }
}
