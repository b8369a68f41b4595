package com.lanvaro.lib.net.entity;

/**
 * Content of a successful login. The token is cached under a keep key and AuthInterceptor puts it
 * on later requests.
 */
public class LoginData {

    private String token;

    public String getToken() {
        return token;
    }
}
