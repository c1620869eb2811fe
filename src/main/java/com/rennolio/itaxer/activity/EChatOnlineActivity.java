/*
 * Runs a step-driven question-and-answer chat with a tax help server. Each send posts the current
 * step, categoryId and content to the question endpoint, and onStepReply renders messageBean as
 * new list rows. The fields step and categoryId hold the conversation state; submitInput,
 * onStepReply, onItemAction and onActivityResult read or change them before or after sendQuestion
 * runs. Text is typed or recorded by press-and-hold. Images come from the album or camera: large
 * non-square images are scaled to 1024 pixels on their longer side, shown as a user row and then
 * posted as a multipart upload. Tapping a linked answer opens EchatWebViewActivity with request
 * code 3, and its result continues the chat at step "4".
 */
package com.rennolio.itaxer.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.adapter.EchatMessageAdapter;
import com.rennolio.itaxer.audiorecorder.AudioRecorder;
import com.rennolio.itaxer.bean.ChatSessionBean;
import com.rennolio.itaxer.bean.EchatMessage;
import com.rennolio.itaxer.bean.EchatMsgBean;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.MultipartUploadRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.AppConfig;
import com.rennolio.itaxer.util.BitmapUtil;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.FileUtil;
import com.rennolio.itaxer.util.GuideHelper;
import com.rennolio.itaxer.util.NetworkUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EChatOnlineActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener, ChatActionListener {
    private static final String baseDir = AppConfig.rootPath + AppConfig.cacheDir;

    private ImageButton backButton;
    private ImageButton voiceSendButton, voiceInputButton;
    private RelativeLayout recordVoiceTip;
    private TextView titleView;
    private WindowManager.LayoutParams windowParams;

    /**
     * True while the hold-to-talk button replaces the text field; onClick toggles it and swaps the
     * two views.
     */
    private boolean voiceMode;
    /**
     * Read by onClick: true makes the send button submit typed text; false makes it open the
     * attachment menu, but only at step "2".
     */
    boolean textMode;

    ListView listView;
    EchatMessageAdapter chatAdapter;

    ImageButton sendButton;
    EditText inputField;
    InputMethodManager inputMethodManager;

    private String accessToken, userId, cityId;

    private EtaxApplication app;
    private PrefsHelper prefs;
    private AudioRecorder audioRecorder;
    MediaPlayer mediaPlayer;

    private boolean pending = false;
    /**
     * Conversation state sent with every question request. Both start at "0", which is also what
     * the first request from onCreate and the "back" item action send.
     */
    private String categoryId = "0", step = "0";
    String content = "", voiceTime = "0";

    PopupWindow menuPopup;

    /**
     * Set to 1 when text is submitted and to 2 when the attachment menu opens.
     */
    private int sendMode = 1;

    /**
     * Sent as file_type with uploads; onActivityResult sets it to 1 before each image upload.
     */
    int fileType = 1;

    ProgressDialog progressDialog;

    /**
     * Backing list of chatAdapter. onActivityResult compares its size before and after handling an
     * image to tell whether a row was added.
     */
    List<ChatSessionBean> chatMessages = new ArrayList<ChatSessionBean>();
    /**
     * Latest server reply; onStepReply, submitInput and onItemAction each check it for null before
     * use.
     */
    EchatMsgBean messageBean;

    // Image variables
    File imageFile = null;

    Handler handler = new EChatOnlineHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("echat_online", "layout",
                getPackageName()));

        prefs = PrefsHelper.getInstance(this.getApplicationContext());
        accessToken = prefs.getString("userToken");
        userId = prefs.getString("userServerId");
        cityId = prefs.getString("city_id");
        app = (EtaxApplication) getApplication();

        // Views must be looked up before the guide overlay and bindListeners use them.
        initViews();
        GuideHelper.showGuide(this, getResources().getIdentifier("view_guide", "id", getPackageName()),
                getResources().getIdentifier("chat_view", "drawable", getPackageName()), prefs, "chat");
        bindListeners();

        // The activity is passed as the ChatActionListener, so taps inside rows come back through
        // onItemAction.
        chatAdapter = new EchatMessageAdapter(this, chatMessages, this,
                new VoicePlayListener(this));
        listView.setAdapter(chatAdapter);
        progressDialog = DialogUtil.createProgressDialog(this);

        // Opens the conversation by posting step "0", category "0" and empty content.
        sendQuestion();

        // Recording results go to AudioRecordListener; onTouch drives start and stop.
        audioRecorder = new AudioRecorder(getApplicationContext(),
                new AudioRecordListener(this));
        new InitThread(this).start();
    }

    private void onImagePicked(Intent data) {
        Bitmap bitmap;
        if (data != null) {
            Uri imageUri = data.getData();
            // Resolves the path from the Uri alone first, and falls back to the context-aware
            // lookup when that gives an empty result.
            String filePath = FileUtil.getFilePath(imageUri);
            if (TextUtils.isEmpty(filePath)) {
                filePath = FileUtil.getFilePath(this, imageUri);
            }
            File f = new File(filePath);
            bitmap = BitmapUtil.decodeFile(f);

            if (bitmap != null) {
                imageFile = null;
                // Scales only when the longer side reaches 1024 pixels. For example, 768x2048
                // becomes 384x1024 (768*1024/2048), and 3000x1500 becomes 1024x512.
                if ((bitmap.getHeight() > bitmap.getWidth())
                        && bitmap.getHeight() >= 1024) {
                    saveScaledImage(bitmap, bitmap.getWidth() * 1024
                            / bitmap.getHeight(), 1024);
                } else if (bitmap.getHeight() < bitmap.getWidth()
                        && bitmap.getWidth() >= 1024) {
                    saveScaledImage(bitmap, 1024, bitmap.getHeight()
                            * 1024 / bitmap.getWidth());
                } else {
                    // Square images, and images whose longer side is under 1024, are sent from
                    // their original path unscaled.
                    imageFile = new File(filePath);
                }

                // Only the decoded in-memory copy is recycled; the file on disk is what gets
                // displayed and uploaded.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                // If saveScaledImage failed to write the file, imageFile stays null and nothing
                // is sent.
                if (imageFile != null) {
                    // Type "2" keeps addUserMessage from posting a question, because
                    // onActivityResult uploads the image instead.
                    content = "file://" + imageFile.getAbsolutePath();
                    addUserMessage("2", "");
                }
            }
        }
    }

    /**
     * Writes a scaled JPEG copy into the cache directory under a generated name and points
     * imageFile at it. On IOException imageFile keeps its earlier value: null when called from
     * onImagePicked, the captured file when called from onCameraImageCaptured.
     */
    private void saveScaledImage(Bitmap bitmap, int width, int height) {
        final Bitmap scaledBitmap = BitmapUtil.scaleBitmap(bitmap, width, height);
        final String currentAppCacheDir = AppConfig.cacheDir;
        final String filePrefix = "etax_";
        final String fileSuffix = ".jpg";
        FileUtil.createDirectory(currentAppCacheDir);
        String newFilePath = currentAppCacheDir + "/" + filePrefix
                + NetworkUtil.generateId() + fileSuffix;
        try {
            imageFile = FileUtil.saveBitmap(scaledBitmap, newFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The scaled copy is recycled once it has been written.
        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
        }
    }

    private void showAttachMenu(View anchor) {
        String packageName = getPackageName();
        Resources resources = getResources();
        View contentView = View.inflate(
                this,
                resources.getIdentifier("chat_menu_select", "layout", packageName),
                null);
        // Any open popup is dismissed first, so only one menu exists at a time.
        dismissMenu();
        menuPopup = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setOutsideTouchable(false);
        menuPopup.setFocusable(true);

        contentView.setFocusableInTouchMode(true);

        // A non-null background lets the popup react to the back key.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setAnimationStyle(resources.getIdentifier("chatmenu_style", "style", packageName));
        menuPopup.update();

        // Shown full width at the bottom of the window.
        menuPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

        ImageView photoBtn = (ImageView) contentView
                .findViewById(resources.getIdentifier("chat_album_select", "id", packageName));
        ImageView cameraBtn = (ImageView) contentView
                .findViewById(resources.getIdentifier("chat_take_pic", "id", packageName));
        // Mode 0 is the album button and mode 1 the camera button.
        photoBtn.setOnClickListener(new PhotoPickerClickListener(this, 0));
        cameraBtn.setOnClickListener(new PhotoPickerClickListener(this, 1));
    }

    /**
     * Appends the user's row from the content field, so callers must set content first. With
     * isText "1" the question is then posted; any other value, such as "2" for images, only
     * displays the row.
     */
    final void addUserMessage(String isText, String top) {
        ChatSessionBean bean = new ChatSessionBean();
        bean.setTitle(nowTimestamp());
        bean.setEnabled(false);
        bean.setSubtitle(content);
        bean.setVisibleFlag(isText);
        bean.setSelected(true);
        bean.setFooter(top);
        chatMessages.add(bean);
        chatAdapter.notifyDataSetChanged();
        // Clears the typed text after it has been captured into the row.
        inputField.setText("");
        // Scrolls to the newest row.
        listView.setSelection(listView.getCount() - 1);
        if ("1".equals(isText)) {
            sendQuestion();
        }

    }

    /**
     * Adds a local bot row tagged with the current step. It sends nothing, so it also serves for
     * the invalid-input prompt.
     */
    private void addBotMessage(String content, boolean top) {
        ChatSessionBean bean = new ChatSessionBean();
        bean.setSortOrder(step);
        bean.setTitle(nowTimestamp());
        bean.setEnabled(true);
        bean.setSubtitle(content);
        bean.setSelected(top);
        bean.setVisibleFlag("1");
        chatMessages.add(bean);
        chatAdapter.notifyDataSetChanged();
        listView.setSelection(listView.getCount() - 1);
    }

    /**
     * 加载子控件
     */
    private void initViews() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        windowParams = getWindow().getAttributes();
        Resources resources = getResources();
        String packageName = getPackageName();
        voiceSendButton = (ImageButton) findViewById(resources
                .getIdentifier("voice_send_btn", "id", packageName));
        voiceInputButton = (ImageButton) findViewById(resources
                .getIdentifier("voice_input", "id", packageName));
        sendButton = (ImageButton) findViewById(resources.getIdentifier("send_message", "id",
                packageName));
        inputField = (EditText) findViewById(resources.getIdentifier("input", "id",
                packageName));
        backButton = (ImageButton) findViewById(resources
                .getIdentifier("btn_back", "id", packageName));
        listView = (ListView) findViewById(resources.getIdentifier("echat_listview", "id",
                packageName));
        recordVoiceTip = (RelativeLayout) findViewById(resources.getIdentifier(
                "record_voice_tip", "id", packageName));
        titleView = (TextView) findViewById(resources.getIdentifier("tv_title", "id",
                packageName));
        titleView.setText(resources.getIdentifier("chat_title", "string", packageName));
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        voiceSendButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        voiceInputButton.setOnTouchListener(this);
        backButton.setOnClickListener(this);
        inputField.addTextChangedListener(new EchatInputTextWatcher(this));
        listView.setOnScrollListener(new ListScrollListener(this));
    }

    /**
     * 界面处理
     */
    final void onStepReply() {
        if (messageBean == null) {
            return;
        }

        // The step reported by the reply becomes the local step, and it selects how the reply is
        // rendered.
        step = messageBean.getStep();
        if ("0".equals(step)) {
            addBotMessage(messageBean.getWelcomeContent(), true);
            if (messageBean.getMessageList() != null) {
                ChatSessionBean bean = new ChatSessionBean();
                bean.setEnabled(true);
                bean.setSortOrder(step);

                // Joins the header and each item's link with newlines; header "H" with links "a"
                // and "b" gives "H\na\nb".
                String content = messageBean.getContentHeader();
                for (int i = 0; i < messageBean.getMessageList().size(); i++) {
                    EchatMessage message = (EchatMessage) messageBean.getMessageList().get(i);
                    content += "\n" + message.getLink();
                }
                bean.setSubtitle(content);
                bean.setSelected(false);
                bean.setVisibleFlag("1");
                chatMessages.add(bean);
            }

        } else if ("1".equals(step)) {
            if (messageBean.getMessageList() != null) {
                // A step "1" reply with a list is promoted to "2" locally. The next typed input
                // then takes submitInput's step "2" branch, and voice and attachments are allowed.
                step = "2";
                ChatSessionBean bean = new ChatSessionBean();
                bean.setSortOrder(step);
                bean.setEnabled(true);
                // Flag "4" marks a row that carries an item list; here it starts expanded, while
                // step "2" rows start collapsed.
                bean.setVisibleFlag("4");
                bean.setSubtitle(messageBean.getContentHeader());
                bean.setSelected(false);
                bean.setExpanded(true);
                bean.setItems(messageBean.getMessageList());
                chatMessages.add(bean);
            }

        } else if ("2".equals(step)) {
            ChatSessionBean bean = new ChatSessionBean();
            bean.setSortOrder(step);
            bean.setEnabled(true);
            bean.setVisibleFlag("4");
            bean.setSelected(false);
            // A missing or empty list shows the no-match prompt, which tells the user that
            // replying 0 ends the questioning.
            if (messageBean.getMessageList() == null
                    || messageBean.getMessageList().size() == 0) {
                bean.setSubtitle("未匹配到相关问题，请继续提问，或回复数字0结束提问并将问题提交给税局");
                bean.setExpanded(false);
            } else {
                bean.setSubtitle(messageBean.getContentHeader());
                bean.setExpanded(false);
            }
            // The list is attached even when it is null or empty.
            bean.setItems(messageBean.getMessageList());
            chatMessages.add(bean);

        } else if ("3".equals(step)) {
            ChatSessionBean bean = new ChatSessionBean();
            bean.setSortOrder(step);
            bean.setTitle(nowTimestamp());
            bean.setEnabled(true);
            bean.setSubtitle(messageBean.getContentHeader());
            bean.setSelected(false);
            bean.setVisibleFlag("1");
            bean.setExpanded(true);
            chatMessages.add(bean);

        } else if ("4".equals(step)) {
            addBotMessage(messageBean.getWelcomeContent(), false);
        }

        // Rows added straight to chatMessages above need this refresh before scrolling to the end.
        chatAdapter.notifyDataSetChanged();
        listView.setSelection(listView.getCount() - 1);
    }

    /**
     * Validates typed text against the current step and sends it. At step "1", or any other
     * unhandled step, nothing happens.
     */
    private void submitInput() {
        boolean botMessage = false;
        String input = inputField.getText().toString();

        if ("0".equals(step)) {
            if (messageBean != null && messageBean.getMessageList() != null
                    && messageBean.getMessageList().size() > 0) {
                int length = messageBean.getMessageList().size();
                for (int i = 0; i < length; i++) {
                    EchatMessage message = (EchatMessage) messageBean.getMessageList().get(i);
                    // Input must equal a menu tip exactly. If the tips are "1" and "2", typing "2"
                    // selects that item and its non-empty text becomes categoryId, while "2 "
                    // matches nothing.
                    if (input.equals(message.getTip())) {
                        botMessage = true;
                        if (!TextUtils.isEmpty(message.getText())) {
                            categoryId = message.getText();
                        }
                        break;
                    }
                }
            }

            if (botMessage) {
                // The request goes out with step "1" and the chosen categoryId.
                step = "1";
                content = input;
                addUserMessage("1", "");
            } else {
                // The field is cleared here because addUserMessage, which normally clears it, is
                // not called on this path.
                inputField.setText("");
                addBotMessage("您好，请按提示正确输入", false);
            }

        } else if ("2".equals(step)) {
            // Replying 0 moves to step "3"; any other text is sent as a further question at step
            // "2".
            if ("0".equals(input)) {
                step = "3";
            }
            content = input;
            addUserMessage("1", "");

        } else if ("3".equals(step) || "4".equals(step)) {
            // After step "3" or "4", any input restarts at step "0" with category "0", and that
            // input is sent as content.
            step = "0";
            categoryId = "0";
            content = input;
            addUserMessage("1", "");
        }
    }

    /**
     * Builds "year-month-day hour:minute" from the device clock. Only minutes are zero-padded:
     * hour 9 and minute 5 give "9:05", and month, day and hour stay one digit when below 10.
     */
    private String nowTimestamp() {
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added.
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DATE));
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(calendar.get(Calendar.MINUTE));

        if (Integer.parseInt(minute) < 10) {
            minute = "0" + minute;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(year + "-" + month + "-" + day + " " + hour + ":" + minute);
        return sb.toString();
    }

    /**
     * Posts the current conversation state; QuestionResponseListener handles replies and
     * ChatErrorListener handles failures. The values are read at call time, so step, categoryId
     * and content must already be set.
     */
    private void sendQuestion() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", accessToken);
        params.put("user_id", userId);
        params.put("city_id", cityId);
        params.put("category_id", categoryId);
        params.put("step", step);
        params.put("content", content);
        RequestQueueHolder.add(ContextPostRequest.newInstance(
                UrlBuilder.buildUrl(app.getDomain(), "/v2/Tax/echat_question"),
                createResponseListener(),
                createErrorListener(),
                params));
    }

    private Response.Listener<JSONObject> createResponseListener() {
        return new QuestionResponseListener(this);
    }

    private void dismissMenu() {
        if (menuPopup != null) {
            menuPopup.dismiss();
            // Clearing the field makes later calls do nothing until a new popup is shown.
            menuPopup = null;
        }
    }

    /**
     * Reserves a new cache file name for a camera capture and stores it in imageFile, which
     * onCameraImageCaptured decodes later. The file is only named here, not created.
     */
    final Uri createImageUri() {
        final String currentAppCacheDir = AppConfig.cacheDir;
        final String filePrefix = "etax_";
        final String fileSuffix = ".jpg";
        final String newFilePrefix = filePrefix + NetworkUtil.generateId();
        FileUtil.createDirectory(currentAppCacheDir);
        imageFile = new File(currentAppCacheDir, newFilePrefix + fileSuffix);
        Uri uri = Uri.fromFile(imageFile);
        return uri;
    }

    private void onCameraImageCaptured() {
        Bitmap bitmap = BitmapUtil.decodeFile(imageFile);
        // A null bitmap adds no row, so onActivityResult's size check skips the upload.
        if (bitmap == null) {
            return;
        }

        // Same scaling rule as for album images, but when no scaling applies, imageFile keeps
        // naming the captured file itself.
        if ((bitmap.getHeight() > bitmap.getWidth()) && bitmap.getHeight() >= 1024) {
            saveScaledImage(bitmap, bitmap.getWidth() * 1024 / bitmap.getHeight(),
                    1024);
        } else if (bitmap.getHeight() < bitmap.getWidth() && bitmap.getWidth() >= 1024) {
            saveScaledImage(bitmap, 1024,
                    bitmap.getHeight() * 1024 / bitmap.getWidth());
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // If saveScaledImage failed, imageFile still names the original capture, so the unscaled
        // file is shown.
        content = "file://" + imageFile.getAbsolutePath();
        addUserMessage("2", "");
    }

    /**
     * Sends imageFile as a multipart upload with fixed tax_id "0" and category "1". voiceTime is
     * whatever was last stored, initially "0".
     */
    final void uploadImage() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", accessToken);
        params.put("user_id", userId);
        params.put("tax_id", "0");
        params.put("file_type", String.valueOf(fileType));
        params.put("category", "1");
        params.put("voice_time", voiceTime);

        MultipartUploadRequest request = new MultipartUploadRequest(
                UrlBuilder.buildUrl(app.getDomain(), "/jsp/upload/file_upload_for_consult.jsp"),
                createUploadListener(),
                createErrorListener(),
                imageFile,
                params);
        RequestQueueHolder.add(request);
    }

    private Response.Listener<JSONObject> createUploadListener() {
        return new UploadResponseListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new ChatErrorListener(this);
    }

    @Override
    public void onItemAction(View view, String action, int groupPosition,
            int itemPosition) {
        // Resets to the opening state and asks for the opening reply again.
        if ("back".equals(action)) {
            categoryId = "0";
            step = "0";
            content = "";
            sendQuestion();

        } else if ("link".equals(action)) {
            if (messageBean != null) {
                // groupPosition indexes chatMessages, and itemPosition indexes that row's item
                // list.
                String url = ((EchatMessage) chatMessages.get(groupPosition).getItems().get(itemPosition))
                        .getUrl();
                String id = ((EchatMessage) chatMessages.get(groupPosition).getItems().get(itemPosition)).getId();
                Intent intent = new Intent(this,
                        EchatWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("id", id);
                // Request code 3 makes onActivityResult continue the chat with the id the web page
                // returns.
                startActivityForResult(intent, 3);
                overridePendingTransition(getResources().getIdentifier("in", "anim", getPackageName()),
                        getResources().getIdentifier("out", "anim", getPackageName()));
            }
        }
    }

    public void callHotline(View v) {
        dismissMenu();
        // ACTION_CALL dials at once without a dialer confirmation, which needs the CALL_PHONE
        // permission.
        startActivity(new Intent(Intent.ACTION_CALL, Uri
                .parse("tel:12366")));
    }

    public void chatWithTax(View v) {
        dismissMenu();
        startActivity(new Intent(this,
                TaxChoiceActivity.class));
    }

    @Override
    public void finish() {
        // Closes the popup before the activity window goes away.
        dismissMenu();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick or capture adds nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 0:
                // The size check shows whether onImagePicked added a row. That happens only when
                // decoding and saving worked, so a failed image starts no upload.
                int messageCount = chatMessages.size();
                onImagePicked(data);
                if (chatMessages.size() > messageCount) {
                    fileType = 1;
                    uploadImage();
                }
                break;

            case 1:
                messageCount = chatMessages.size();
                onCameraImageCaptured();
                if (chatMessages.size() > messageCount) {
                    fileType = 1;
                    uploadImage();
                }
                break;

            case 3:
                // Sends step "4" with the id extra from EchatWebViewActivity's result as content.
                step = "4";
                content = data.getStringExtra("id");
                sendQuestion();
                break;

            default:
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == voiceSendButton) {
            // Voice mode can only be entered at step "2"; leaving it is always allowed.
            if (!"2".equals(step) && !voiceMode) {
                addBotMessage("您好，请按提示正确输入", false);

            } else if (voiceMode) {
                // Switching back shows the keyboard and the text field again.
                inputMethodManager.showSoftInput(inputField, 0);
                voiceSendButton.setImageResource(getResources().getIdentifier("message_send_voice",
                        "drawable", getPackageName()));
                voiceMode = false;
                voiceInputButton.setVisibility(View.GONE);
                inputField.setVisibility(View.VISIBLE);

            } else {
                inputMethodManager.hideSoftInputFromWindow(
                        inputField.getWindowToken(), 0);
                voiceSendButton.setImageResource(getResources().getIdentifier("message_send_keyboard",
                        "drawable", getPackageName()));
                voiceMode = true;
                voiceInputButton.setVisibility(View.VISIBLE);
                inputField.setVisibility(View.GONE);

            }

        } else if (v == sendButton) {
            // With textMode false, the same button opens the attachment menu at step "2" and shows
            // the input prompt at any other step.
            if (textMode) {
                sendMode = 1;
                submitInput();

            } else if (!"2".equals(step)) {
                addBotMessage("您好，请按提示正确输入", false);

            } else {
                inputMethodManager.hideSoftInputFromWindow(
                        inputField.getWindowToken(), 0);
                sendMode = 2;
                showAttachMenu(v);
            }

        } else if (v == backButton) {
            finishWithAnimation();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Resources resources = getResources();
        String packageName = getPackageName();
        switch (event.getAction()) {
        // Press-and-hold recording: down starts, up stops, and cancel discards the clip.
        case MotionEvent.ACTION_DOWN:
            recordVoiceTip.setVisibility(View.VISIBLE);
            voiceInputButton.setBackgroundResource(resources.getIdentifier("message_send_untalk",
                    "drawable", packageName));
            try {
                audioRecorder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            break;

        case MotionEvent.ACTION_UP:
            recordVoiceTip.setVisibility(View.GONE);
            voiceInputButton.setBackgroundResource(resources.getIdentifier("message_send_talk",
                    "drawable", packageName));

            try {
                // A release with negative y, above the button's top edge, discards the clip with
                // stop(true) and shows a cancel toast. Releasing on or below that edge keeps the
                // clip.
                if (event.getY() < 0) {
                    audioRecorder.stop(true);
                    DialogUtil.showMessage(this, "取消发送", Toast.LENGTH_SHORT);
                } else {
                    audioRecorder.stop(false);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            break;

        case MotionEvent.ACTION_CANCEL:
            recordVoiceTip.setVisibility(View.GONE);
            voiceInputButton.setBackgroundResource(resources.getIdentifier("message_send_talk",
                    "drawable", packageName));
            try {
                audioRecorder.stop(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            break;
        }
        // Returning false lets the button's own touch handling run as well.
        return false;
    }
}
