/*
 * Fetches the user's profile and resources over a connected SSL socket. It sends a JSON request
 * with ticket, client OS type, server address, port and MAC list, then reads a reply framed by a
 * length header. For result 0 it parses user fields, the IP host list, RDP groups and the service
 * list into a UserDataResponse; when need_bind is 1 it returns with only result and bind flag set.
 * Services of access type 4 carry extra fields and are linked to a group name from the group list.
 * The socket is closed on a non-zero result, on full success, and when any exception is thrown.
 */
package com.welvobex.lanrira.sdk.connect;

import android.util.Log;

import com.welvobex.lanrira.sdk.model.HdAddress;
import com.welvobex.lanrira.sdk.model.MacAddress;
import com.welvobex.lanrira.sdk.model.UserDataRequest;
import com.welvobex.lanrira.sdk.model.UserDataResponse;
import com.welvobex.lanrira.sdk.model.ValueHolder;
import com.welvobex.lanrira.sdk.tool.DateUtils;
import com.welvobex.lanrira.sdk.tool.PacketCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDataProtocol {
	/**
	 * Returns null only when socket is null. A non-zero result returns early with only result set
	 * and the socket closed; any exception closes the socket and is rethrown.
	 */
	public UserDataResponse requestUserData(SSLSocket socket,
			UserDataRequest userDataRequest) throws IOException, JSONException {

		ValueHolder valueHolder = new ValueHolder();
		valueHolder.setLabel(DateUtils.today());

		PacketCodec codec = new PacketCodec();

		UserDataResponse userDataResponse = new UserDataResponse();
		userDataResponse.setResult(-1);

		if (socket != null) {
			OutputStream os = socket.getOutputStream();
			InputStream is = socket.getInputStream();
			// The try starts after both streams are obtained, so the catch at its end closes the
			// socket on any failure from here on.
			try {
			byte[] sendBuffer = new byte[1 * 1024]; // 发送数据报文缓冲区

			// 发送数据
			codec.writeInt(0x2000205, sendBuffer, 0);// 用户数据请求
			// Placeholder, overwritten with the real body length once the JSON is written.
			codec.writeInt(20, sendBuffer, 4);// 变长数据字符串长度

			JSONObject jobject = new JSONObject();
			
			String strTicket = userDataRequest.getStringTicket();	
			// Only this put is guarded; if it throws, the error is logged and the request goes out
			// without a ticket.
			try
			{
				jobject.put("ticket", strTicket);// ticket				
			}catch(Exception ex)
			{
				Log.e("JsonUserDataActionLog", "ERROR:"+ex.toString());
				ex.printStackTrace();
			}
			jobject.put("clientos", userDataRequest.getClient_os_type());
			jobject.put("serverip", userDataRequest.getIpaddr());
			jobject.put("server_port", userDataRequest.getPort());

			// The count, not the list size, drives the loop: a count of 2 with one address makes
			// get(1) throw, which the outer catch turns into a closed socket and a rethrow.
			int macCount = userDataRequest.getMac_hwaddr_count();
			List<MacAddress> macList = userDataRequest.getMac_hwaddr_list();
			JSONArray macArray = new JSONArray();
			for (int i = 0; i < macCount; i++) {
				MacAddress macAddress = macList.get(i);
				String macString = macAddress.getMac_addr();
				if (macString != null) {
					macArray.put(macString);
				} else {
					// A null address is sent as an all-zero MAC, so the array keeps one entry per
					// counted address.
					macArray.put("00-00-00-00-00-00");
				}
			}

			int hb_count = userDataRequest.getHd_hwaddr_count();
			List<HdAddress> hb_list = userDataRequest.getHd_hwaddr_list();
			for (int i = 0; i < hb_count; i++) {
				HdAddress hbStr = hb_list.get(i);
			}

			// The MAC array is what the request sends under hb_list.
			jobject.put("hb_list", macArray);
			
			int writeLen = codec.writeJson(sendBuffer, 8, jobject);
			codec.writeInt(writeLen - 8, sendBuffer, 4);

			os.write(sendBuffer, 0, writeLen);
			os.flush(); // 发送数据
			
			valueHolder.setIndex(writeLen);
			
			// Reply buffer is 50 KB since it carries host, group and service lists; it is read
			// until the length given in the header has arrived.
			byte[] receiveBuffer = new byte[50 * 1024];
			int len = 0;
			int n;
			while (len < receiveBuffer.length
					&& (n = is.read(receiveBuffer, len, receiveBuffer.length - len)) > 0) {
				len += n;
				// len >= 8 is checked first so that the length field is read only once the whole
				// header is in.
				if (len >= 8 && len >= 8 + codec.readInt(receiveBuffer, 4)) {
					break;
				}
			}
			if (len > 0) {
				valueHolder.setCount(len);
			} else {
				valueHolder.setCount(0);
			}
			if(userDataRequest.getFlowDB()!=null){
				userDataRequest.getFlowDB().recordFlow(valueHolder);
			}

			Log.d("JsonUserDataActionLog",
					"Tag="
							+ Integer.toHexString(codec
									.readInt(receiveBuffer, 0)));
			Log.d("JsonUserDataActionLog",
					"Len="
							+ String.valueOf(codec.readInt(receiveBuffer, 4)));
			int result = codec.readInt(receiveBuffer, 8);			
			userDataResponse.setResult(result);
			Log.d("JsonUserDataActionLog", "result="+Integer.toHexString(result));
			// Any non-zero result closes everything and returns before the body is parsed.
			if (result != 0) {
				if (os != null) {
					os.close();
				}
				if (is != null) {
					is.close();
				}
				if (socket != null) {
					socket.close();
				}
				return userDataResponse;
			}

			// 读取json
			JSONObject jsonObject = codec.readJson(receiveBuffer, 12);
			
			/* 绑定标识 */
			int need_bind = jsonObject.getInt("need_bind");
			userDataResponse.setHbd_flag(need_bind);
			
			// With need_bind 1 the response carries only result and the bind flag; no other field
			// is parsed.
			if (need_bind == 1) {				
				Log.d("JsonUserDataActionLog", "need bind, so return....");
				return userDataResponse;				
			}
			
			userDataResponse.setMachine_id(jsonObject.getString("machineid")); // 机器ID
			userDataResponse.setAuth_svr_id(jsonObject.getInt("authserid")); // 登录认证服务器ID

			// compress is not stored, but getInt throws when it is absent, so the reply must
			// contain it.
			jsonObject.getInt("compress");// 标志是否压缩传输

			userDataResponse
					.setUser_cred_type(jsonObject.getInt("credtype")); // 登录凭证
			userDataResponse.setDev_time(jsonObject.getInt("devtime")); // 设备时间
			userDataResponse.setUser_domain(jsonObject.getString("domain")); // 用户域
			userDataResponse.setUser_timeout(jsonObject.getInt("expires")); // 超时时间

			// IP主机列表
			JSONArray array = jsonObject.getJSONArray("iphost_list");
			int icount = array.length();
			// Stays null for an empty host list, so callers receive null rather than an empty
			// list; the same holds for groups and services below.
			List<com.welvobex.lanrira.sdk.model.IpHost> ipList = null;
			if (icount > 0) {
				ipList = new ArrayList<com.welvobex.lanrira.sdk.model.IpHost>();
			}

			for (int i = 0; i < icount; i++) {
				// 把JSONArray的内容取出来
				JSONObject jsonItem = array.getJSONObject(i);
				com.welvobex.lanrira.sdk.model.IpHost ipHost = new com.welvobex.lanrira.sdk.model.IpHost();
				String ip = jsonItem.getString("realip");
				ipHost.setIp(ip);
				String hostname = jsonItem.getString("hostname");
				ipHost.setHostname(hostname);
				ipList.add(ipHost);
			}
			userDataResponse.setIphost_list(ipList);

			userDataResponse.setUser_id(jsonObject.getInt("userid")); // 用户ID
			userDataResponse.setUser_name(jsonObject.getString("username")); // 用户名
			userDataResponse.setUser_password(jsonObject.getString("userpass")); // 用户密码
			userDataResponse.setWol(jsonObject.getString("wol_list")); // WOL列表

									   // 获取分组信息
			JSONArray jsonArrayRdpG = jsonObject.optJSONArray("rdpgroup_list");
			// optJSONArray gives null when the key is absent or not an array; a single default
			// group with id "2" is then used, which getInt below reads as 2, matching the default
			// group_id of 2 in the service loop.
			if (jsonArrayRdpG == null) {
				String default_group_name = "默认组";
				JSONObject jsonRdpG = new JSONObject();
				jsonRdpG.put("name", default_group_name);
				jsonRdpG.put("id", "2");
				jsonArrayRdpG = new JSONArray();
				jsonArrayRdpG.put(jsonRdpG);
			}
			
			int rdpG_count = jsonArrayRdpG.length();
			List<com.welvobex.lanrira.sdk.model.RdpGList> rdPDList = null;
			if (rdpG_count > 0) {
				rdPDList = new ArrayList<com.welvobex.lanrira.sdk.model.RdpGList>();
			}
			
			userDataResponse.setRdpgroupListLenght(rdpG_count);
			
			for (int i = 0; i < rdpG_count; i++) {
				com.welvobex.lanrira.sdk.model.RdpGList rdpGList = new com.welvobex.lanrira.sdk.model.RdpGList();
				JSONObject jsonItem = jsonArrayRdpG.getJSONObject(i);
				int group_id = jsonItem.getInt("id");
				String group_name = jsonItem.getString("name");
				rdpGList.setId(group_id);
				rdpGList.setName(group_name);
				rdPDList.add(rdpGList);
			}
			
			userDataResponse.setRdpG_list(rdPDList);			
			
			// 服务列表
			JSONArray jsonArray = jsonObject.getJSONArray("servicelist");
			int svcount = jsonArray.length();
			userDataResponse.setSvc_count(svcount);
			List<com.welvobex.lanrira.sdk.model.ServiceExt> serviceList = null;
			if (svcount > 0) {
				serviceList = new ArrayList<com.welvobex.lanrira.sdk.model.ServiceExt>();
			}
			
			for (int i = 0; i < svcount; i++) {
				// 把JSONArray的内容取出来
				JSONObject jsonItem = jsonArray.getJSONObject(i);
				com.welvobex.lanrira.sdk.model.ServiceExt serviceExt = new com.welvobex.lanrira.sdk.model.ServiceExt();
				int id = jsonItem.getInt("id");
				serviceExt.setId(id);
				int access_type = jsonItem.getInt("accesstype");
				serviceExt.setAccess_type(access_type);
				
				// remark is the only optional key shared by all items, defaulting to "no remark";
				// each get call throws JSONException when its key is missing, failing the whole
				// request.
				String remark = jsonItem.optString("remark", "no remark");
				serviceExt.setRemark(remark);
				
				String service_name = jsonItem.getString("name");
				serviceExt.setService_name(service_name);
				String app_path = jsonItem.getString("path");
				serviceExt.setPath(app_path);
				String server_name = jsonItem.getString("servername");
				serviceExt.setServer_name(server_name);
				String real_ip = jsonItem.getString("serverip");
				serviceExt.setIp_list(real_ip);
				int service_type = jsonItem.getInt("servicetype");
				serviceExt.setType(service_type);
				int service_from = jsonItem.getInt("service_from");
				serviceExt.setService_from(service_from);
				String service_typeport = jsonItem.getString("typeport");
				serviceExt.setPort_list(service_typeport);
				int service_thru_value = jsonItem.getInt("throughput");
				serviceExt.setThru_value(service_thru_value);
				int service_thru_yn = jsonItem.getInt("throughput_yn");
				serviceExt.setThru_yn(service_thru_yn);
				// client_hide and sort must exist in every item, because getInt throws when they
				// are absent.
				int client_hide= jsonItem.getInt("client_hide");//用户客户端是否隐藏                     
			    int sort = jsonItem.getInt("sort");//该用户的该应用的排序
			     
				// 解析远程应用资源
				if (access_type == 4) {
					serviceExt.setAccount(jsonItem.getString("account"));
					serviceExt.setPassword(jsonItem.getString("password"));
					serviceExt.setColor(jsonItem.getInt("color"));
					serviceExt.setIcon(jsonItem.getInt("icon"));
					
					// 获取use_sdcard
					int use_sdcard = jsonItem.getInt("sdcard_use");
					serviceExt.setSdcard_use(use_sdcard);
					
					int account_type = jsonItem.optInt("account_type",1); //账户类型，默认1
					Log.i("sslvpnlog", "account_type = "+account_type);
					serviceExt.setAccount_type(account_type);
					
					serviceExt.setWindow_size(jsonItem.getInt("window_size"));
					serviceExt.setWork_dir(jsonItem.getString("work_dir"));
					serviceExt.setWork_program(jsonItem.getString("work_program")); //工作程序                                                                                 		
					serviceExt.setEnable_pd(jsonItem.getInt("enable_pd"));
					serviceExt.setClound_1(jsonItem.getString("clound_1"));
					serviceExt.setClound_2(jsonItem.getString("clound_2"));
					serviceExt.setClound_3(jsonItem.getString("clound_3"));
					
					// A missing group_id defaults to 2, the fallback group's id; 0 becomes 1, so
					// an item with group_id 0 takes the name of group 1.
					int group_id=jsonItem.optInt("group_id", 2);                                               
                 	if (group_id==0){// group_id 为0时改为1
                 		group_id =1;
                 		Log.w("rdpGroupDebug", "set group_id from 0 to 1!");
                 	}
					serviceExt.setGroup_id(group_id);
					// Linear search for the group name; if none matches, an error is logged and
					// the name stays unset. An empty server group array leaves rdPDList null and
					// the search is skipped.
					for(int index = 0;rdPDList != null && index < rdPDList.size() ;index++){
	                   	com.welvobex.lanrira.sdk.model.RdpGList rdpGList = rdPDList.get(index);
	                   	if (rdpGList.getId() == group_id) {
	                   		serviceExt.setGroup_name(rdpGList.getName());	
	                   		break;
	                   	}else {
	                   		// The error is logged only when the last entry has also failed to
	                   		// match.
	                   		if(index+1 == rdPDList.size()){
	                   			Log.e("rdpGroupDebug", "service list group_id="+group_id+", can not find group_name");
	                   		}
	                   	}
	                }
				}

				// serviceList is non-null here because the loop runs only when svcount > 0.
				serviceList.add(serviceExt);
			}			
			userDataResponse.setService_ext_list(serviceList);
			
			// On the success path the streams and socket are closed before the response is
			// returned.
			if (os != null) {
				os.close();
			}
			if (is != null) {
				is.close();
			}
			if (socket != null) {
				socket.close();
			}
			return userDataResponse;
			} catch (Exception e) {
				socket.close();
				throw e;
			}
		} else {
			return null;
		}
	}
}
