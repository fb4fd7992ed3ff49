// Stands in for the MiPush SDK's packet filter (com.xiaomi.smack, name as its callers give it), not rebuilt.
package com.xiaomi.smack;

public interface f_2 {
}
