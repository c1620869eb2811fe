/*
 * Turns a JSON array into a list of row maps and binds it to a ListView through an
 * HttpImageAdapter, wiring up the item click and scroll listeners as well. The header map defines
 * the rows: each of its keys becomes a row key, and the value comes from the JSON field named by
 * that key's header value. Image display options use memory and disk caching, exact scaling, a
 * fallback drawable for empty or failed URIs and corners rounded by 8.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.content.Context;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.rennolio.itaxer.util.BitmapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonListController{
	private Context context;
	private ListView listview;
	private AdapterView.OnItemClickListener onclickListener;
	private JSONArray data;
	DisplayImageOptions options;
	ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Rows shared with the adapter: BindList clears this list and getServerData appends to it.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();  
    //滚动监听
    public AbsListView.OnScrollListener listViewListener = new AdapterScrollListener(JsonListController.this);
    int resource;
    String[] from;
    int[] to;
    private HashMap<String, Object> fields;
    private Boolean isLoadDataBoolean = false;
    Bundle bunde;
    
	public JsonListController(Context context, AdapterView.OnItemClickListener clickListener,
			ListView listview,JSONArray arry,HashMap<String, Object> header,int resource,String[] from,int[] to) {

		this.context = context;
		this.listview = listview;
		this.onclickListener = clickListener;
		this.data = arry;
		this.resource = resource;
		this.from = from;
		this.to = to;
		this.fields = header;
		//设置滚动监听事件
		listview.setOnScrollListener(listViewListener);
		//绑定数据
		BindList();

		//设置图片显示的相关参数
		options = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.bitmapConfig(BitmapUtil.getBitmapConfig())
						.imageScaleType(ImageScaleType.EXACTLY)
						.showImageForEmptyUri(R.drawable.default_load_img)
						.showImageOnFail(R.drawable.default_load_img)
						.displayer(new RoundedBitmapDisplayer(8))
						.build();
	}
	/** 
	 * 绑定JSON数组到list中
	 * 如果需要数据，需要继承这个类，重载此函数，本类会自动的使用新重载的函数传值
	 */
	public void BindList(){
		// Clearing first keeps a rebind from appending a second copy of every row.
		list.clear();
		listview.setOnItemClickListener(onclickListener);
		HttpImageAdapter listAdapter  = new HttpImageAdapter(this, context, getServerData(), resource, from, to);        
		listview.setAdapter(listAdapter);
		isLoadDataBoolean = false;
	}
	public void StartActivity(String sidString){
	}
	/** 
	 * 使用用户生成的对象,替代此方法
	 */
	public List<Map<String, Object>> getServerData() {  
		try {
			// Each element must be a JSONObject. A non-object element, or any other exception,
			// ends the loop silently, and the rows built so far are returned.
			for(int i =0;i<data.length();i++){
				Iterator<Map.Entry<String, Object>> pair = fields.entrySet().iterator();
				JSONObject jo = (JSONObject)data.get(i);
				Map<String, Object> map = new HashMap<String, Object>();  
				while(pair.hasNext()){
					Map.Entry<String, Object> entry = pair.next();
					// Example: header {title: name} and element {name: A} give the row {title: A}.
					// opt yields null when the field is absent.
					map.put(entry.getKey().toString(), jo.opt(entry.getValue().toString()));
				}
	     
				list.add(map);  
			}
		} catch (Exception e) {
		}
		return list;  
	}
}
