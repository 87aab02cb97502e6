// Stand-in for the Baidu trace SDK's Trace (the app only declares a field of this type).
package com.baidu.trace;

public class Trace {
}
