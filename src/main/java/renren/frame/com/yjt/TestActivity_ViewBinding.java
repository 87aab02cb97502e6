/*
 * Looks up two QMUIRoundButton views by id in a source view and stores them in a TestActivity's qw
 * and qw1 fields. Clicks on qw1 go to onViewClicked through a debouncing listener, and unbind
 * undoes both steps.
 */
package renren.frame.com.yjt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Holds the qw1 view so that unbind can still detach its click listener after the target's
   * fields have been nulled.
   */
  private View viewQw1;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.qw = Utils.findRequiredViewAsType(source, R.id.qw, "field 'qw'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.qw1, "field 'qw1' and method 'onViewClicked'");
    target.qw1 = Utils.castView(view, R.id.qw1, "field 'qw1'", QMUIRoundButton.class);
    viewQw1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qw = null;
    target.qw1 = null;

    viewQw1.setOnClickListener(null);
    viewQw1 = null;
  }
}
