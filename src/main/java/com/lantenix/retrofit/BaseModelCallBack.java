package com.lantenix.retrofit;

/**
 * How a model hands a reply to its presenter: the parsed result, or an error without detail.
 */
public interface BaseModelCallBack<T> {
    void onSuccess(T t);

    void onError();
}
