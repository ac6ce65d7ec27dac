/*
 * Wraps one shared OkHttpClient in a chained request builder: getInstance creates the client once
 * and clears the shared parameter map, Instance.url and add fill the static mUrl and map, and a
 * doGet, doPost or postJson call turns them into a request. Asynchronous sends go through go,
 * goNew or the JSON post helpers, which parse the JSON reply and give the caller a success model
 * or an error model; goSynchronization sends a blocking POST instead. Two reply layouts are read:
 * go reads top-level statusCode, msg and data, and the others read a nested message object holding
 * status, code and message. Because the URL and parameters live in static fields, each builder
 * chain must send before the next getInstance call clears them.
 */
package com.selritor.utils;

import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.selritor.entity.CompleteResult;
import com.selritor.entity.HttpParameter;
import com.selritor.entity.NoLoginBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.utils.eventbus.GlobalEventBus;
import com.selritor.utils.http.HttpLogger;
import com.selritor.utils.log.MyLogUtil;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyHttpUtil {
    /**
     * Media type for the JSON bodies sent by postJsonBean and postJsonNew.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily by getInstance and reused for every later request, so all calls share its
     * connection pool, cookie jar and interceptors; the static send helpers assume getInstance has
     * already run.
     */
    private static OkHttpClient httpClient;
    /**
     * Parameters gathered by Instance.add. Each getInstance clears this map rather than replacing
     * it, so a chain's parameters last only until the next chain starts. Iteration order, and so
     * the order of form fields and query pairs, is HashMap order, not insertion order.
     */
    private static Map<String, String> map;
    /**
     * Target set by Instance.url and read by every send method when it builds the request, so url
     * must be called before any do or post method. A null value makes the StringBuffer
     * constructors in the send methods throw NullPointerException.
     */
    private static String mUrl;
    public MyHttpUtil() {
    }
    /**
     * Synchronized so two threads cannot both create the client, and the clearing of the map
     * happens inside the same lock. Each call returns a new Instance, but every Instance writes to
     * the same static fields.
     */
    public static synchronized Instance getInstance() {
        if (null == httpClient) {
            httpClient = getUnsafeOkHttpClient();
        }
        if (null == map) {
            map = new HashMap();
        } else {
            map.clear();
        }
        return new Instance();
    }
    /**
     * Builds the client with cookies kept in SharedPreferences through PersistentCookieJar, so
     * they survive app restarts, and with 20-second connect and read timeouts.
     * ApplicationUtil.context must be set before the first call; any exception while building is
     * rethrown wrapped in a RuntimeException.
     */
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // TLS uses the platform's default certificate and hostname checks
            PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ApplicationUtil.context.getApplicationContext()));
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .connectTimeout(20,TimeUnit.SECONDS)
                    .readTimeout(20,TimeUnit.SECONDS);
            // A network interceptor sees each request as it goes on the wire, including redirects
            // and headers OkHttp adds, while the LoggerInterceptor below is an application
            // interceptor and sees each call once.
            builder.addNetworkInterceptor(httpLoggingInterceptor);
            builder.addInterceptor(new LoggerInterceptor("VeVeVe",true));
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the request asynchronously and parses the top-level statusCode, msg and data layout;
     * url is used only in log lines. Both callback methods run on OkHttp's worker thread, so a
     * caller that touches views must move back to the main thread itself.
     */
    private static void go(String url, Request request, final AfterCallback afterCallback) {
        httpClient
                .newCall(request).enqueue(new Callback() {
            // Each enqueue creates a new Callback object, so these models belong to one call only,
            // and at most one of them is set per outcome.
            NormalModel normalModel = null;
            SpecialModel errorModel = null;

            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures such as no connection or a timeout land here, and the
                // caller gets code -1 with the fixed message 请求失败. HTTP error statuses do not come
                // here; OkHttp delivers them to onResponse.
                MyLogUtil.d("onFailure() s = " + url + ";" + e.getMessage());
                errorModel = new SpecialModel();
                errorModel.setCode(-1);
                errorModel.setMessage("请求失败");
                afterCallback.onErrorHint(errorModel);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body as text whatever the HTTP status, so an HTML error page
                // fails the JSON parse below and ends in the catch block.
                String s = response.body().string();
                MyLogUtil.d("onResponse() s = " + url + "; content = " + s);
                try {
                    // getInt, getString and get throw JSONException when a key is missing or has
                    // the wrong type, which sends the reply to the catch block with code -1.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("statusCode");
                    String msg = jsonObject.getString("msg");
                    Object data = jsonObject.get("data");
                    MyLogUtil.d("onResponse() data = " + data.toString());
                    // Success only when statusCode equals HttpParameter.success. data is then
                    // passed on as text: a data object {"id":3} reaches onSuccess as the string
                    // {"id":3}, and a JSON null as "null".
                    if (code == HttpParameter.success) {
                        normalModel = new NormalModel();
                        normalModel.setCode(code);
                        normalModel.setMessage(msg);
                        // An integer data field is passed on as its own value in string form. For
                        // example, a data of 5 reaches the caller as "5", and any other type is
                        // passed on as its string form.
                        if (data instanceof Integer) {
                            data = String.valueOf(data);
                        }
                        normalModel.setData("" + data);
                        // onSuccess runs inside the try, so an exception thrown from it is caught
                        // below, and the caller then also receives onErrorHint with 服务器异常.
                        afterCallback.onSuccess(normalModel);
                    } else {
                        // Code 84512 posts a NoLoginBean on GlobalEventBus and calls neither
                        // callback method, so the caller of this request gets no reply through its
                        // callback.
                        if ("84512".equals(code + "")) {//未登录
                            GlobalEventBus.getBus().post(new NoLoginBean());
                        } else {
                            errorModel = new SpecialModel();
                            errorModel.setCode(code);
                            errorModel.setMessage(msg);
                            afterCallback.onErrorHint(errorModel);
                        }
                    }
                } catch (Exception e) {
                    // Covers non-JSON bodies, missing keys and exceptions from onSuccess. Each
                    // gives code -1 with 服务器异常, and the exception itself is not logged.
                    errorModel = new SpecialModel();
                    errorModel.setCode(-1);
                    errorModel.setMessage("服务器异常");
                    afterCallback.onErrorHint(errorModel);
                }
            }
        });
    }

    /**
     * Sends the request asynchronously and parses the nested layout {message:{status, code,
     * message}, data}, reporting through CompleteCallback. Success is decided by status, while the
     * 84512 check uses code.
     */
    private static void goNew(String url, Request request, final CompleteCallback afterCallback) {
        MyLogUtil.d("goNew() url = " + url);
        httpClient
                .newCall(request).enqueue(new Callback() {
            CompleteResult result = null;
            @Override
            public void onFailure(Call call, IOException e) {
                MyLogUtil.d("onFailure() ========" + e.getMessage());
                result = new CompleteResult();
                CompleteResult.Message message = new CompleteResult.Message();
                message.setMessage("请求失败");
                message.setCode(-1);
                result.setMessage(message);
                afterCallback.onFail(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogUtil.d("onResponse() - success");
                if (response == null) {
                    MyLogUtil.d("response is null");
                }
                String s = response.body().string();
                MyLogUtil.d("onResponse() url = " + url + "; content = " + s);
                try {
                    //先更新msg状态，再更新data
                    JSONObject jsonData = new JSONObject(s);

                    JSONObject jsonObject = jsonData.getJSONObject("message");
                    int status = jsonObject.getInt("status");
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("message");


                    Object data = jsonData.get("data");
                    MyLogUtil.d("onResponse() data = " + data.toString());
                    // On success all three message fields are copied into CompleteResult.Message,
                    // and data becomes text as in go, for example 7 becomes "7".
                    if (status == HttpParameter.success) {
                        result = new CompleteResult();
                        CompleteResult.Message message = new CompleteResult.Message();
                        message.setMessage(msg);
                        message.setCode(code);
                        message.setStatus(status);
                        result.setMessage(message);
                        if (data instanceof Integer) {
                            data = String.valueOf(data);
                        }
                        result.setData("" + data);
                        afterCallback.onSuccess(result);
                    } else {//未登录
                        // 84512 is compared with code, and the NoLoginBean is posted through
                        // EventBus.getDefault() rather than GlobalEventBus.getBus(), so it reaches
                        // subscribers of the default bus; onFail is not called.
                        if ("84512".equals(code + "")) {
                            EventBus.getDefault().post(new NoLoginBean());
                        } else {
                            result = new CompleteResult();
                            CompleteResult.Message message = new CompleteResult.Message();
                            message.setMessage(msg);
                            message.setCode(code);
                            message.setStatus(status);
                            result.setMessage(message);
                            afterCallback.onFail(result);
                        }
                    }
                } catch (Exception e) {
                    // Failures here carry code -10 and the exception's own message, so a caller of
                    // this path can tell a parse failure (-10) from a network failure (-1). An
                    // exception thrown from onSuccess also ends here.
                    result = new CompleteResult();
                    CompleteResult.Message message = new CompleteResult.Message();
                    message.setMessage(e.getMessage());
                    message.setCode(-10);
                    result.setMessage(message);
                    afterCallback.onFail(result);
                }
            }
        });
    }

    /**
     * Parses the same nested layout as the CompleteCallback overload but reports through
     * AfterCallback. NormalModel.setCode receives status and setStatus receives code, and an error
     * model carries status as its code.
     */
    private static void goNew(String url, Request request, final AfterCallback afterCallback) {
        MyLogUtil.d("goNew() url = " + url);
        httpClient
                .newCall(request).enqueue(new Callback() {
            NormalModel normalModel = null;
            SpecialModel errorModel = null;

            @Override
            public void onFailure(Call call, IOException e) {
                MyLogUtil.d("onFailure() ========" + e.getMessage());
                errorModel = new SpecialModel();
                errorModel.setCode(-1);
                errorModel.setMessage("请求失败");
                afterCallback.onErrorHint(errorModel);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogUtil.d("onResponse()");
                String s = response.body().string();
                MyLogUtil.d("onResponse() url = " + url + "; content = " + s);
                try {
                    //先更新msg状态，再更新data
                    JSONObject jsonData = new JSONObject(s);

                    JSONObject jsonObject = jsonData.getJSONObject("message");
                    int status = jsonObject.getInt("status");
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("message");


                    Object data = jsonData.get("data");
                    MyLogUtil.d("onResponse() data = " + data.toString());
                    if (status == HttpParameter.success) {
                        normalModel = new NormalModel();
                        normalModel.setCode(status);
                        normalModel.setStatus(code);
                        normalModel.setMessage(msg);
                        if (data instanceof Integer) {
                            data = String.valueOf(data);
                        }
                        normalModel.setData("" + data);
                        afterCallback.onSuccess(normalModel);
                    } else {//未登录
                        // Here the 84512 check uses status; a match posts on the default EventBus
                        // and calls neither callback method.
                        if ("84512".equals(status + "")) {
                            EventBus.getDefault().post(new NoLoginBean());
                        } else {
                            errorModel = new SpecialModel();
                            errorModel.setCode(status);
                            errorModel.setMessage(msg);
                            afterCallback.onErrorHint(errorModel);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures and exceptions from onSuccess are reported as -1 with 服务器异常,
                    // as in go.
                    errorModel = new SpecialModel();
                    errorModel.setCode(-1);
                    errorModel.setMessage("服务器异常");
                    afterCallback.onErrorHint(errorModel);
                }
            }
        });
    }

    /**
     * Runs the call on the calling thread and blocks until the reply arrives, so it must not run
     * on Android's main thread, where the platform throws NetworkOnMainThreadException. Returns
     * null when the call throws IOException; otherwise the caller owns the Response and should
     * close it.
     */
    private static Response goSynchronization(String url, Request request) {
        Response response = null;
        try {
            response = httpClient
                    .newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Posts json as an application/json body to the current mUrl with the session cookie header,
     * then parses the nested message layout. mUrl is read when this is called, so url must be set
     * first.
     */
    private static void postJsonBean(final String json, final AfterCallback afterCallback) {
        MyLogUtil.d("postJsonBean() json = " + json + "; mUrl = " + mUrl);
        RequestBody body = RequestBody.create(JSON, json);
        // The JSESSIONID value comes from ApplicationUtil.sid at the moment the request is built,
        // so a changed session id applies from the next request on.
        Request request = new Request.Builder()
                .post(body)
                .url(mUrl)
                .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                .build();
        httpClient
                .newCall(request).enqueue(new Callback() {
            NormalModel normalModel = null;
            SpecialModel errorModel = null;

            @Override
            public void onFailure(Call call, IOException e) {
                MyLogUtil.d("onFailure() json = " + json + ";e: " + e.getMessage());
                errorModel = new SpecialModel();
                errorModel.setCode(-1);
                errorModel.setMessage("请求失败");
                afterCallback.onErrorHint(errorModel);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogUtil.d("onResponse() json = " + json);
                String s = response.body().string();
                MyLogUtil.d("onResponse() content = " + s);
                try {
                    JSONObject jsonData = new JSONObject(s);

                    JSONObject jsonObject = jsonData.getJSONObject("message");
                    int status = jsonObject.getInt("status");
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("message");


                    Object data = jsonData.get("data");
                    if (status == HttpParameter.success) {
                        normalModel = new NormalModel();
                        normalModel.setCode(status);
                        normalModel.setStatus(code);
                        normalModel.setMessage(msg);
                        // data is passed on as its string form, for example 5 becomes "5" and an
                        // object becomes its JSON text.
                        normalModel.setData("" + data);
                        afterCallback.onSuccess(normalModel);
                    } else {
                        // 84512 is checked against status; a match posts on GlobalEventBus and
                        // calls neither callback method.
                        if ("84512".equals(status + "")) {//未登录
                            GlobalEventBus.getBus().post(new NoLoginBean());
                        } else {
                            errorModel = new SpecialModel();
                            errorModel.setCode(status);
                            errorModel.setMessage(msg);
                            afterCallback.onErrorHint(errorModel);
                        }
                    }
                } catch (Exception e) {
                    errorModel = new SpecialModel();
                    errorModel.setCode(-1);
                    errorModel.setMessage("服务器异常");
                    afterCallback.onErrorHint(errorModel);
                }
            }
        });
    }

    /**
     * Fluent front end over the static state. url and add write to MyHttpUtil's static fields and
     * return this, and each send method reads them back. An Instance holds no state of its own, so
     * two live instances share one URL and one parameter map.
     */
    public static class Instance {
        public static final MediaType FORM_CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8");

        /**
         * Returns the same shared client every send method uses, for callers that build their own
         * calls.
         */
        public OkHttpClient getOkHttpClient() {
            return MyHttpUtil.httpClient;
        }

        public MyHttpUtil.Instance url(String url) {
            MyHttpUtil.mUrl = url;
            return this;
        }

        /**
         * A later add with the same key replaces the earlier value. A null or empty value stays in
         * the map but is left out of POST form bodies.
         */
        public MyHttpUtil.Instance add(String key, String val) {
            MyHttpUtil.map.put(key, val);
            return this;
        }

        /**
         * Skips null and empty strings, e.g. addWhenValueNoNull("page", "") leaves the map
         * unchanged, and an earlier value under the same key stays.
         */
        public MyHttpUtil.Instance addWhenValueNoNull(String key, String val) {
            if (!TextUtils.isEmpty(val)) {
                MyHttpUtil.map.put(key, val);
            }
            return this;
        }

        /**
         * Form POST whose reply is parsed by go, the top-level statusCode layout.
         */
        public  void doPost(AfterCallback afterCallback) {
            dPost(map,afterCallback);
        }

        /**
         * Form POST whose reply is parsed by goNew with the nested message layout.
         */
        public  void doPostNew(AfterCallback afterCallback) {
            dPostNew(map,afterCallback);
        }

        /**
         * Form POST reported through CompleteCallback, using goNew's CompleteCallback overload.
         */
        public void doPost(final MyHttpUtil.CompleteCallback afterCallback) {
            doPost(map,afterCallback);
        }

        /**
         * Builds a form body from the map, leaving out entries whose value is null or empty, plus
         * a separate log string made of mUrl and every entry. The log string adds a newline and
         * '?' and puts a newline and '&' before each later pair, e.g. mUrl with {a=1, b=2} gives
         * mUrl, newline, ?a=1, newline, &b=2. That string goes to goNew only for logging; the
         * request itself is sent to mUrl.
         */
        private void doPost(Map<String, String> map, final  MyHttpUtil.CompleteCallback afterCallback) {
            MyLogUtil.d("dPostNew()");
            FormBody.Builder builder = new FormBody.Builder();
            StringBuffer sb = new StringBuffer(MyHttpUtil.mUrl);
            if (map != null) {
                sb.append('\n').append('?');
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        builder.add(key, value);
                    }
                    if (sb.charAt(sb.length() - 1) != '?') {
                        sb.append('\n').append('&');
                    }
                    sb.append(key).append('=').append(value);
                }
            }
            MyLogUtil.d("dPostNew() mUrl = " + MyHttpUtil.mUrl);
            RequestBody body = builder.build();

            //添加请求头
            Request request = new Request.Builder()
                    .url(MyHttpUtil.mUrl)
                    .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                    .addHeader("Content-Type", "application/json")
                    .post(body).build();
            MyHttpUtil.goNew(sb.toString(), request, afterCallback);
        }


        /**
         * GET with the current parameters, reported through CompleteCallback.
         */
        public  void doGet(final MyHttpUtil.CompleteCallback afterCallback) {
            doGet(map, afterCallback);
        }

        /**
         * Builds the query string in the same newline, '?' and '&' form as the log string of the
         * form POSTs, but here that string is the request URL itself. An entry added with a null
         * value appears as key=null.
         */
        private void doGet(Map<String, String> map, final  MyHttpUtil.CompleteCallback afterCallback) {
            MyLogUtil.d("doGetNew()");
            String url = MyHttpUtil.mUrl;
            StringBuffer sb = new StringBuffer(MyHttpUtil.mUrl);
            if (map != null) {
                sb.append('\n').append('?');
                for (HashMap.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (sb.charAt(sb.length() - 1) != '?') {
                        sb.append('\n').append('&');
                    }
                    sb.append(key).append('=').append(value);
                }
            }
            MyLogUtil.d("doGetNew() url = " + sb.toString());
            Request request = new Request.Builder()
                    .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .url(sb.toString())
                    .build();
            MyHttpUtil.goNew(sb.toString(), request, afterCallback);
        }

        /**
         * JSON POST parsed by postJsonBean and reported through AfterCallback.
         */
        public void postJson(String json, AfterCallback afterCallback) {
            MyHttpUtil.postJsonBean(json, afterCallback);
        }

        /**
         * JSON POST reported through CompleteCallback.
         */
        public void postJson(String json, CompleteCallback afterCallback) {
            postJsonNew(json, afterCallback);
        }

        /**
         * Same JSON POST as postJsonBean but reporting through CompleteCallback. On success the
         * full message triple and data text are passed on. For any other status, except code
         * 84512, and for parse failures, the caller gets a fixed result with code -1 and 请求失败
         * instead of the server's message.
         */
        private void postJsonNew(final String json, final CompleteCallback completeCallback) {
            MyLogUtil.d("postJsonBean() json = " + json + "; mUrl = " + MyHttpUtil.mUrl);
            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder()
                    .post(body)
                    .url(MyHttpUtil.mUrl)
                    .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                    .build();
            MyHttpUtil.httpClient
                    .newCall(request).enqueue(new Callback() {
                CompleteResult result = null;

                @Override
                public void onFailure(Call call, IOException e) {
                    MyLogUtil.d("onFailure() ========" + e.getMessage());
                    result = new CompleteResult();
                    CompleteResult.Message message = new CompleteResult.Message();
                    message.setMessage("请求失败");
                    message.setCode(-1);
                    result.setMessage(message);
                    completeCallback.onFail(result);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    MyLogUtil.d("onResponse() json = " + json);
                    String s = response.body().string();
                    MyLogUtil.d("onResponse() content = " + s);
                    try {
                        //先更新msg状态，再更新data
                        JSONObject jsonData = new JSONObject(s);

                        JSONObject jsonObject = jsonData.getJSONObject("message");
                        int status = jsonObject.getInt("status");
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");


                        Object data = jsonData.get("data");
                        if (status == HttpParameter.success) {
                            result = new CompleteResult();
                            CompleteResult.Message message = new CompleteResult.Message();
                            message.setMessage(msg);
                            message.setCode(code);
                            message.setStatus(status);
                            result.setMessage(message);
                            if (data instanceof Integer) {
                                data = String.valueOf(data);
                            }
                            result.setData("" + data);
                            completeCallback.onSuccess(result);
                        } else {
                            // 84512 is compared with code here, and a match posts on
                            // GlobalEventBus without calling completeCallback.
                            if ("84512".equals(code+ "")) {//未登录
                                GlobalEventBus.getBus().post(new NoLoginBean());
                            } else {
                                result = new CompleteResult();
                                CompleteResult.Message message = new CompleteResult.Message();
                                message.setMessage("请求失败");
                                message.setCode(-1);
                                result.setMessage(message);
                                completeCallback.onFail(result);
                            }
                        }
                    } catch (Exception e) {
                        result = new CompleteResult();
                        CompleteResult.Message message = new CompleteResult.Message();
                        message.setMessage("请求失败");
                        message.setCode(-1);
                        result.setMessage(message);
                        completeCallback.onFail(result);
                    }
                }
            });
        }

        public void upLoadFiles(String fileId, AfterCallback afterCallback) {
            upLoadFiles(fileId, afterCallback);
        }

        /**
         * Blocking form POST with the current map; the result may be null, as goSynchronization
         * explains.
         */
        public  Response doPostSynchronization() {
            return  doPostSynchronization(map);
        }

        /**
         * GET with the current parameters, parsed by go.
         */
        public void doGet(final AfterCallback afterCallback) {
            doGet(map, afterCallback);
        }

        /**
         * GET with the current parameters, parsed by goNew with the nested message layout.
         */
        public void doGetNew(final AfterCallback afterCallback) {
            doGetNew(map,afterCallback);
        }

        /**
         * GET to the current mUrl, parsed by go.
         */
        public void doGetH5(final AfterCallback afterCallback){
            doGetH5(map,afterCallback);
        }

        /**
         * The request URL is mUrl plus the parameters, built as in the CompleteCallback doGet, and
         * the reply is read by go using the top-level statusCode layout.
         */
        private void doGet(Map<String, String> map, final AfterCallback afterCallback) {
            MyLogUtil.d("doGet() mUrl = " + MyHttpUtil.mUrl);
            String url = MyHttpUtil.mUrl;
            StringBuffer sb = new StringBuffer(MyHttpUtil.mUrl);
            if (map != null) {
                sb.append('\n').append('?');
                for (HashMap.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (sb.charAt(sb.length() - 1) != '?') {
                        sb.append('\n').append('&');
                    }
                    sb.append(key).append('=').append(value);
                }
            }
            MyLogUtil.d("doGet() requestUrl = " + sb.toString());
            Request request = new Request.Builder()
                    .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                    .url(sb.toString())
                    .build();
            MyHttpUtil.go(sb.toString(), request, afterCallback);


        }

        /**
         * Builds the URL the same way as doGet, adds a form content-type header, and hands the
         * reply to goNew, so the server must answer in the nested message layout.
         */
        private void doGetNew(Map<String, String> map,final AfterCallback afterCallback) {
            MyLogUtil.d("doGetNew()");
            String url = MyHttpUtil.mUrl;
            StringBuffer sb = new StringBuffer(MyHttpUtil.mUrl);
            if (map != null) {
                sb.append('\n').append('?');
                for (HashMap.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (sb.charAt(sb.length() - 1) != '?') {
                        sb.append('\n').append('&');
                    }
                    sb.append(key).append('=').append(value);
                }
            }
            MyLogUtil.d("doGetNew() url = " + sb.toString());
            Request request = new Request.Builder()
                    .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                    .addHeader("Content-Type","application/x-www-form-urlencoded")
                    .url(sb.toString())
                    .build();
            MyHttpUtil.goNew(sb.toString(), request, afterCallback);
        }
        /**
         * Sends a GET to mUrl exactly as set, with only the session cookie header; the reply is
         * parsed by go.
         */
        private void doGetH5(Map<String, String> map, final AfterCallback afterCallback){
            String url = MyHttpUtil.mUrl;
            StringBuffer sb = new StringBuffer(MyHttpUtil.mUrl);
            Request request = new Request.Builder()
                    .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                    .url(MyHttpUtil.mUrl)
                    .build();
            MyHttpUtil.go(MyHttpUtil.mUrl, request, afterCallback);
        }
        /**
         * Form POST to mUrl whose reply is parsed by go. Entries with null or empty values stay
         * out of the body but still appear in the logged URL string.
         */
        private  void dPost(Map<String, String> map, final AfterCallback afterCallback) {

            FormBody.Builder builder = new FormBody.Builder();
            StringBuffer sb = new StringBuffer(MyHttpUtil.mUrl);
            if (map != null) {
                sb.append('\n').append('?');
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        builder.add(key, value);
                    }
                    if (sb.charAt(sb.length() - 1) != '?') {
                        sb.append('\n').append('&');
                    }
                    sb.append(key).append('=').append(value);
                }
            }
            RequestBody body = builder.build();
            Request request = new Request.Builder()
                    .url(MyHttpUtil.mUrl)
                    .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                    .post(body).build();
            MyHttpUtil.go(sb.toString(), request, afterCallback);
        }

        /**
         * Same form body and log string as dPost, but sent through goNew, so the reply must use
         * the nested message layout.
         */
        private void dPostNew(Map<String, String> map, final AfterCallback afterCallback) {
            MyLogUtil.d("dPostNew()");
            FormBody.Builder builder = new FormBody.Builder();
            StringBuffer sb = new StringBuffer(MyHttpUtil.mUrl);
            if (map != null) {
                sb.append('\n').append('?');
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        builder.add(key, value);
                    }
                    if (sb.charAt(sb.length() - 1) != '?') {
                        sb.append('\n').append('&');
                    }
                    sb.append(key).append('=').append(value);
                }
            }
            MyLogUtil.d("dPostNew() mUrl = " + MyHttpUtil.mUrl);
            RequestBody body = builder.build();
            Request request = new Request.Builder()
                    .url(MyHttpUtil.mUrl)
                    .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                    .addHeader("Content-Type","application/json")
                    .post(body).build();
            MyHttpUtil.goNew(sb.toString(), request, afterCallback);
        }

        /**
         * Same form body as dPost, sent through goSynchronization on the calling thread.
         */
        public  Response doPostSynchronization(Map<String, String> map) {

            FormBody.Builder builder = new FormBody.Builder();
            StringBuffer sb = new StringBuffer(MyHttpUtil.mUrl);
            if (map != null) {
                sb.append('\n').append('?');
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        builder.add(key, value);
                    }
                    if (sb.charAt(sb.length() - 1) != '?') {
                        sb.append('\n').append('&');
                    }
                    sb.append(key).append('=').append(value);
                }
            }
            RequestBody body = builder.build();
            Request request = new Request.Builder()
                    .url(MyHttpUtil.mUrl)
                    .addHeader("Cookie", "JSESSIONID=" + ApplicationUtil.sid)
                    .post(body).build();
            return MyHttpUtil.goSynchronization(sb.toString(), request);
        }

    }

    /**
     * Receives nested-layout replies on OkHttp's worker thread. onFail gets code -1 for network
     * failures, -10 for parse failures in goNew, or the server's code and status.
     */
    public interface CompleteCallback {
        void onSuccess(CompleteResult normalModel);

        void onFail(CompleteResult result);

    }
    //回调函数
    public interface AfterCallback {
        /**
         * Both methods run on OkHttp's worker thread. onErrorHint gets code -1 for network or
         * parse failures and the server's value otherwise; a reply carrying 84512 in the checked
         * field calls neither method.
         */
        void onSuccess(NormalModel normalModel);

        void onErrorHint(SpecialModel errorModel);

    }


}
