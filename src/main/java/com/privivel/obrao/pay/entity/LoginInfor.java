package com.privivel.obrao.pay.entity;

import java.util.List;

/**
 * Reply of app/oldAppLogin and of the other account calls (register, passwords, phone): code and
 * msg, and on login the token and the user.
 */
public class LoginInfor {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private List<UserBean> user;

        public String getToken() {
            return token;
        }

        public List<UserBean> getUser() {
            return user;
        }
    }

    public static class UserBean {

        private String username;

        public String getUsername() {
            return username;
        }
    }
}
