/*
 * Implements net interfaces through JDK dynamic proxies and runs their calls as form POST
 * requests. create wraps a subscriber in an InvocationHandler, and each call not declared by
 * Object goes to call. call reads @Post, joins its path to the shared baseURL, asks the registered
 * interceptors in turn and gathers the annotated arguments on the caller's thread. post then sends
 * the request on the shared four-thread executor, and Gson parses the body into the interface
 * method's generic return type. deliver posts the result to the main looper, where the
 * subscriber's method is found by name; baseURL is read at each call, so initBaseURL must run
 * before the first request.
 */
package com.libframe.xhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.libframe.xhttp.annotation.FileParam;
import com.libframe.xhttp.annotation.MapParam;
import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Turns the annotated net interfaces into working proxies. A call on a proxy returns null at once;
 * the request is posted on a small thread pool and the parsed reply is handed, on the main thread,
 * to the subscriber's public one-argument method that has the same name as the interface method.
 * The subscriber receives null when the request was vetoed, failed, got an HTTP error or an
 * unparseable body.
 */
public final class NetAdapter {
    private static final String TAG = "NetAdapter";
    /**
     * Milliseconds, as HttpURLConnection takes them: 15 s to connect and 30 s for each read wait.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * volatile so a value set on one thread is seen by the next call on any thread; it is read
     * once per call in call, so changing it does not alter requests already built.
     */
    private static volatile String baseURL = "";
    /**
     * Copy-on-write so interceptors can be added while a call is iterating; each loop in call
     * walks a snapshot.
     */
    private static final List<Interceptor> interceptors = new CopyOnWriteArrayList<>();
    /**
     * One Gson instance serves all worker threads; Gson instances are safe to share between
     * threads.
     */
    private static final Gson gson = new Gson();
    /**
     * At most four requests run at once; further ones wait in the executor's queue in submission
     * order.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "NetAdapter");
            // Daemon threads do not keep the process's JVM alive on their own.
            t.setDaemon(true);
            return t;
        }
    });

    private NetAdapter() {
    }

    /**
     * Base URL without trailing slash; request URL = base + "/" + the @Post path.
     */
    public static void initBaseURL(String url) {
        baseURL = url;
    }

