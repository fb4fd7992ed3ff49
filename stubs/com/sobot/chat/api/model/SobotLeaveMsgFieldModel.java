// Stands in for the Sobot customer-service SDK (com.sobot.chat), not rebuilt: one extra field of a left message.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class SobotLeaveMsgFieldModel implements Serializable {
    private final String id;
    private final String value;
    private final String name;

    public SobotLeaveMsgFieldModel(String id, String value, String name) {
        this.id = id;
        this.value = value;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
