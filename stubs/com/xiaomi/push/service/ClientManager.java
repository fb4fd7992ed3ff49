// Stands in for the MiPush SDK (com.xiaomi.push), not rebuilt: the clients of the push connection.
package com.xiaomi.push.service;

public class ClientManager {
    public static class ClientInfo {
    }
}
