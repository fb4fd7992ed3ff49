package meldaria.aye_aye_paste_android.app.utils;

public class RepeatCallFilter {
    /**
     * Call records are kept in a BoundedList created with capacity 20.
     */
    private static BoundedList<CallRecord> recentCalls = new BoundedList<>(20);

    /***
     * 防止重复调用同一个方法
     */
    public static boolean isDuplicateCall(Object obj) {
        // The key is obj.toString(). When obj is null, it is the caller's method name, the frame
        // after this one. Whether a call counts as a duplicate is decided by the matching CallRecord.
        String methodName = "";
        if (obj == null) {
            methodName = new Throwable().getStackTrace()[1].getMethodName();
        } else {
            methodName = obj.toString();
        }
        for (CallRecord record : recentCalls.getList()) {
            if (record.getMethodName().equals(methodName)) {
                return record.isDuplicate();
            }
        }
        CallRecord newRecord = new CallRecord(methodName);
        recentCalls.add(newRecord);
        return newRecord.isDuplicate();
    }
}
