/*
 * Wraps a single LoginLog so JAXB can marshal it as a LoginLogXml root element with the log under
 * a loginLog child, reading the field directly rather than through the accessors.
 */
package com.branovik.uc.params.xml;

import com.branovik.uc.core.security.model.LoginLog;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LoginLogXml")
@XmlAccessorType(XmlAccessType.FIELD)
public class LoginLogXml {

	@XmlElement(name = "loginLog", type =LoginLog.class)
	private LoginLog loginLog;

	public LoginLog getLoginLog() {
		return loginLog;
	}

	public void setLoginLog(LoginLog loginLog) {
		this.loginLog = loginLog;
	}
}
