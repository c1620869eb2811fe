/*
 * Binds chat session items to list rows for a question-and-answer chat, where each item's visible
 * flag selects text ("1"), image ("2"), voice ("3") or text followed by a list of answer links
 * ("4"). The enabled flag chooses a left or right bubble and one of two recycled view types.
 * Expanded items also show a back bar, and items whose sort order is "3" swap the input tip for
 * that back link. Back and link clicks go to the main listener, while voice clicks go to the
 * separate echatListener; all listeners read items at click time.
 */
package com.rennolio.itaxer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.bean.ChatSessionBean;
import com.rennolio.itaxer.util.BitmapUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.List;

public class EchatMessageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    List<ChatSessionBean> items;
    ChatActionListener listener;
    /**
     * Receives only the play and stop actions from EchatVoiceClickListener; back and link clicks
     * use listener.
     */
    ChatActionListener echatListener;
    /**
     * Shared across calls and replaced on every getView, so it only reflects the row bound last.
     */
    EchatViewHolder currentHolder = null;
    /**
     * Set from each item's visible flag at the start of getView; the right-row branch shadows it
     * with a local of the same name.
     */
    private String type = "1";
    private PrefsHelper settings = null;

    public EchatMessageAdapter(Context context,
           List<ChatSessionBean> items, ChatActionListener listener, ChatActionListener echatListener) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        this.echatListener = echatListener;

        this.displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(BitmapUtil.getBitmapConfig())
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageForEmptyUri(
                        context.getResources().getIdentifier(
                                "default_load_img", "drawable",
                                context.getPackageName()))
                .showImageOnLoading(context.getResources().getIdentifier(
                        "default_load_img", "drawable",
                        context.getPackageName()))
                .displayer(new RoundedBitmapDisplayer(8)).build();

        settings = PrefsHelper.getInstance(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isEnabled() ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ChatSessionBean item = items.get(position);
        boolean isLeft = item.isEnabled();
        boolean isExpanded = item.isExpanded();
        this.type = item.getVisibleFlag();
        if (convertView == null
                || convertView.getTag(context.getResources().getIdentifier(
                "ic_launcher", "drawable", context.getPackageName())
                + position) == null) {
            // Left rows pick echat_item_left when "4" ends with the item's flag, which holds for
            // flag "4", and chat_item_left otherwise; right rows use the voice layout for flag "3"
            // and the text layout otherwise.
            if (isLeft) {
            	if ("4".endsWith(type)) {
            		convertView = inflater.inflate(context.getResources()
                            .getIdentifier("echat_item_left", "layout", context.getPackageName()), null);
            	} else {
	                convertView = inflater.inflate(context.getResources()
	                        .getIdentifier("chat_item_left", "layout",
	                        		context.getPackageName()), null);
            	}
            } else {
            	String type = item.getVisibleFlag();
            	if ("3".equals(type)) {
            		convertView = inflater.inflate(context.getResources()
                            .getIdentifier("chat_voice_right", "layout", context.getPackageName()), null);
    			} else {
    				convertView = inflater.inflate(context.getResources()
    		                .getIdentifier("chat_item_right", "layout", context.getPackageName()), null);
				}
            }
            currentHolder = new EchatViewHolder(this);
            currentHolder.timeView = (TextView) convertView
                    .findViewById(context.getResources().getIdentifier(
                            "tv_chat_datetime", "id", context.getPackageName()));
            currentHolder.contentView = (TextView) convertView
                    .findViewById(context.getResources().getIdentifier(
                            "tv_chat_content", "id", context.getPackageName()));
            currentHolder.imageView = (ImageView) convertView
            		.findViewById(context.getResources().getIdentifier(
        	                "chat_image", "id", context.getPackageName()));
            currentHolder.isLeft = isLeft;
            currentHolder.iconView = (ImageView) convertView.findViewById(context.getResources().getIdentifier(
            		"icon", "id", context.getPackageName()));
            
            // The sender's avatar from the "icons" preference is set only for right rows, and only
            // when a row is inflated.
            String iconPath = settings.getString("icons");
            if (!TextUtils.isEmpty(iconPath) && !item.isEnabled()) {
            	Bitmap bitmap = BitmapUtil.loadBitmap(iconPath);
            	if (bitmap != null) {
            		currentHolder.iconView.setImageBitmap(bitmap);
				}
			}
            
            // Expanded items show the back bar with an underlined link whose click reports "back";
            // the bar, link and input tip views are looked up only here.
            if (isExpanded) {
            	currentHolder.answerBackBar = (LinearLayout) convertView.findViewById(context.getResources().getIdentifier(
                		"answer_back_bar", "id", context.getPackageName()));
            	currentHolder.answerBackBar.setVisibility(View.VISIBLE);
                currentHolder.answerBackView = (TextView) convertView
                		.findViewById(context.getResources().getIdentifier(
        	                "tv_answer_back", "id", context.getPackageName()));
                currentHolder.inputTipView = (TextView) convertView
                		.findViewById(context.getResources().getIdentifier(
        	                "tv_input_tip", "id", context.getPackageName()));
                currentHolder.answerBackView.setText(Html.fromHtml("<u>返回分类菜单</u>"));
                currentHolder.answerBackView.setOnClickListener(new EchatBackClickListener(this));
			}
            // Flag "1" with sort order "3" hides the input tip and shows the back link; this uses
            // views found in the expanded branch, so such items are expected to be expanded.
            if ("1".equals(type)) {
            	if ("3".equals(item.getSortOrder())) {
            		currentHolder.inputTipView.setVisibility(View.GONE);
            		currentHolder.answerBackView.setVisibility(View.VISIBLE);
				}
			} else if ("4".equals(type)) {
				/* 增加列表显示 */
				currentHolder.answerListView = (LinearLayout) convertView
                		.findViewById(context.getResources().getIdentifier(
        	                "answer_list", "id", context.getPackageName()));
				// With no sub-items the answer list is hidden, and sort order "3" again swaps the
				// tip for the back link; otherwise the text and the list are both shown.
				if (item.getItems().size() == 0) {			// 如果items为空
					currentHolder.answerListView.setVisibility(View.GONE);
					if ("3".equals(item.getSortOrder())) {
						currentHolder.inputTipView.setVisibility(View.GONE);
						currentHolder.answerBackView.setVisibility(View.VISIBLE);
					}
				} else {
					currentHolder.contentView.setVisibility(View.VISIBLE);
					currentHolder.answerListView.setVisibility(View.VISIBLE);
				}
				View view = null;
				// One echat_link_item row is added per sub-item, labelled with its hint; for three
				// sub-items, tapping the second reports "link" with this position and index 1.
				for (int i = 0; i < item.getItems().size(); ++i) {
					view = inflater.inflate(context.getResources().getIdentifier(
		    				"echat_link_item", "layout", context.getPackageName()), null);
					currentHolder.answerListView.addView(view);
					TextView linkView = (TextView) view.findViewById(
							context.getResources().getIdentifier("echat_topic_title", "id", context.getPackageName()));
					linkView.setText(item.getItems().get(i).getHint());
					view.setOnClickListener(new EchatLinkClickListener(this, position, i));
				}
			}
            convertView.setTag(context.getResources().getIdentifier(
                    "ic_launcher", "drawable", context.getPackageName())
                    + position);
        } else {
            currentHolder = (EchatViewHolder) convertView
                    .getTag(context.getResources().getIdentifier("ic_launcher",
                            "drawable", context.getPackageName()) + position);
        }
        
        // The title acts as the row's time label and is revealed only for selected items.
        if (item.isSelected()) {
        	currentHolder.timeView.setVisibility(View.VISIBLE);
        	currentHolder.timeView.setText(item.getTitle());
		}
        
        // Flags "1" and "4" show the subtitle as text above any answer links; "2" hides the text
        // and loads the subtitle as an image URL that opens the viewer on click; "3" shows the
        // footer text and turns the image view into a play/stop toggle.
        if ("1".equals(item.getVisibleFlag()) || "4".equals(item.getVisibleFlag())) {
        	currentHolder.contentView.setText(item.getSubtitle());
            currentHolder.imageView.setVisibility(View.GONE);
		} else if ("2".equals(item.getVisibleFlag())) {
			currentHolder.contentView.setVisibility(View.GONE);
            currentHolder.imageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(item.getSubtitle(), currentHolder.imageView, displayOptions);
            currentHolder.imageView.setOnClickListener(new EchatImageClickListener(this, position));
		} else if ("3".equals(item.getVisibleFlag())) {
			currentHolder.contentView.setText(item.getFooter());
			// A new voice listener is attached on each bind, so its play state starts again at
			// play.
			currentHolder.imageView.setOnClickListener(new EchatVoiceClickListener(this, position));
		}

        return convertView;
    }

}
