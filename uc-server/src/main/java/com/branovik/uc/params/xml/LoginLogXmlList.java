/*
 * Gathers LoginLogXml wrappers into one LoginLogXmlList document, and JAXB reads the list field
 * directly.
 */
package com.branovik.uc.params.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LoginLogXmlList")
@XmlAccessorType(XmlAccessType.FIELD)
public class LoginLogXmlList {

	/**
	 * Each list entry is written as a LoginLogXml element, and each such element becomes a
	 * LoginLogXml instance when unmarshalled.
	 */
	@XmlElements({
		@XmlElement(name = "LoginLogXml", type = LoginLogXml.class)
	})
	private List<LoginLogXml> loginLogXml = new ArrayList<>();

	public void addLoginLogXml(LoginLogXml loginLogXml) {

		this.loginLogXml.add(loginLogXml);

	}


	public List<LoginLogXml> getLoginLogXml() {
		return loginLogXml;
	}

	public void setLoginLogXml(List<LoginLogXml> loginLogXml) {
		this.loginLogXml = loginLogXml;
	}
}
