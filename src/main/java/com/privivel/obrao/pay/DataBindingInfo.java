/*
 * Declares an empty public class whose only member is a no-argument constructor.
 */
package com.privivel.obrao.pay;

/**
 * 提供应用程序的数据绑定信息类
 */
public class DataBindingInfo {

    public DataBindingInfo(){
    }
}
