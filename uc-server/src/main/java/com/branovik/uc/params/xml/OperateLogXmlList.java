/*
 * Builds a JAXB document that lists operate logs. Callers add OperateLog objects one by one, and
 * each is wrapped in the nested OperateLogXml so it is written as an OperateLogXml element with an
 * operateLog child. The list starts empty and JAXB reads the field directly.
 */
package com.branovik.uc.params.xml;

import com.branovik.uc.model.OperateLog;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "OperateLogXmlList")
@XmlAccessorType(XmlAccessType.FIELD)
public class OperateLogXmlList {

    @XmlElements({@XmlElement(name = "OperateLogXml", type = OperateLogXml.class)})
    private List<OperateLogXml> operateLogXml = new ArrayList<>();

    /**
     * Creates a new wrapper on every call, so adding the same log twice yields two entries.
     */
    public void addOperateLog(OperateLog operateLog) {
        OperateLogXml log = new OperateLogXml();
        log.setOperateLog(operateLog);
        this.operateLogXml.add(log);
    }

    public List<OperateLogXml> getOperateLogXml() {
        return this.operateLogXml;
    }

    public void setOperateLogXml(List<OperateLogXml> operateLogXml) {
        this.operateLogXml = operateLogXml;
    }

    @XmlRootElement(name = "OperateLogXml")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class OperateLogXml {
        @XmlElement(name = "operateLog", type = OperateLog.class)
        private OperateLog operateLog;

        public OperateLog getOperateLog() {
            return this.operateLog;
        }

        public void setOperateLog(OperateLog operateLog) {
            this.operateLog = operateLog;
        }
    }

}
