package com.lantenix.retrofit;

import com.lantenix.utils.LogUtil;

import rx.Subscriber;

/**
 * Subscriber for the API calls: subclasses override onNext/onError and call super first; the base
 * logs failures.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("request failed", e);
    }

    @Override
    public void onNext(T t) {
    }
}
