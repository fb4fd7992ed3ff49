package meldaria.aye_aye_paste_android.app.constants;

public enum ServiceEndpoint {
    // The same services as ApiEndpoints' GATEWAY_API_BASE + "acme-new-aat/..." and
    // "acme-xls-order/..." addresses.
    LAIAI_NEW_AAT("acme-new-aat"),
    LAIAI_XLS_ORDER("acme-xls-order"),
    ;
    private String mBaseUrl;

    ServiceEndpoint(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    /**
     * This is plain concatenation with no separator added. For example, buildUrl("/x") on
     * LAIAI_NEW_AAT gives LAIAI_API_BASE + "acme-new-aat/x".
     */
    public String buildUrl(String neUrl) {
        return ApiEndpoints.LAIAI_API_BASE + mBaseUrl + neUrl;
    }
}
