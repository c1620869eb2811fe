/*
 * Runs a live consultation with the chosen tax office: the user types, records voice, or picks or
 * takes photos, and each goes to the server while replies arrive by broadcast. onCreate loads
 * credentials, builds the views and an adapter over chatItems, sends the opening question and
 * creates the recorder. Text goes through sendQuestion when isOnline is true; otherwise the send
 * button opens an album or camera menu whose results come back through onActivityResult, are
 * capped at 1024 pixels on the long side and are sent by uploadImage. The reply receiver is
 * registered only between onResume and onPause, and the polling service is stopped both on finish
 * and on destroy.
 */
package com.rennolio.itaxer.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.adapter.ChatMessageAdapter;
import com.rennolio.itaxer.audiorecorder.AudioRecorder;
import com.rennolio.itaxer.bean.ChatHistoryBean;
import com.rennolio.itaxer.bean.ChatMsgBean;
import com.rennolio.itaxer.bean.SettingsBean;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.MultipartUploadRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.service2.ReplyPollingService;
import com.rennolio.itaxer.util.AppConfig;
import com.rennolio.itaxer.util.BitmapUtil;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.FileUtil;
import com.rennolio.itaxer.util.NetworkUtil;
import com.rennolio.itaxer.util.PrefsHelper;
import com.rennolio.itaxer.util.ServiceHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChatOnlineActivity extends BaseActivity implements OnClickListener, OnTouchListener {
	
	private ImageButton voiceSwitchButton, voiceInputButton;
	private ImageButton backButton;
	private TextView titleView;
	private RelativeLayout voiceTipLayout;
	ListView chatListView;
	ChatMessageAdapter chatAdapter;
	EditText inputEdit;
	ImageButton sendButton;
	/**
	 * True while the hold-to-talk button replaces the text field; the voice switch in onClick
	 * toggles it.
	 */
	private boolean isVoiceMode;
	/**
	 * content is the text, file URI or empty string to send or show next; addMessage, sendQuestion
	 * and the image steps all use it, so set it first. voiceTime goes to uploads as voice_time.
	 */
	String content = "", voiceTime = "0", taxId;
	InputMethodManager inputMethodManager;
	private String accessToken, userId, cityId, title;
	ProgressDialog progressDialog;
	private EtaxApplication globalApp;
	private PrefsHelper prefsHelper;
	// 录音类
	private AudioRecorder recorder;
	private Long messageTime;
	private ImageView dialogButton;
	PopupWindow popupWindow;
	private static final String imageDir = AppConfig.ROOT_PATH
			+ AppConfig.PATH;					// 本地图像的存放目录

	private int sendType = 1;	// 发送类型：1是发送咨询，2是上传图片
	int fileType = 1;			// 文件类型，1图像
	boolean isActive = false;	// 当前界面是否在前台激活

	List<SettingsBean> chatItems = new ArrayList<SettingsBean>();	// 咨询项列表
	List<ChatHistoryBean> historyItems = new ArrayList<ChatHistoryBean>(); // 聊天历史列表
	private boolean isBusy = false;
	/**
	 * Chooses what the send button does: a text question when true, the photo menu when false.
	 */
	boolean isOnline;
	MediaPlayer mediaPlayer;
	/**
	 * Not assigned in this class; refreshMessages(1) reads it to either add a chat row or just
	 * clear the input.
	 */
	ChatMsgBean pendingMessage;

	/**
	 * Set by createImageUri for camera shots and by handleImageResult or saveScaledImage for album
	 * picks; onActivityResult uploads only when it is non-null afterwards.
	 */
	File imageFile = null;		// 保存从本地拾取以后调整大小的文件

	/**
	 * Messages posted here are handled by ChatOnlineHandler, which is given this activity.
	 */
	Handler handler = new ChatOnlineHandler(this);

	/**
	 * 刷新消息列表
	 * b = 1 处理待处理的消息
	 * b = 2 是用于历史列表的刷新，去除已在列表中的项，刷新
	 * @param b
	 */
	final void refreshMessages(int b) {
		// Mode 1: a pending message with a question id only clears the input, while one without an
		// id is shown as a user text row of type 1. Its date must be numeric, because
		// Long.parseLong throws otherwise.
		if (b == 1) {
			if (pendingMessage != null) {
				if (!TextUtils.isEmpty(pendingMessage.getQuestionId())) {
					inputEdit.setText(""); 
				} else {
					if (!TextUtils.isEmpty(pendingMessage.getDate())) {
						messageTime = Long.parseLong(pendingMessage.getDate());
					}
					content = pendingMessage.getContent();
					addMessage("1", true, "", pendingMessage.getQuestionId());
				}
			}
		} else if (b == 2) {
			// 将本地列表中的项从历史列表中删除,需要逆向处理
			for (int j = historyItems.size() - 1; j >= 0; j--) {
				historyItems.get(j).getDate();
				// 看看当前历史列表项是否重复
				boolean matched = false;
				// A history entry is a duplicate when any chat row's title equals its question id.
				// Walking j downward keeps indices valid: with [A, B, C] and B duplicated, j=2
				// keeps C, j=1 removes B and j=0 still reaches A, whereas an upward loop would
				// skip the entry after each removal.
				for (int k = 0; k < chatItems.size(); k++) {
					if (chatItems.get(k).getTitle().equals(historyItems.get(j).getQuestionId())) {
						matched = true;
						break;
					}
				}

				if (matched) {
					historyItems.remove(j);
				}
			}
			
			// The remaining entries are flattened into one row per content item, with the voice
			// length kept in tip; the list scrolls to the last row after each add.
			for (int i = 0; i < historyItems.size(); i++) {
				for (int j = 0; j < historyItems.get(i).getContentList().size(); j++) {
					String msgType = historyItems.get(i).getContentList().get(j).getType();
					SettingsBean bean = new SettingsBean();

					bean.setTitle(historyItems.get(i).getQuestionId());
					bean.setHint(msgType);
					bean.setTip(historyItems.get(i).getContentList().get(j).getVoiceTime());
					if (historyItems.get(i).isQuestion()) {
						bean.setEnabled(false);
					} else {
						bean.setEnabled(true);
					}
					// Types 2 and 3 hold a path joined to the app domain into a full URL; other
					// types are plain content.
					if ("2".equals(msgType) || "3".equals(msgType)) {
						bean.setValue(UrlBuilder.buildUrl(globalApp.getDomain(), historyItems.get(i).getContentList().get(j).getContent()));
					} else {
						bean.setValue(historyItems.get(i).getContentList().get(j).getContent());
					}
					chatItems.add(bean);
					chatAdapter.notifyDataSetChanged();
					chatListView.setSelection(chatListView.getCount() - 1);
				}
			}			
		}
	}
	
	/**
	 * 从相册选择图像
	 */
	private void handleImageResult(Intent data) {
		// 获取选中图片的路径
		if (data != null) {
			Uri imageUri = data.getData();
			// 通过URI转为文件路径
			String pathName = FileUtil.getPathFromUri(imageUri);
			// When the URI yields no direct path, the content-resolver lookup is tried instead.
			if (TextUtils.isEmpty(pathName)) {
				pathName = FileUtil.getPathFromContentUri(ChatOnlineActivity.this, imageUri);
			}

			Bitmap selectedImage = BitmapUtil.decodeFile(new File(pathName));
			if (selectedImage != null) {
				// The longer side is capped at 1024 while keeping the aspect ratio: a 1500 wide by
				// 2000 high portrait becomes 768x1024, and a 3000x2000 landscape becomes 1024x682
				// after integer division. Images under 1024 on the long side, and square images of
				// any size, keep the original file.
				if (selectedImage.getHeight() > selectedImage.getWidth() && selectedImage.getHeight() >= 1024) {
					saveScaledImage(selectedImage, selectedImage.getWidth() * 1024 / selectedImage.getHeight(), 1024);
				} else if (selectedImage.getHeight() < selectedImage.getWidth() && selectedImage.getWidth() >= 1024) {
					saveScaledImage(selectedImage, 1024, selectedImage.getHeight() * 1024 / selectedImage.getWidth());
				} else {
					imageFile = new File(pathName);
				}

				if (selectedImage != null) {
					selectedImage.recycle();
				}

				// imageFile is set by the scale step or the else branch before use. If saving
				// fails, it stays null, as onActivityResult clears it first.
				if (imageFile != null) {
					content = "file://" + imageFile.getAbsolutePath();
				}
			}
		}
	}

	/**
	 * Writes the scaled bitmap as a new etax_<timestamp>.jpg under AppConfig.PATH and points
	 * imageFile at it. If saving throws, imageFile keeps its previous value: null for album picks,
	 * and the unscaled camera file for captures. The caller still owns and recycles the source
	 * bitmap.
	 */
	private void saveScaledImage(Bitmap bitmap, int desiredWidth, int desiredHeight) {
		Bitmap scaledBitmap = BitmapUtil.scaleBitmap(bitmap, desiredWidth, desiredHeight);
		String imageDir = AppConfig.PATH;
		FileUtil.createDirectory(imageDir);
		String filePath = imageDir + "/" + "etax_" + NetworkUtil.getTimestamp() + ".jpg";

		try {
			imageFile = FileUtil.saveBitmap(scaledBitmap, filePath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Only the scaled copy is recycled here, after it has been written.
		if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
			scaledBitmap.recycle();
		}

	}

	@SuppressWarnings("deprecation")
	private void showMenuPopup(View view) {
		View contentView = View.inflate(this, getResources().getIdentifier("chat_menu_select", "layout", getPackageName()), null);
		this.popupWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);

		this.popupWindow.setOutsideTouchable(false);

		this.popupWindow.setFocusable(true);
		contentView.setFocusableInTouchMode(true);
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		this.popupWindow.setAnimationStyle(getResources().getIdentifier("chatmenu_style", "style", getPackageName()));
		this.popupWindow.update();
		this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

		ImageView albumButton = (ImageView) contentView.findViewById(getResources().getIdentifier("chat_album_select", "id", getPackageName()));
		ImageView cameraButton = (ImageView) contentView.findViewById(getResources().getIdentifier("chat_take_pic", "id", getPackageName()));

		albumButton.setOnClickListener(new ChatOnlineMenuClickListener(this, 0));
		cameraButton.setOnClickListener(new ChatOnlineMenuClickListener(this, 1));
	}

	/**
	 * Appends one row built from the current content field, so callers set content first. Title
	 * holds the question id, code the display time, enabled marks user-sent rows, hint the type
	 * and tip the duration. The input is then cleared and the list scrolls to the new last row.
	 */
	private void addMessage(String messageType, boolean isFromUser, String duration, String questionId) {
		SettingsBean messageItem = new SettingsBean();
		messageItem.setTitle(questionId);		// 用来存储问题ID
		messageItem.setCode(currentTimeString());
		messageItem.setEnabled(isFromUser);
		messageItem.setValue(content);
		messageItem.setHint(messageType);
		messageItem.setTip(duration);
		
		chatItems.add(messageItem);

		inputEdit.setText("");

		chatAdapter.notifyDataSetChanged();
		chatListView.setSelection(chatListView.getCount() - 1);
	}

	/**
	 * 界面初始化，获取控件引用，设置可视化
	 */
	private void initViews() {
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		voiceSwitchButton = (ImageButton) findViewById(getResources().getIdentifier("voice_send_btn",  "id", getPackageName()));		
		voiceInputButton = (ImageButton) findViewById(getResources().getIdentifier("voice_input",  "id", getPackageName()));
		sendButton = (ImageButton) findViewById(getResources().getIdentifier("send_message", "id", getPackageName()));
		sendButton.setBackgroundResource(getResources().getIdentifier("message_send_more_button", "id", getPackageName()));

		inputEdit = (EditText) findViewById(getResources().getIdentifier("input",  "id", getPackageName()));
		backButton = (ImageButton)findViewById(getResources().getIdentifier("btn_back", "id", getPackageName()));
		chatListView = (ListView) findViewById(getResources().getIdentifier("echat_listview", "id", getPackageName()));
		titleView = (TextView)findViewById(getResources().getIdentifier("tv_title", "id", getPackageName()));
		voiceTipLayout = (RelativeLayout) findViewById(getResources().getIdentifier("record_voice_tip", "id", getPackageName()));

		// title comes from the tax_name extra, so onCreate must read it before calling here.
		titleView.setText(title);
		dialogButton = (ImageView) findViewById(getResources().getIdentifier("iv_register", "id", getPackageName()));
		dialogButton.setBackgroundResource(getResources().getIdentifier("taxchat_bureauconsult", "drawable", getPackageName()));
		dialogButton.setVisibility(View.VISIBLE);
	}

	private void bindListeners() {
		voiceSwitchButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		voiceInputButton.setOnTouchListener(this);
		backButton.setOnClickListener(this);
		dialogButton.setOnClickListener(this);
		inputEdit.addTextChangedListener(new InputTextWatcher(this));
		chatListView.setOnScrollListener(new ChatScrollListener(this));
	}

	private void dismissPopup() {
		// Clearing the field makes a second call do nothing.
		if (this.popupWindow != null) {
			this.popupWindow.dismiss();
			this.popupWindow = null;
		}
	}

	/**
	 * 生成时间戳
	 * @return
	 */
	private String currentTimeString() {
		// Builds year-month-day hour:minute with only the minute zero-padded; for example month 3,
		// day 7, hour 9 and minute 5 give ...-3-7 9:05.
		Calendar c = Calendar.getInstance();
		String year = String.valueOf(c.get(Calendar.YEAR));// 获取年份
		String month = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取月份
		String day = String.valueOf(c.get(Calendar.DATE));// 获取日
		String hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));// 小时
		String minute = String.valueOf(c.get(Calendar.MINUTE));// 分
		if (Integer.parseInt(minute) < 10) {
			minute = "0" + minute;
		}
		StringBuffer sb = new StringBuffer().append(year + "-").append(month + "-").append(day + " ").append(hour + ":").append(minute);
		return sb.toString();
	}

	/**
	 * 发送消息
	 */
	private void sendQuestion() {
		// Posts the current content with tax_id and the user's city; success goes to
		// ChatOnlineResponseListener, and failure goes to the same ChatOnlineErrorListener used
		// for uploads.
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", accessToken);
		params.put("user_id", userId);
		params.put("city_id", cityId);
		params.put("content", content);
		params.put("tax_id", taxId);

		RequestQueueHolder.add(ContextPostRequest.newInstance(UrlBuilder.buildUrl(this.globalApp.getDomain(), "/v2/Tax/create_question"), //
				createSendListener(), createUploadErrorListener(), //
				params));
	}

	private Listener<JSONObject> createSendListener() {
		return new ChatOnlineResponseListener(this);
	}

	/**
	 * 上传图像或录音
	 */
	final void uploadImage() {
		// Sends imageFile as a multipart upload with file_type (1 for images), category 2 and
		// voice_time. A progress dialog opens before the request, and the response goes to
		// ChatOnlineLogResponseListener. onActivityResult calls this only when imageFile is set.
		Map<String, String> params = new HashMap<String, String>();

		params.put("access_token", accessToken);
		params.put("user_id", userId);
		params.put("tax_id", taxId);
		params.put("file_type", String.valueOf(fileType));
		params.put("category", "2");
		params.put("voice_time", voiceTime);

		progressDialog = DialogUtil.showProgressDialog(ChatOnlineActivity.this, "正在上传");

		MultipartUploadRequest request = new MultipartUploadRequest(
				UrlBuilder.buildUrl(this.globalApp.getDomain(), "/jsp/upload/file_upload_for_consult.jsp"), 
				createUploadListener(), //
				createUploadErrorListener(), //
				imageFile , params);

		RequestQueueHolder.add(request);
	}

	private Listener<JSONObject> createUploadListener() {
		return new ChatOnlineLogResponseListener(this);
	}

	private ErrorListener createUploadErrorListener() {
		return new ChatOnlineErrorListener(this);
	}

	/**
	 * 从相机获取图像，生成图像的URI
	 * @return
	 */
	final Uri createImageUri() {
		// Reserves a new etax_<timestamp>.jpg path and stores it in imageFile, so
		// processCapturedImage can read the photo written there when the camera returns.
		String imageDir = AppConfig.PATH;
		FileUtil.createDirectory(imageDir);
		String imageName = "etax_" + NetworkUtil.getTimestamp() + ".jpg";

		imageFile = new File(imageDir, imageName);
		return Uri.fromFile(imageFile);
	}

	private void processCapturedImage() {
		Bitmap selectedImage = imageFile != null ? BitmapUtil.decodeFile(imageFile) : null;
		// A missing or undecodable capture clears imageFile, which stops the upload in
		// onActivityResult.
		if (selectedImage == null) {
			imageFile = null;
			return;
		}

		// Same 1024 cap as album picks; smaller or square captures keep the camera file that
		// imageFile already names.
		if (selectedImage.getHeight() > selectedImage.getWidth() && selectedImage.getHeight() >= 1024) {
			saveScaledImage(selectedImage, selectedImage.getWidth() * 1024 / selectedImage.getHeight(), 1024);
		} else if (selectedImage.getHeight() < selectedImage.getWidth() && selectedImage.getWidth() >= 1024) {
			saveScaledImage(selectedImage, 1024, selectedImage.getHeight() * 1024 / selectedImage.getWidth());
		}

		if (selectedImage != null && !selectedImage.isRecycled()) {
			selectedImage.recycle();
		}

		// content becomes a file URI for whichever file imageFile now names, scaled or original.
		content = "file://" + imageFile.getAbsolutePath();
	}
	
	public void callHotline(View v) {
		// Closes any open popup before dialing; ACTION_CALL places the call directly instead of
		// opening the dialer.
		dismissPopup();
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:12366"));
		startActivity(intent);
	}
	
	public void chatWithTax(View v) {		
		// Closes any open popup, then opens EChatOnlineActivity without extras.
		dismissPopup();
		Intent intent = new Intent(this, EChatOnlineActivity.class);
		startActivity(intent);
	}
	
	@Override
	public void finish() {
		// Stopping reply polling here and again in onDestroy ends it whichever way the screen
		// closes.
		isActive = false;
		ServiceHelper.stopService(this, ReplyPollingService.class, "com.rennolio.itaxer.service.ReplyPollingService");
		super.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled: request code 0 is an album pick and 1 is a camera
		// capture, and other codes are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				imageFile = null;
				handleImageResult(data);
				fileType = 1;
				if (imageFile != null) {
					uploadImage();
				}

				break;

			case 1:
				// The camera path keeps the imageFile set by createImageUri instead of clearing
				// it, since the photo was written to that file.
				processCapturedImage();
				fileType = 1;
				if (imageFile != null) {
					uploadImage();
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view == voiceSwitchButton) {
			// 语音和键盘切换按钮的响应
			if (isVoiceMode) {
				inputMethodManager.showSoftInput(inputEdit, 0);
				voiceSwitchButton.setImageResource(getResources().getIdentifier("message_send_voice",  "drawable", getPackageName()));
				isVoiceMode = false;
				voiceInputButton.setVisibility(View.GONE);
				inputEdit.setVisibility(View.VISIBLE);
			} else {
				inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
				voiceSwitchButton.setImageResource(getResources().getIdentifier("message_send_keyboard",  "drawable", getPackageName()));
				isVoiceMode = true;
				voiceInputButton.setVisibility(View.VISIBLE);
				inputEdit.setVisibility(View.GONE);
			}
		} else if (view == sendButton) {
			// 发送信息
			if (this.isOnline) {
				sendType = 1;
				
				content = inputEdit.getText().toString();
				sendQuestion();
			} else {
				sendType = 2;
				inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
				showMenuPopup(view);
			}
		} else if (view == backButton) {
			finish();
		} else if (view == dialogButton) {
			// The dialog button shows chat_dialog as a drop-down shifted 120 pixels left of the
			// button, replacing any popup already open.
			View contentView = View.inflate(this, getResources().getIdentifier("chat_dialog", "layout", getPackageName()), null);
			dismissPopup();
			this.popupWindow = new PopupWindow(contentView,

			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

			this.popupWindow.setOutsideTouchable(false);

			this.popupWindow.setFocusable(true);
			contentView.setFocusableInTouchMode(true);
			this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			this.popupWindow.update();
			this.popupWindow.showAsDropDown(view, -120, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getResources().getIdentifier("echat_online", "layout", getPackageName()));

		prefsHelper = PrefsHelper.getInstance(getApplicationContext());

		accessToken = prefsHelper.getString("userToken");
		userId = prefsHelper.getString("userServerId");
		cityId = prefsHelper.getString("city_id");

		// The office chosen in the tax chooser; opening the screen sends a question with empty
		// content at once.
		taxId = getIntent().getStringExtra("tax_id");
		title = getIntent().getStringExtra("tax_name");
		
		globalApp = (EtaxApplication) getApplication();

		initViews();

		bindListeners();

		// The adapter wraps chatItems directly, so adding to that list and calling
		// notifyDataSetChanged updates the screen.
		chatAdapter = new ChatMessageAdapter(this, chatItems, new ChatOnlinePlayListener(this));
		chatListView.setAdapter(chatAdapter);

		sendQuestion();
		recorder = new AudioRecorder(getApplicationContext(), new RecordFinishListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		dismissPopup();

		isActive = false;
		ServiceHelper.stopService(this, ReplyPollingService.class, "com.rennolio.itaxer.service.ReplyPollingService");
	}
	
	@Override
	protected void onPause() {
		// The receiver is unregistered here and registered again in onResume, so reply broadcasts
		// reach the screen only while it is in the foreground.
		synchronized (this) {
			if (replyReceiver != null) {
				unregisterReceiver(replyReceiver);
			}
		}
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		IntentFilter filter = new IntentFilter();
		// Listens for the com.itaxer.reply.msg action; ReplyBroadcastReceiver handles each
		// broadcast.
		filter.addAction("com.itaxer.reply.msg");
		registerReceiver(replyReceiver, filter);
		
		super.onResume();
	}
	
	/**
	 * Created during construction, before onCreate and onResume use it, even though it is declared
	 * after the methods.
	 */
	private BroadcastReceiver replyReceiver = new ReplyBroadcastReceiver(this);
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// Pressing shows the recording tip and starts the recorder; an IOException is only logged,
		// and the tip stays visible until release.
		case MotionEvent.ACTION_DOWN:
			voiceTipLayout.setVisibility(View.VISIBLE);
			voiceInputButton.setBackgroundResource(getResources().getIdentifier("message_send_untalk",  "drawable", getPackageName()));
			try {
				recorder.startRecording();
			} catch (IOException e) {
				e.printStackTrace();
			}

			break;
		case MotionEvent.ACTION_UP:
			voiceInputButton.setBackgroundResource(getResources().getIdentifier("message_send_talk",  "drawable", getPackageName()));
			voiceTipLayout.setVisibility(View.GONE);
			try {
				// A release with negative y means the finger slid above the button's top edge, so
				// the recorder is stopped with true and a cancel toast is shown; otherwise it is
				// stopped with false.
				if (event.getY() < 0) {
					recorder.stopRecording(true);
					DialogUtil.showToast(ChatOnlineActivity.this, "取消发送", Toast.LENGTH_SHORT);
				} else {
					recorder.stopRecording(false);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture restores the button and stops with true, as a slide-out release
			// does, but shows no toast.
			voiceInputButton.setBackgroundResource(getResources().getIdentifier("message_send_talk",  "drawable", getPackageName()));
			voiceTipLayout.setVisibility(View.GONE);
			try {
				recorder.stopRecording(true);
			} catch (IOException e) {
				e.printStackTrace();
			}

			break;
		}
		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs.
		return false;
	}
}
