/*
 * Shows or hides the empty-state block of a screen and sets its image and text. The constructor
 * takes a root view, either the activity's decor view or the fragment's view, and looks up the
 * emptyView, emptyImg and emptyText ids under it once. All later calls act on those three cached
 * views.
 */
package renren.frame.com.yjt.utils;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import renren.frame.com.yjt.R;

public class EmptyViewUtils {
    private View rootView;
    private ImageView emptyImg;
    private TextView  emptyText;
    private LinearLayout emptyView;

    /**
     * If the root layout lacks any of these ids, the matching field stays null and the setter or
     * show/hide call that uses it throws.
     */
    private void initViews() {
        emptyImg = (ImageView) rootView.findViewById(R.id.emptyImg);
        emptyText = (TextView) rootView.findViewById(R.id.emptyText);
        emptyView = (LinearLayout) rootView.findViewById(R.id.emptyView);
    }

    public View getRootView(){
        return rootView;
    }
    public EmptyViewUtils(Activity act) {
        rootView = act.getWindow().getDecorView();
        initViews();
    }

    /**
     * getView() is null until the fragment has created its view, so this constructor must run
     * after that point or initViews fails.
     */
    public EmptyViewUtils(Fragment fragment) {
       rootView = fragment.getView();
        initViews();
    }

    public void show(){
        emptyView.setVisibility(View.VISIBLE);
    }
    /**
     * GONE also frees the layout space the block took up.
     */
    public void hide(){
        emptyView.setVisibility(View.GONE);
    }
    public void setEmptyText(String text){
        emptyText.setText(text);
    }
    public void setEmptyImg(@DrawableRes int res){
        emptyImg.setImageResource(res);
    }
}
