// Stand-in for the WeChat open SDK's IWXAPI (billing).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    /** Returns whether the request reached WeChat. */
    boolean sendReq(PayReq req);
}
