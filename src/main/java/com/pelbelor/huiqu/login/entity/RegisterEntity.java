package com.pelbelor.huiqu.login.entity;

/**
 * What LoginActivity saves under Constants.USER_INFO; the screens read the member from getBody().
 */
public class RegisterEntity {

    private RegisterInfo body;

    public RegisterEntity(RegisterInfo body) {
        this.body = body;
    }

    public RegisterInfo getBody() {
        return body;
    }
}
