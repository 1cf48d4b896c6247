// Stand-in for the game SDK (sign-in, billing and role reports), which cannot be had here.
package com.deepsea.login;

public class LoginResult {
    private final String uid;

    public LoginResult(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
