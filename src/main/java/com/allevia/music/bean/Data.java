package com.allevia.music.bean;

import java.io.Serializable;

/**
 * Serializable payload bean holding two button labels, a content text, a version number and an app
 * id; only the three text fields have setters here.
 */
public class Data implements Serializable {
    private String cancelBtn;
    private String confirmBtn;
    private String content;
    private int version;

    private String appId;

    public void setCancelBtn(String cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    public void setConfirmBtn(String confirmBtn) {
        this.confirmBtn = confirmBtn;
    }



    public void setContent(String content) {
        this.content = content;
    }

}
