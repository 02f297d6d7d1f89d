/*
 * Sends one log record to a web service. insertLog copies the LogDto fields into a map under
 * upper-case keys and formats the operate time with the pattern yyyy-MM-dd HH:mm:ss. If no time is
 * given, it uses the current time. It then builds XML with the "log" tag, sends it as InsertLog,
 * and parses the reply as a JSON object. main fills a sample LogDto with a fixed time and prints
 * the result.
 */
package com.alibaba.desktop.client;

import com.alibaba.desktop.client.ws.base.ClientForData;
import com.alibaba.desktop.client.ws.dto.LogDto;
import com.alibaba.desktop.client.ws.util.XmlHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 日志相关Client
 * <p>
 * 调用相应的webservice方法，把需要的方法和参数传过去，获取相应的结果
 * <p>
 * 调用方法过程中，需要解析xml生成JSONObject对象，所以需要添加尤其依赖
 * <p>
 *
 */
public class ClientForLog extends ClientForData implements IClientForLog {

	/**
	 * 插入日志
	 * @param logDto 需要根据传进来的logDto对象来进行插入日志，例如
	 * serverIp为日志记录的调用的地址，clientIp为客户端的IP，userId为调用操作对用户的userId
	 * userName为调用操作对应用户的姓名，requestMethod为调用操作执行的请求的方法，requestBody为请求的参数内容
	 * operateTime日志插入的时间，如果不传则默认插入当前时间，apiDesc为此日志的描述
	 * @return 返回状态码
	 * @throws Exception
	 */
	@Override
	public Map insertLog(LogDto logDto) throws Exception {
		// A new SimpleDateFormat is made on each call because that class is not thread-safe. HH is
		// the 24-hour field, so 9:05:03 in the evening formats as 21:05:03.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String operateTime = dateFormat.format(new Date());
		Map<String,Object> map = new HashMap<String,Object>();
		// A null logDto throws a NullPointerException at this first getter, before anything is
		// sent.
		map.put("SERVER_IP", logDto.getServerIp());
		map.put("CLIENT_IP", logDto.getClientIp());
		map.put("USER_ID",logDto.getUserId());
		map.put("USER_NAME", logDto.getUserName());
		map.put("API_DESC", logDto.getApiDesc());
		map.put("REQUEST_METHOD", logDto.getRequestMethod());
		map.put("REQUEST_BODY", logDto.getRequestBody());
		// A supplied operate time replaces the default. A null one keeps the current time, so
		// OPERATETIME always carries a formatted value.
		if(logDto.getOperateTime()!=null){
			operateTime = dateFormat.format(logDto.getOperateTime());
		}
		// This key is spelled OPERATETIME, with no underscore, unlike the other keys built here.
		map.put("OPERATETIME",operateTime );
		String condXml= this.getReqXml(map, null, "log");
		String dataXml = wsBiz.request("InsertLog", condXml);
		return XmlHelper.readXmlToResultByJSONObject(dataXml);
	}


	//本地测试用的main函数
	public static void main(String[] args) {
		int version = 1;
		String appCode = "YOUR_APP_CODE";
		String name = "admin";
		String passWord = "YOUR_PASSWORD";
		String url = "http://127.0.0.1:8084/";
		ClientForLog test = new ClientForLog();
		test.initHttp(version,appCode,name, passWord,url);
		Map map = null;
		try {
			LogDto logDto = new LogDto();
			logDto.setServerIp("127.0.0.1");
			logDto.setClientIp("192.168.100.105");
			logDto.setUserId("12345678901");
			logDto.setUserName("测试");
			logDto.setApiDesc("测试log");
			logDto.setRequestMethod("/test/logs");
			logDto.setRequestBody("{\"id\":59,\"noticeState\":1}");
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The sample time is parsed with the same pattern that insertLog formats with, so it
			// is sent with the same text.
			Date date=dateFormat.parse("2019-10-30 10:21:10");
			logDto.setOperateTime(date);
			map= test.insertLog(logDto);
			System.out.println(map.toString());
		} catch (Exception e) {

			e.printStackTrace();
		}

	}
}
