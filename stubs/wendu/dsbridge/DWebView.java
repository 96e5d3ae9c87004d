/*
 * Stand-in for the dsbridge library's DWebView, on WebView: native objects are added under a
 * namespace; the page calls them through the "_dsbridge" interface as
 * call("namespace.method", "{\"data\":...,\"_dscbstub\":\"callbackName\"}"), and a method taking
 * (Object, CompletionHandler) answers through the page's callback function; callHandler calls a
 * function of the page.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> objects = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String name, String args) {
                return dispatch(name, args);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        objects.remove(namespace);
    }

    public void callHandler(String method, Object[] args) {
        evaluate("window._handleMessageFromNative&&window._handleMessageFromNative("
                + JSONObject.quote(method) + "," + new JSONArray(java.util.Arrays.asList(args)) + ")");
    }

    private String dispatch(String name, String args) {
        int dot = name.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
        if (target == null) {
            return "{\"code\":-1}";
        }
        try {
            JSONObject arg = new JSONObject(args);
            final String callback = arg.optString("_dscbstub", null);
            // Only methods taking (Object, CompletionHandler) are looked up, and no
            // @JavascriptInterface annotation is checked on them. The dsbridge library also calls
            // synchronous methods that take one Object, and it requires that annotation.
            Method method = target.getClass().getMethod(name.substring(dot + 1), Object.class, CompletionHandler.class);
            method.invoke(target, arg.opt("data"), new CompletionHandler<Object>() {
                @Override
                public void complete(Object value) {
                    answer(callback, value, true);
                }

                @Override
                public void complete() {
                    answer(callback, null, true);
                }

                @Override
                public void setProgressData(Object value) {
                    answer(callback, value, false);
                }
            });
            return "{\"code\":0}";
        } catch (Exception e) {
            return "{\"code\":-1}";
        }
    }

    private void answer(String callback, Object value, boolean last) {
        if (callback != null) {
            evaluate(callback + "(" + JSONObject.quote(String.valueOf(value)) + ")"
                    + (last ? ";delete window." + callback : ""));
        }
    }

    private void evaluate(final String script) {
        main.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }
}
