// Stand-in for RongCloud IMKit's RongUserInfoManager: the cache of user, group and member names and portraits.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RongUserInfoManager {

    /** Asked for what the cache lacks; an answer may also arrive later through the put methods. */
    public interface Source {
        UserInfo getUserInfo(String userId);

        Group getGroupInfo(String groupId);

        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new HashMap<>();
    private final Map<String, PublicServiceProfile> publicServices = new HashMap<>();
    private final Set<String> asking = new HashSet<>();
    private Source source;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    private static String memberKey(String groupId, String userId) {
        return groupId + "/" + userId;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        synchronized (this) {
            UserInfo cached = users.get(userId);
            if (cached != null || source == null || !asking.add("u:" + userId)) {
                return cached;
            }
        }
        try {
            // Asks the source on the calling thread and returns its answer in the same call,
            // unlike IMKit's manager, which asks its provider in the background and returns null
            // until the answer is cached.
            UserInfo answer = source.getUserInfo(userId);
            if (answer != null) {
                setUserInfo(answer);
            }
        } finally {
            synchronized (this) {
                asking.remove("u:" + userId);
            }
        }
        synchronized (this) {
            return users.get(userId);
        }
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) {
            return null;
        }
        synchronized (this) {
            Group cached = groups.get(groupId);
            if (cached != null || source == null || !asking.add("g:" + groupId)) {
                return cached;
            }
        }
        try {
            Group answer = source.getGroupInfo(groupId);
            if (answer != null) {
                setGroupInfo(answer);
            }
        } finally {
            synchronized (this) {
                asking.remove("g:" + groupId);
            }
        }
        synchronized (this) {
            return groups.get(groupId);
        }
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        if (groupId == null || userId == null) {
            return null;
        }
        String key = memberKey(groupId, userId);
        synchronized (this) {
            GroupUserInfo cached = groupUsers.get(key);
            if (cached != null || source == null || !asking.add("m:" + key)) {
                return cached;
            }
        }
        try {
            GroupUserInfo answer = source.getGroupUserInfo(groupId, userId);
            if (answer != null) {
                setGroupUserInfo(answer);
            }
        } finally {
            synchronized (this) {
                asking.remove("m:" + key);
            }
        }
        synchronized (this) {
            return groupUsers.get(key);
        }
    }

    public synchronized PublicServiceProfile getPublicServiceProfile(Conversation.PublicServiceType type, String id) {
        // Nothing in this stub fills this map, so every profile comes back null; IMKit's manager
        // fetches a missing profile from the server.
        return publicServices.get(type + "/" + id);
    }

    /** Whether the cache changed: the same name and portrait again change nothing. */
    public synchronized boolean setUserInfo(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return false;
        }
        UserInfo cached = users.put(userInfo.getUserId(), userInfo);
        return cached == null || !java.util.Objects.equals(cached.getName(), userInfo.getName())
                || !java.util.Objects.equals(cached.getPortraitUri(), userInfo.getPortraitUri());
    }

    public synchronized void setGroupInfo(Group group) {
        if (group != null && group.getId() != null) {
            groups.put(group.getId(), group);
        }
    }

    public synchronized void setGroupUserInfo(GroupUserInfo info) {
        if (info != null && info.getGroupId() != null && info.getUserId() != null) {
            groupUsers.put(memberKey(info.getGroupId(), info.getUserId()), info);
        }
    }
}
