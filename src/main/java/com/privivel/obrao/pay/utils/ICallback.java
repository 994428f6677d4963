package com.privivel.obrao.pay.utils;

/**
 * Result of an asynchronous call: onResult with the value, or onError.
 */
public interface ICallback<T> {
    void onResult(T result);

    void onError(Throwable e);
}
