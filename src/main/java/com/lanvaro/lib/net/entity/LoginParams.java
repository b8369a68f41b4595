package com.lanvaro.lib.net.entity;

/**
 * Body of the password login, sent as JSON {"account": ..., "pwd": ...}.
 */
public class LoginParams {

    private String account;

    private String pwd;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
