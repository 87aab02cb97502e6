/*
 * Holds one integer constant, _all, whose value is zero.
 */
package renren.frame.com.yjt;

public class BR {
  public static final int _all = 0;

}
