/*
 * Callback pair for asynchronous loads: a result list on success, or an error message on failure.
 */
package com.dravano.traveltogether.callback;

import java.util.ArrayList;

public interface AppCallback<T> {
    void onSuccess(ArrayList<T> list);

    void onFailure(String error);
}
