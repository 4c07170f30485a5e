/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry here serves:
 * the members that the app calls, doing the GET through the served okhttp3 and answering on the
 * main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private HttpUrl.Builder url;

        public GetBuilder url(String url) {
            this.url = HttpUrl.get(url).newBuilder();
            return this;
        }

        /** Adds a query parameter. */
        public GetBuilder addParams(String key, String value) {
            // A repeated key is sent twice here, whereas the library keeps its params in a map
            // where the last value wins; unlike the library, url must also be set first.
            url.addQueryParameter(key, value);
            return this;
        }

        public GetBuilder build() {
            return this;
        }

        public void execute(StringCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onResponse(body));
                    } else {
                        main.post(() -> callback.onError(call, new IOException("HTTP " + response.code())));
                    }
                }
            });
        }
    }
}
