/*
 * Binds chat messages to list rows, choosing a left or right bubble from each message's enabled
 * flag and rendering its hint as text ("1"), image ("2") or voice ("3"). The enabled flag also
 * gives two view types so the list recycles left and right rows separately. Image clicks open a
 * full-screen viewer through ChatImageClickListener, and voice clicks toggle play and stop through
 * ChatVoiceClickListener, which reports to the ChatActionListener given at construction. The
 * user's own avatar path comes from the "icons" preference.
 */
package com.rennolio.itaxer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.bean.SettingsBean;
import com.rennolio.itaxer.util.BitmapUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    /**
     * Read directly by the click listeners at click time, so its order must match the rows on
     * screen.
     */
    List<SettingsBean> messages;
    ChatActionListener listener;
    /**
     * Shared across calls and overwritten on every getView, so it only reflects the row bound
     * last.
     */
    ChatViewHolder currentHolder = null;
    private PrefsHelper settings = null;

    public ChatMessageAdapter(Context context, List<SettingsBean> messages, ChatActionListener listener) {
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;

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
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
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
        // Enabled messages are type 0 (left) and others type 1 (right), matching the two types
        // declared above.
        return messages.get(position).isEnabled() ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        SettingsBean message = messages.get(position);
        boolean isLeft = message.isEnabled();
        // A new row is inflated when there is nothing to reuse or the view carries no keyed tag
        // under the launcher icon id plus this position.
        if (convertView == null
                || convertView.getTag(context.getResources().getIdentifier(
                "ic_launcher", "drawable", context.getPackageName())
                + position) == null) {
            // Left rows all use chat_item_left; right rows use the voice layout for hint "3" and
            // the text layout otherwise.
            if (isLeft) {
                convertView = inflater.inflate(context.getResources()
                        .getIdentifier("chat_item_left", "layout",
                        		context.getPackageName()), null);
            } else {
            	String type = message.getHint();
            	if ("3".equals(type)) {
            		convertView = inflater.inflate(context.getResources()
                            .getIdentifier("chat_voice_right", "layout", context.getPackageName()), null);
    			} else {
    				convertView = inflater.inflate(context.getResources()
    		                .getIdentifier("chat_item_right", "layout", context.getPackageName()), null);
				}
            }
            currentHolder = new ChatViewHolder(this);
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
            
            convertView.setTag(context.getResources().getIdentifier(
                    "ic_launcher", "drawable", context.getPackageName())
                    + position);
        } else {
            currentHolder = (ChatViewHolder) convertView
                    .getTag(context.getResources().getIdentifier("ic_launcher",
                            "drawable", context.getPackageName()) + position);
        }
        // The sender's avatar is loaded from the stored "icons" path only for right rows, on every
        // bind; when the path is empty or the bitmap fails to load, the layout's own icon stays.
        String iconPath = settings.getString("icons");
        if (!TextUtils.isEmpty(iconPath) && !message.isEnabled()) {
        	Bitmap bitmap = BitmapUtil.loadBitmap(iconPath);
        	if (bitmap != null) {
        		currentHolder.iconView.setImageBitmap(bitmap);
			}
		}

        // Hint "1" shows the value as text; "2" hides the text and loads the value as an image URL
        // that opens the viewer on click; "3" shows the tip text and makes the image view a
        // play/stop toggle.
        if ("1".equals(message.getHint())) {
        	currentHolder.contentView.setText(message.getValue());
            currentHolder.imageView.setVisibility(View.GONE);
		} else if ("2".equals(message.getHint())) {
			currentHolder.contentView.setVisibility(View.GONE);
            currentHolder.imageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(message.getValue(), currentHolder.imageView, displayOptions);
            currentHolder.imageView.setOnClickListener(new ChatImageClickListener(this, position));
		} else if ("3".equals(message.getHint())) {
			currentHolder.contentView.setText(message.getTip());
			// Each bind attaches a new voice listener, so its play/stop state starts again at
			// play.
			currentHolder.imageView.setOnClickListener(new ChatVoiceClickListener(this, position));
		}

        return convertView;
    }

}
