/*
 * Holds a change type string and the changed object in final fields set by the constructor;
 * neither value is checked, so either may be null.
 */
package com.branovik.uc.listener;

/**
 * 变更事件的来源：变更的类型（user、org、post、job）与变更后的对象
 */
public class UpdateOrgUserEventSource {
    private final String type;
    private final Object value;

    public UpdateOrgUserEventSource(String type, Object value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