    public static void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    /**
     * Builds a proxy of netClass whose replies go to subscriber's same-named public methods.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> netClass, final Object subscriber) {
        // The proxy implements only netClass; each of its calls ends up in invoke below.
        return (T) Proxy.newProxyInstance(netClass.getClassLoader(), new Class<?>[]{netClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString are the only Object methods a proxy dispatches;
                // they are answered here so they never trigger a request.
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            // Identity equality, matching the identity hash below.
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            // Only toString reaches this branch.
                            return "NetAdapter proxy for " + subscriber;
                    }
                }
                call(subscriber, method, args);
                // The proxy call always returns null; the declared return type only tells Gson
                // what to parse.
                return null;
            }
        });
    }

    private static void call(final Object subscriber, final Method method, Object[] args) {
        Post post = method.getAnnotation(Post.class);
        // Thrown on the caller's thread, before any interceptor runs or anything is queued.
        if (post == null) {
            throw new IllegalArgumentException(method + " has no @Post");
        }
        // For example base "B" and @Post("user/login") give "B/user/login".
        final String url = baseURL + "/" + post.value();
        // Interceptors are asked in registration order; the first false stops the loop, so later
        // ones are not asked, and the subscriber still gets null asynchronously on the main
        // thread.
        for (Interceptor interceptor : interceptors) {
            if (!interceptor.accept(method.getName(), url)) {
                deliver(subscriber, method.getName(), null);
                return;
            }
        }

        // Fields and files are collected here, on the calling thread, so later changes to a
        // bean do not affect the request.
        final List<String[]> fields = new ArrayList<>();
        final List<Object[]> files = new ArrayList<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        // Proxy passes null args for a method with no parameters, but then annotations is empty
        // and args is never indexed.
        for (int i = 0; i < annotations.length; i++) {
            Object value = args[i];
            // A parameter with no annotation is ignored; one with several annotations is added
            // once per matching annotation.
            for (Annotation a : annotations[i]) {
                if (a instanceof Param) {
                    if (value != null) {
                        // Any non-null value is sent as its String.valueOf text, e.g. the Integer
                        // 5 becomes "5".
                        fields.add(new String[]{((Param) a).value(), String.valueOf(value)});
                    }
                } else if (a instanceof FileParam) {
                    if (value != null) {
                        // Kept as the raw object; multipart later casts it to byte[], so another
                        // type fails on the worker with ClassCastException, which is logged and
                        // delivers null.
                        files.add(new Object[]{((FileParam) a).formName(), value});
                    }
                } else if (a instanceof MapParam) {
                    if (value != null) {
                        // Bean field values are read now, so the request reflects the bean as it
                        // is at call time.
                        addBeanFields(fields, value);
                    }
                }
            }
        }

        // The generic type keeps type arguments, so a List<Foo> return parses into Foo elements.
        final Type returnType = method.getGenericReturnType();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Stays null when the status is not 2xx or when sending or parsing throws.
                Object result = null;
                try {
                    String body = post(url, fields, files);
                    if (body != null) {
                        result = gson.fromJson(body, returnType);
                    }
                } catch (Exception e) {
                    Log.w(TAG, method.getName() + " " + url + " failed: " + e);
                }
                // Every queued request ends in exactly one delivery, success or not.
                deliver(subscriber, method.getName(), result);
            }
        });
    }

    private static void addBeanFields(List<String[]> fields, Object bean) {
        // Walks from the runtime class up to, but not including, Object, subclass fields first; a
        // name declared at two levels yields two form fields.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Skips statics and compiler-generated fields such as an inner class's reference
                // to its outer instance.
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                try {
                    f.setAccessible(true);
                    Object v = f.get(bean);
                    if (v != null) {
                        fields.add(new String[]{f.getName(), String.valueOf(v)});
                    }
                } catch (IllegalAccessException e) {
                    // Thrown on the caller's thread, since addBeanFields runs inside call.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Posts the request and returns the body, or null on an HTTP error status.
     */
    private static String post(String url, List<String[]> fields, List<Object[]> files) throws Exception {
        // openConnection does not connect yet; the finally block disconnects on every path.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            byte[] data;
            // Without files the body is URL-encoded; with at least one file every field is sent as
            // a multipart text part instead.
            if (files.isEmpty()) {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                StringBuilder sb = new StringBuilder();
                for (String[] f : fields) {
                    if (sb.length() > 0) sb.append('&');
                    // URLEncoder turns a space into '+' and '$' into "%24", e.g. ("a b", "$x")
                    // becomes "a+b=%24x".
                    sb.append(URLEncoder.encode(f[0], "UTF-8")).append('=').append(URLEncoder.encode(f[1], "UTF-8"));
                }
                data = sb.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                // The hex nanoTime suffix makes the boundary differ between requests.
                String boundary = "----NetAdapter" + Long.toHexString(System.nanoTime());
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                data = multipart(boundary, fields, files);
            }
            // Sends a Content-Length equal to the built body, so the connection need not buffer or
            // chunk it.
            conn.setFixedLengthStreamingMode(data.length);
            OutputStream out = conn.getOutputStream();
            out.write(data);
            // The body must be fully written before the response is read.
            out.close();

            int code = conn.getResponseCode();
            // Any status outside 200–299, e.g. 304 or 500, yields null without reading the body.
            if (code < 200 || code >= 300) {
                Log.w(TAG, url + " answered HTTP " + code);
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            // Reads to end of stream in 8 KB chunks.
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the reply declares.
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs after success, an error status or an exception alike.
            conn.disconnect();
        }
    }

    private static byte[] multipart(String boundary, List<String[]> fields, List<Object[]> files) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String[] f : fields) {
            // Each field part is: delimiter line, Content-Disposition with the name, a text/plain
            // header, a blank line, the UTF-8 value, then CRLF.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0]
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(f[1].getBytes(StandardCharsets.UTF_8));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        for (Object[] f : files) {
            String name = (String) f[0];
            // A non-byte[] value throws ClassCastException here, on the worker thread.
            byte[] bytes = (byte[]) f[1];
            // The uploads are images; PNG is told apart by its signature, anything else goes as JPEG.
            boolean png = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            // The filename is the form name plus an extension, e.g. formName "avatar" with PNG
            // bytes gives "avatar.png" with Content-Type image/png.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
                    + name + (png ? ".png" : ".jpg") + "\"\r\nContent-Type: " + (png ? "image/png" : "image/jpeg")
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing delimiter carries a trailing "--" to end the body.
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /**
     * Calls subscriber.methodName(result) on the main thread.
     */
    private static void deliver(final Object subscriber, final String methodName, final Object result) {
        // Delivery always goes through the main looper's queue, so the callback never runs inside
        // the proxy call, even for a vetoed request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Method callback = null;
                // getMethods lists public methods, inherited ones included; the first one-argument
                // match wins, and Java does not specify the order among overloads.
                for (Method m : subscriber.getClass().getMethods()) {
                    if (m.getName().equals(methodName) && m.getParameterTypes().length == 1) {
                        callback = m;
                        break;
                    }
                }
                // A missing callback only logs; the result is dropped.
                if (callback == null) {
                    Log.w(TAG, subscriber.getClass().getName() + " has no public " + methodName + "(CommonRet)");
                    return;
                }
                try {
                    // Needed to invoke a public method declared in a non-public class.
                    callback.setAccessible(true);
                    callback.invoke(subscriber, result);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // The callback's own exception is rethrown as if it had been called directly.
                    Throwable cause = e.getCause();
                    // The callback's exception surfaces on the main thread from the Handler's
                    // runnable.
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                }
            }
        });
    }
}
