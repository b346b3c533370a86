/*
 * Exposes HTTP GET endpoints that push text to connected WebSocket clients and report who is
 * connected, and hands every action to the injected WebSocketServer. Targets are pool keys of the
 * form systemCode_tenant, not user names. A send to a key with no open connection is dropped
 * without error. Both send endpoints return success once the sends are issued.
 */
package com.branovik.uc.websocket.controller;

import com.branovik.uc.websocket.server.WebSocketServer;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/websocket")
@Tag(name="WebSocket")
public class WebSocketController {

	@Autowired
	private WebSocketServer webSocketServer;

	@GetMapping(value = "/sendmsg")
	@Operation(summary = "个人信息推送", description = "个人信息推送")
	@Parameters({@Parameter(name = "msg", description = "消息", required = true, in = ParameterIn.QUERY),
	      @Parameter(name = "username", description = "用户", required = true, in = ParameterIn.QUERY)})
	@ResponseBody
	public String sendmsg(@RequestParam(value = "msg") String msg, @RequestParam(value = "username") String username) throws Exception {
		//支持username传多个，以逗号分隔
		String[] persons = username.split(",");
		// Each comma-separated entry is used as a full pool key, so username=sysA_t1,sysB_t2 sends
		// to two connections. Spaces around the commas are not trimmed.
		webSocketServer.sendMany(msg,persons);
		return "success";
	}


	@GetMapping(value = "/sendAll")
	@ResponseBody
	@Operation(summary = "推送给所有在线用户", description = "推送给所有在线用户")
	@Parameters(@Parameter(name = "msg", description = "消息", required = true, in = ParameterIn.QUERY))
	public String sendAll(String msg) {
		webSocketServer.sendAll(msg);
		return "success";

	}

	@GetMapping(value = "/webstatus")
	@Operation(summary = "推送给所有在线用户", description = "推送给所有在线用户")
	public Map<String, Object> webstatus() {
		// Both values come from the static maps in WebSocketServer. An admin connection (key
		// starting uc-service_) lowers the count by one and is left out of the name list.
		return Map.of("onlineNum", WebSocketServer.getOnlineNum(), "onlineUsers", WebSocketServer.getOnlineUsers());
	}


}
