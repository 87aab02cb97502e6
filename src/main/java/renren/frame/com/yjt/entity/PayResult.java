package renren.frame.com.yjt.entity;

import java.util.Map;

/**
 * desc:支付宝支付结果, read from the map PayTask.payV2 returns.
 * resultStatus "9000" means the payment succeeded; result holds the signed result, memo the message.
 */

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Keys other than the three are ignored. A null map or an absent key leaves the matching field
     * null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            // Check the status as "9000".equals(getResultStatus()), which also holds when the
            // status is null.
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            } else if ("memo".equals(key)) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
