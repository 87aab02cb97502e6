/*
 * Holds one integer constant, _all, whose value is zero.
 */
package renren.frame.com.view;

public class BR {
  public static final int _all = 0;

}
