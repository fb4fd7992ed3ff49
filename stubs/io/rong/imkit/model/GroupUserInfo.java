// Stand-in for RongCloud IMKit's GroupUserInfo: a member's nickname inside one group.
package io.rong.imkit.model;

public class GroupUserInfo extends io.rong.imlib.model.GroupUserInfo {
    public GroupUserInfo(String groupId, String userId, String nickname) {
        super(groupId, userId, nickname);
    }
}
