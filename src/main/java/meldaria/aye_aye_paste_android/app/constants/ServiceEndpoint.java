package meldaria.aye_aye_paste_android.app.constants;

public enum ServiceEndpoint {
    LAIAI_NEW_AAT("laiai-new-aat"),
    LAIAI_XLS_ORDER("laiai-xls-order"),
    ;
    private String mBaseUrl;

    ServiceEndpoint(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    /**
     * This is plain concatenation with no separator added. For example, buildUrl("/x") on
     * LAIAI_NEW_AAT gives LAIAI_API_BASE + "laiai-new-aat/x".
     */
    public String buildUrl(String neUrl) {
        return ApiEndpoints.LAIAI_API_BASE + mBaseUrl + neUrl;
    }
}
