/*
 * Adds shared parameters to outgoing requests in an OkHttp interceptor. intercept picks the form,
 * multipart or empty-POST case and hands it to a rebuild helper. That helper calls the subclass
 * hook onAddFormParams first and then copies the original fields. The new body replaces the old
 * one on a copy of the request, keeping the same URL and method, and the URL and parameter text
 * are logged before the chain proceeds.
 */
package com.nordelor.common.engine;

import com.nordelor.common.utils.LogUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 给请求添加公共参数,子类重写onAddFormParams添加自己的参数
 */
public abstract class NetWorkAbstractInterceptor implements Interceptor {
    /**
     * A request is rebuilt only when its body is a form, a multipart body, or an empty POST body.
     * Requests without a body, and other bodies such as JSON, pass through unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        //原始的请求
        Request originalRequest = chain.request();
        //得到请求体
        RequestBody originalRequestBody = originalRequest.body();
        // Collects a readable, query-style copy of the parameters, filled by the hook and the copy
        // loop. It is used only for the log line below.
        StringBuilder sb = new StringBuilder();
        // An empty POST body is replaced by a new form that holds only the subclass parameters.
        if (originalRequestBody != null) {
            RequestBody newRequestBody = null;
            if (originalRequestBody instanceof FormBody) {
                //如果已经设置了表单参数
                newRequestBody = _addParamsToFormBody((FormBody) originalRequestBody, sb);
            } else if (originalRequestBody instanceof MultipartBody) {
                newRequestBody = _addParamsToMultipartBody((MultipartBody) originalRequestBody, sb);
            } else if ("post".equalsIgnoreCase(originalRequest.method()) && originalRequestBody.contentLength() == 0) {
                //如果请求方式是post
                newRequestBody = _addParamsToFormBody(null, sb);
            }

            // Stays null for bodies of any other type, so those requests go on untouched.
            if (newRequestBody != null) {
                LogUtil.e("当前请求URL", originalRequest.url().toString());
                LogUtil.e("当前请求参数", sb.toString());
                //构建新的请求
                Request.Builder newRequestBuilder = originalRequest.newBuilder();
                newRequestBuilder.url(originalRequest.url());
                // newBuilder keeps the original method and headers; only the body is swapped.
                newRequestBuilder.method(originalRequest.method(), newRequestBody);
                //得到新的request
                Request newRequest = newRequestBuilder.build();
                return chain.proceed(newRequest);
            }
        }
        return chain.proceed(originalRequest);
    }


    /**
     * Subclass fields come first. Each original field is then copied with its already-encoded name
     * and value, so nothing is encoded twice. The log text gets the decoded form, e.g. an original
     * field a=1 appends "&a=1".
     */
    private FormBody _addParamsToFormBody(FormBody formBody, StringBuilder sb) {
        //创建一个新的表单
        FormBody.Builder builder = new FormBody.Builder();
        //添加自己的参数
        onAddFormParams(builder, sb);
        //原始表单的值
        if (formBody != null) {
            for (int i = 0; i < formBody.size(); i++) {
                builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                sb.append("&").append(formBody.name(i)).append("=").append(formBody.value(i));
            }
        }
        return builder.build();
    }

    /**
     * Hook for the form case; the default adds nothing, so a form is then rebuilt with just its
     * own fields.
     */
    protected void onAddFormParams(FormBody.Builder builder, StringBuilder sb) {

    }


    private MultipartBody _addParamsToMultipartBody(MultipartBody multipartBody, StringBuilder sb) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The rebuilt body is always multipart/form-data, whatever subtype the original had, and
        // subclass parts are placed before the original parts.
        builder.setType(MultipartBody.FORM);
        onAddFormParams(builder, sb);
        for (int i = 0; i < multipartBody.size(); i++) {
            builder.addPart(multipartBody.part(i));
        }
        return builder.build();
    }

    /**
     * Multipart counterpart of the form hook, also empty by default.
     */
    protected void onAddFormParams(MultipartBody.Builder builder, StringBuilder sb) {

    }
}
