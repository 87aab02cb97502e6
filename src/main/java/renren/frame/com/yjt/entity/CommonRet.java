/*
 * Generic result wrapper holding message text, count, a success flag and a payload of type T.
 */
package renren.frame.com.yjt.entity;

public class CommonRet<T> {
    public String text;
    public int count;
    public boolean success;
    public T data;
}
