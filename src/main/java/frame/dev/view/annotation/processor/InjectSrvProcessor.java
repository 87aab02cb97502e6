package frame.dev.view.annotation.processor;

import com.libframe.xhttp.NetAdapter;

import java.lang.reflect.Field;

import frame.dev.view.annotation.InjectSrv;

/**
 * Fills the @InjectSrv fields declared on the target's own class. Replies to calls made through
 * the injected proxies come back to the target's public methods of the same name.
 */
public final class InjectSrvProcessor {

    private InjectSrvProcessor() {
    }

    public static void process(Object target) {
        for (Field field : target.getClass().getDeclaredFields()) {
            InjectSrv inject = field.getAnnotation(InjectSrv.class);
            if (inject == null) continue;
            try {
                field.setAccessible(true);
                field.set(target, NetAdapter.create(inject.value(), target));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot inject " + field, e);
            }
        }
    }
}
