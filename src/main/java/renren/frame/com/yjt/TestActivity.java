/*
 * Demo screen for dialog helpers: one button opens a yes/no confirm dialog through
 * QMUIDialogUtils, the other shows two tip dialogs in a row. The public one-String methods below
 * toast their argument, and some also store it in positon, selectItems or inputContent.
 */
package renren.frame.com.yjt;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import frame.dev.view.actbase.BaseActivity;

import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.qw)
    QMUIRoundButton qw;
    @BindView(R.id.qw1)
    QMUIRoundButton qw1;
    QMUITipDialog tipDialog;
    /**
     * Index into items of the last single choice; -1 until singleSelect finds a match.
     */
    private int positon = -1;
    String[] items = new String[]{
            "选项1", "选项2", "选项3", "选项4", "选项5", "选项6",
            "选项7", "选项8", "选项9", "选项10"};
    int[] selectItems = new int[0];
    private String inputContent = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        qw.setText("点我");
        qw.setOnClickListener(this);
    }

    public void test(String name) {
        Toast.makeText(getApplication(), "删除成功" + name, Toast.LENGTH_SHORT).show();
    }

    public void select(String name) {
        Toast.makeText(getApplication(), "你选择了 " + name, Toast.LENGTH_SHORT).show();
    }

    public void singleSelect(String name) {
        // The linear scan stops at the first equal entry, so "选项3" sets positon to 2; an unmatched
        // name leaves positon as it was, and a null name throws at equals.
        for (int i = 0; i < items.length; i++) {
            if (name.equals(items[i])) {
                positon = i;
                break;
            }
        }
        Toast.makeText(getApplication(), "你选择了 " + name, Toast.LENGTH_SHORT).show();
    }
    /**
     * Expects comma-separated integers, so "1,3" yields selectItems {1, 3}; a piece that is not an
     * int, such as the single empty piece of "", throws NumberFormatException after the toast,
     * with selectItems already replaced by a zero-filled array.
     */
    public void MultiSelect(String name) {
        Toast.makeText(getApplication(), "你选择了 " + name, Toast.LENGTH_SHORT).show();
        String[] s = name.split(",");
        selectItems =new int[s.length];
        for (int i = 0; i < s.length; i++) {
            selectItems[i] = Integer.parseInt(s[i]);
        }
    }
    public void edit(String name) {
        inputContent = name;
        Toast.makeText(getApplication(), "你输入了 " + name, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qw:
                // The activity, the method name "test" and the argument "1" are handed to the
                // dialog helper as plain strings.
                QMUIDialogUtils.MsgYesNoDialog(this,"确定要删除吗？",this,"test","1") ;
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.qw1)
    public void onViewClicked() {
        QMUITipDialogUtils.msg(this,"正在加载");
        QMUITipDialogUtils.info(this,"123");

    }
}
