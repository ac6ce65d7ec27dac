/*
 * Builds a form POST from the parameters collected on an Instance and sends it through
 * MyHttpUtil's client with the session cookie. The answer ends in onSuccess with the whole text
 * parsed as NormalModelAll when statusCode equals HttpParameter.success, and otherwise in
 * onErrorHint with a SpecialModelAll made by error. A not-logged-in code posts NoLoginBean on the
 * global bus instead.
 */
package com.selritor.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selritor.entity.HttpParameter;
import com.selritor.entity.NoLoginBean;
import com.selritor.entity.NormalModelAll;
import com.selritor.entity.SpecialModelAll;
import com.selritor.utils.eventbus.GlobalEventBus;
import com.selritor.utils.log.MyLogUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POST for the endpoints whose answer is a flat object with "statusCode", "msg" and
 * "imageUrl" at the top level (the image upload). It goes through MyHttpUtil's client, so the
 * same cookies, session header and timeouts apply. Unlike MyHttpUtil, each Instance keeps its own
 * URL and parameters. Callbacks run on OkHttp's background thread.
 */
public class MyHttpUtilAll {

    /**
     * One shared Gson, used both for success answers and for the error models built in error.
     */
    private static final Gson GSON = new Gson();

    private MyHttpUtilAll() {
    }

    public static Instance getInstance() {
        return new Instance();
    }

    public static class Instance {
        private String url;
        /**
         * LinkedHashMap keeps the body in the order of the add calls; adding a key twice keeps the
         * last value at the first position.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public Instance url(String url) {
            this.url = url;
            return this;
        }

        public Instance add(String key, String val) {
            params.put(key, val);
            return this;
        }

        /**
         * Empty values are left out of the body, as MyHttpUtil's form posts do.
         */
        public void doPost(final AfterCallback afterCallback) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            // Request.Builder throws here, on the calling thread and before any callback, when the
            // url is null or malformed.
            final String requestUrl = url;
            // The session id is read from ApplicationUtil.sid when doPost runs, so a later login
            // affects only later requests.
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                    .post(builder.build())
                    .build();
            MyHttpUtil.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MyLogUtil.d("onFailure() url = " + requestUrl + "; " + e.getMessage());
                    // Network failures such as no connection or a timeout report code -1, the same
                    // code an unreadable answer gets.
                    afterCallback.onErrorHint(error(-1, "请求失败"));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole body and closes it, so it can be read only once.
                    String s = response.body().string();
                    MyLogUtil.d("onResponse() url = " + requestUrl + "; content = " + s);
                    NormalModelAll model;
                    SpecialModelAll errorModel = null;
                    try {
                        JSONObject json = new JSONObject(s);
                        // getInt throws when statusCode is missing or not a number, so such an
                        // answer lands in the catch with code -1, as text that is not JSON does.
                        int code = json.getInt("statusCode");
                        String msg = json.optString("msg");
                        if (code == HttpParameter.success) {
                            model = GSON.fromJson(s, NormalModelAll.class);
                        } else {
                            model = null;
                            // Example: statusCode 84512 posts NoLoginBean and returns, so neither
                            // callback runs for this request and whatever the caller does there,
                            // such as closing a loading dialog, does not happen.
                            if (code == 84512) {//未登录
                                GlobalEventBus.getBus().post(new NoLoginBean());
                                return;
                            }
                            errorModel = error(code, msg);
                        }
                    } catch (Exception e) {
                        model = null;
                        // Gson failures while parsing a success body also land here, so a success
                        // code with a body that does not fit NormalModelAll is reported as an
                        // error.
                        errorModel = error(-1, "服务器异常");
                    }
                    if (model != null) {
                        afterCallback.onSuccess(model);
                    } else {
                        afterCallback.onErrorHint(errorModel);
                    }
                }
            });
        }
    }

    /**
     * Builds the error model from a flat JSON object so it passes through the same Gson mapping as
     * server answers; e.g. error(-1, "请求失败") gives statusCode -1 with that msg.
     */
    private static SpecialModelAll error(int code, String msg) {
        JSONObject flat = new JSONObject();
        try {
            flat.put("statusCode", code);
            flat.put("msg", msg);
        } catch (Exception ignored) {
            // put only fails for non-finite numbers
        }
        return GSON.fromJson(flat.toString(), SpecialModelAll.class);
    }

    /**
     * One of the two methods is called per request, except for the not-logged-in code, where
     * neither is.
     */
    public interface AfterCallback {
        void onSuccess(NormalModelAll normalModel);

        void onErrorHint(SpecialModelAll errorModel);
    }
}
