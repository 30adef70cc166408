/*
 * Common response envelope: a result code, where 0 means success, plus a Data payload.
 */
package com.allevia.music.http.bean;

import com.allevia.music.bean.Data;

import java.io.Serializable;

public class HttpResponse implements Serializable {
    public Data data;
    public int result;

    public boolean isSuccess() {
        return result == 0;
    }
}
