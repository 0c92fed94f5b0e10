package com.pelbelor.huiqu.personal.bean;

import java.io.Serializable;

/**
 * One of the member's saved contacts, handed back from the contact list as the "useInfo" extra.
 */
public class UsePerList implements Serializable {

    private String name;
    private String certificate;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getMobile() {
        return mobile;
    }
}
