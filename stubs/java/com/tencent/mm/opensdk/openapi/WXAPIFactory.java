// Stand-in for the WeChat open SDK's WXAPIFactory. There is no WeChat app here: requests are not
// sent and no payment is ever reported.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> false;
    }
}
