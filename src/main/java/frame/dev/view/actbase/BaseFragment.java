package frame.dev.view.actbase;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the app's fragments. Subclasses inject their own services (InjectSrvProcessor.process
 * in onViewCreated). lazyinitData is called once per view, the first time the fragment is both
 * created and visible to the user.
 */
public abstract class BaseFragment extends Fragment {
    private QMUITipDialog loadingDialog;
    private boolean lazyLoaded = false;

    public abstract void lazyinitData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may come before the view exists; onActivityCreated catches up then.
        if (isVisibleToUser && getView() != null) lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
    }

    private void lazyLoad() {
        if (lazyLoaded) return;
        lazyLoaded = true;
        lazyinitData();
    }

    /**
     * Shows the loading dialog over the fragment's activity, replacing one that is already
     * showing. Does nothing while the fragment is not attached.
     */
    public void showLoadingDialog(String msg) {
        closeLoading();
        if (getActivity() == null) return;
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    /**
     * Closes the loading dialog; does nothing when none is showing.
     */
    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
