// Stand-in for the Baidu trace SDK's LBSTraceClient (the app only declares a field of this type).
package com.baidu.trace;

public class LBSTraceClient {
}
