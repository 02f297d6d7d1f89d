package com.alibaba.desktop.client;

import com.alibaba.desktop.client.ws.dto.LogDto;

import java.util.Map;

/**
 * 日志相关Client接口
 */

public interface IClientForLog {

	/**
	 * 插入日志
	 * @param logDto 需要根据传进来的logDto对象来进行插入日志，例如
	 * serverIp为日志记录的调用的地址，clientIp为客户端的IP，userId为调用操作对用户的userId
	 * userName为调用操作对应用户的姓名，requestMethod为调用操作执行的请求的方法，requestBody为请求的参数内容
	 * operateTime日志插入的时间，如果不传则默认插入当前时间，apiDesc为此日志的描述
	 * @return 返回状态码
	 * @throws Exception
	 */
	Map insertLog(LogDto logDto) throws Exception;
}
