/*
 * Tracks a request as normal, in progress, succeeded or failed in one int, starting at normal;
 * each setter replaces the state and returns this so calls chain.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

/**
 * detail: 请求状态
 * @param <T> 请求标记类型
 */
public class RequestState<T> {

    private static final int NORMAL = 0;
    private static final int ING = 1;
    private static final int SUCCESS = 2;
    private static final int FAIL = 3;

    /**
     * One field means setting a state clears the others, and a failed request reads false from all
     * three queries.
     */
    private int mState = NORMAL;

    public RequestState<T> setRequestNormal() {
        mState = NORMAL;
        return this;
    }

    public RequestState<T> setRequestIng() {
        mState = ING;
        return this;
    }

    public RequestState<T> setRequestSuccess() {
        mState = SUCCESS;
        return this;
    }

    public RequestState<T> setRequestFail() {
        mState = FAIL;
        return this;
    }

    public boolean isRequestNormal() {
        return mState == NORMAL;
    }

    public boolean isRequestIng() {
        return mState == ING;
    }

    public boolean isRequestSuccess() {
        return mState == SUCCESS;
    }
}
