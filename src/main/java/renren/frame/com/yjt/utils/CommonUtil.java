/*
 * Static helpers for screens: the current time as text, null-safe string conversion, adding
 * fixed-size text chips to a FlowLayout, and date and time pickers. The pickers write into a
 * StringBuilder that the caller owns. The date-plus-time flow runs in order: showDateTimePicker
 * appends the date and then opens showTimePicker, which appends the time and writes the whole
 * builder to the TextView. The builder is only ever appended to, so the caller must clear it
 * before reusing it.
 */
package renren.frame.com.yjt.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import frame.dev.view.common.fulllist.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import renren.frame.com.yjt.R;

public class  CommonUtil {

    /**
     * Formats the current moment as yyyy-MM-dd HH:mm in the device's default time zone. A new
     * SimpleDateFormat is built on each call, so no formatter instance is shared between threads.
     */
    public static String getCurrentDate() {
        SimpleDateFormat _date = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return _date.format(new Date());
    }

    /**
     * Maps null to an empty string and anything else to String.valueOf. For example, 5 gives "5"
     * and null gives "".
     */
    public static String StringValueOf(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * Inflates R.layout.single_textview, fixes its width at 80dp, sets padding of 10 and 8 raw
     * pixels, and adds it to the FlowLayout. It also sets lp.rightMargin to 10dp on the caller's
     * own LayoutParams object, so every chip added with that object shares the margin.
     */
    public static TextView commonXml(FlowLayout.LayoutParams lp, FlowLayout v, String text, Context context) {
        lp.rightMargin = com.libframe.utils.ImageUtils.dip2px(context, 10);
        TextView  textView = (TextView) View.inflate(context,R.layout.single_textview,null);
        textView.setWidth(com.libframe.utils.ImageUtils.dip2px(context, 80));
        textView.setPadding(10,8,10,8);
        textView.setText(text);
        v.addView(textView, lp);
        return  textView;
    }

    /**
     * Does the same as the overload above but with a caller-chosen layout. The root view of that
     * layout must be a TextView, or the cast fails.
     */
    public static TextView commonXml(FlowLayout.LayoutParams lp,FlowLayout v,String text,Context context,int resource){
        lp.rightMargin = com.libframe.utils.ImageUtils.dip2px(context, 10);
        TextView textView = (TextView) View.inflate(context,resource,null);
        textView.setWidth(com.libframe.utils.ImageUtils.dip2px(context, 80));
        textView.setPadding(10,8,10,8);
        textView.setText(text);
        v.addView(textView,lp);
        return  textView;
    }


    /**
     * Appends the chosen date as yyyy-MM-dd to builder and then shows it.
     */
    public static void showSingleDatePicker(final Context cxt, final StringBuilder txt, final TextView txtView){
        // The dialog opens on today's date.
        final Calendar c = Calendar.getInstance();
        Dialog dialog = new DatePickerDialog(
                cxt, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // m starts as the current moment, so only its year, month and day change.
                // monthOfYear is 0-based just like Calendar.MONTH, so it is stored unchanged.
                Calendar m = Calendar.getInstance();
                m.set(Calendar.YEAR, year);
                m.set(Calendar.MONTH, monthOfYear);
                m.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Calendar now = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The builder is appended to and never cleared, so a second pick with the same
                // builder places a second date right after the first.
                txt.append(sdf.format(m.getTime()));
                txtView.setText(txt.toString());
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onStop() {

            }
        };
        dialog.show();

    }
    /**
     * 日期小于当前时间 可以选择当前日期以后的时间
     * @param cxt
     */
    public static void showDateTimePicker(final Context cxt, final StringBuilder txt, final TextView txtView) {
        // Opens on today. A date that passes the check appends yyyy-MM-dd to txt and then chains
        // into showTimePicker, so the TextView changes only after a time has also been picked.
        final Calendar c = Calendar.getInstance();
        Dialog dialog = new DatePickerDialog(
                cxt, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar m = Calendar.getInstance();
                m.set(Calendar.YEAR, year);
                m.set(Calendar.MONTH, monthOfYear);
                m.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Calendar now = Calendar.getInstance();
                // A date that compares earlier than this moment shows a toast and returns. txt
                // stays untouched and no time picker opens.
                if(m.before(now)) {
                    Toast.makeText(cxt, "不能选择过去的时间", Toast.LENGTH_LONG).show();
                    return;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                txt.append(sdf.format(m.getTime()));
                showTimePicker(cxt, txt,txtView);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onStop() {

            }
        };
        dialog.show();

    }
    public static void showTimePicker(final Context cxt, final StringBuilder txt, final TextView text){
        final Calendar c = Calendar.getInstance();
        // Opens a 24-hour picker preset to the current hour and minute.
        Dialog dialog = new TimePickerDialog(cxt,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        // Hour and minute are appended without zero padding. For example, 9 and 5
                        // give " 9:5", while 14 and 30 give " 14:30".
                        txt.append(" "+hourOfDay + ":" + minute);
                        text.setText(txt.toString());

                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true){
            @Override
            protected void onStop() {
            }
        };
        dialog.show();
    }


}
