/*
 * Declares one public int constant, _all, whose value is zero.
 */
package com.privivel.obrao.pay;

/**
 * 提供应用程序的BR符号类
 */
public class BR {
  public static final int _all = 0;
  }
