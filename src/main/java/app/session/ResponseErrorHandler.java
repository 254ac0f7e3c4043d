/*
 * Turns the throwable from a failed network request into a short error message chosen by exception
 * type, and only logs it; nothing is shown, returned or rethrown.
 */
package app.session;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import app.util2.Logger;

public class ResponseErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable throwable) {
        // Default message for any throwable that none of the checks below match.
        String message = "未知错误";
        if (throwable instanceof UnknownHostException) {
            message = "网络不可用";
        }else if (throwable instanceof SocketTimeoutException) {
            message = "请求网络超时";
        }else if (throwable instanceof HttpException) {
            message = getHttpErrorMessage((HttpException) throwable);
        }else if(throwable instanceof JsonParseException || throwable instanceof ParseException || throwable instanceof JSONException || throwable instanceof JsonIOException){
            message = "数据解析错误";
        }
        Logger.error("tom", ResponseErrorHandler.class.getSimpleName()+" -> "+message);
    }

    /**
     * Fixed messages cover status codes 500, 404, 403, 307 and 503. Any other code falls back to
     * the exception's own message, so a 401 logs whatever text the HttpException carries.
     */
    private String getHttpErrorMessage(HttpException exception){
        if(exception.code() == 500){
            return "服务器发生错误";
        }else if(exception.code() == 404){
            return "请求地址不存在";
        }else if(exception.code() == 403){
            return "请求被服务器拒绝";
        }else if(exception.code() == 307){
            return "请求被重定向到其他页面";
        }else if(exception.code() == 503){
            return  "数据异常，api接口拒绝访问";
        }else {
            return exception.message();
        }
    }
}
