package renren.frame.com.yjt.utils;

import android.content.Context;

import java.io.File;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * 压缩图片
 */

public class CompressImageUtils {
    /**
     * Compresses with Luban, then loads the result as bytes; the whole chain runs on the io
     * scheduler, so callers must switch threads before touching the UI.
     */
    public static Observable<byte[]> compressImage(Context cx, File file) {
        return Luban.get(cx)

                .load(file)
                .putGear(Luban.THIRD_GEAR)
.asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<File, byte[]>() {
                    @Override
                    public byte[] call(File file) {
                       return  ImageUtils.getimage(file.getPath());
                    }
                });
    }

    /**
     * The error end of a compression's subscribe: a file that can't be read as an image shows a
     * tip on the screen that asked for it.
     */
    public static Action1<Throwable> unreadable(final Context screen) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                QMUITipDialogUtils.fail(screen, "图片读取失败");
            }
        };
    }
}
