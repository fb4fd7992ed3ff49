/*
 * Boxed Integer result-code constants; compare them with equals, because == on Integer objects
 * outside the small cached range compares references.
 */
package model;

public final class ResultCode2 {

    public static final Integer CODE_OK = 0;
    public static final Integer CODE_TOKEN_INVALID = 10001;
    public static final Integer CODE_NETWORK = 20001;
    public static final Integer CODE_PARAM = 30001;
    public static final Integer CODE_TIMEOUT = 40001;
    public static final Integer CODE_RETRY = 40002;
    public static final Integer CODE_SERVER_ERROR = 500;
}
