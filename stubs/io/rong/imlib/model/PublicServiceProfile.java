// Stand-in for RongCloud IMLib's PublicServiceProfile: a public account's name.
package io.rong.imlib.model;

public class PublicServiceProfile {
    private String targetId;
    private String name;

    public PublicServiceProfile(String targetId, String name) {
        this.targetId = targetId;
        this.name = name;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getName() {
        return name;
    }
}
