// Stand-in for the Baidu trace SDK's LocRequest (the app only declares a field of this type).
package com.baidu.trace.api.entity;

public class LocRequest {
}
