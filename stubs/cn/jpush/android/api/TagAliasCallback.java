// Stands in for the JPush SDK (cn.jpush), not rebuilt: the result of an alias or tag request.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
