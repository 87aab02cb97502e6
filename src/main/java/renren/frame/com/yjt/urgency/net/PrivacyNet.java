package renren.frame.com.yjt.urgency.net;

/**
 * 隐私协议
 */

public class PrivacyNet {
}
