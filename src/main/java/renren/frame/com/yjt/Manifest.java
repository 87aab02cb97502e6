/*
 * Holds the app's custom message permission name as a string constant.
 */
package renren.frame.com.yjt;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="renren.frame.com.yjt.permission.JPUSH_MESSAGE";
  }
}
