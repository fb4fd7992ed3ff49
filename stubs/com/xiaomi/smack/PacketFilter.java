// Stands in for the MiPush SDK's packet filter (com.xiaomi.smack), not rebuilt.
package com.xiaomi.smack;

public interface PacketFilter {
}
