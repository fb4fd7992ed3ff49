package meldaria.aye_aye_paste_android.app.utils.http;

/** The calls that the app's HTTP clients have in flight (tests wait for them to answer). */
public final class HttpCalls {
    private HttpCalls() {
    }

    public static int running() {
        return HttpManager.getDefaultClient().dispatcher().runningCallsCount()
                + HttpManager.getAuthClient().dispatcher().runningCallsCount();
    }
}
